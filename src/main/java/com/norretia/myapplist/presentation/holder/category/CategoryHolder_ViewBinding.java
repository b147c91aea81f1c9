/*
 * Finds the four category views by id, requiring each to exist and match its declared class, and
 * stores them in the CategoryHolder. unbind releases the holder and nulls the fields.
 * CategoryWithCountHolder_ViewBinding uses the same ids, so one row layout can back either holder.
 */
package com.norretia.myapplist.presentation.holder.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretia.myapplist.free.R;

public class CategoryHolder_ViewBinding implements Unbinder {
    private CategoryHolder target;

    public CategoryHolder_ViewBinding(CategoryHolder target, View source) {
        this.target = target;

        target.cat_title = Utils.findRequiredViewAsType(source, R.id.cat_title, "field 'cat_title'", TextView.class);
        target.cat_appscount = Utils.findRequiredViewAsType(source, R.id.cat_appscount, "field 'cat_appscount'", TextView.class);
        target.cat_image_delete = Utils.findRequiredViewAsType(source, R.id.cat_image_delete, "field 'cat_image_delete'", ImageView.class);
        target.cat_image_rename = Utils.findRequiredViewAsType(source, R.id.cat_image_rename, "field 'cat_image_rename'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategoryHolder target = this.target;
        this.target = null;

        target.cat_title = null;
        target.cat_appscount = null;
        target.cat_image_delete = null;
        target.cat_image_rename = null;
    }
}
