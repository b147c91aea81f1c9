/*
 * A category's id, name and app count, which CategoryAdapter shows with the category item layout.
 */
package com.norretia.myapplist.db.entity;

import com.norretia.myapplist.free.R;
import com.norretia.myapplist.util.list.ListItem;

public class CategoryWithCount implements ListItem {

    public int id;
    public String name;
    public int appCount;

    @Override
    public int getViewType() {
        return R.layout.item_category;
    }
}
