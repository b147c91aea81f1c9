/*
 * Checks a proposed category name and returns the text of the first rule it breaks, or an empty
 * string once all three checks pass.
 */
package com.norretia.myapplist.category;

import b.a.a.g_2;

import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.db.MyAppListDatabase;
import com.norretia.myapplist.ui.applist.AppListPresenterContract;
import com.norretia.myapplist.free.R;

import java.util.regex.Pattern;

public class CategoryNameValidator extends g_2<AppListPresenterContract> {

    /**
     * catName must not be null, since length() is called first.
     */
    public String validateCategoryName(String catName) {
        MyAppListDatabase database = MyAppListDatabase.getInstance(MyApplication.instance);
        // Kept apart from the pattern so an empty name gets empty_field rather than
        // incorrect_value.
        if (catName.length() < 1) {
            return MyApplication.instance.getString(R.string.empty_field);
        } else if (!Pattern.compile("^[a-zа-яё\\d_-]{1,30}$", Pattern.CASE_INSENSITIVE)
                .matcher(catName).matches()) {
            return MyApplication.instance.getString(R.string.incorrect_value);
        } else if (database.getAppDao().getByName(catName) != null) {
            return MyApplication.instance.getString(R.string.cat_already_exists);
        }
        return "";
    }
}
