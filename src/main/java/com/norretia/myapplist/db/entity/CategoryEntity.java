/*
 * An immutable category id and name, listed with the category item layout; AppsPresenter caches
 * these to turn a chosen name back into an id.
 */
package com.norretia.myapplist.db.entity;

import com.norretia.myapplist.free.R;
import com.norretia.myapplist.util.list.ListItem;

public class CategoryEntity implements ListItem {

    public final int id;
    public final String name;

    public CategoryEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getViewType() {
        return R.layout.item_category;
    }
}
