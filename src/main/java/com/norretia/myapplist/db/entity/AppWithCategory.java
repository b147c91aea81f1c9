/*
 * Pairs a stored app with its category row, and lists it with the app item layout.
 */
package com.norretia.myapplist.db.entity;

import com.norretia.myapplist.free.R;
import com.norretia.myapplist.util.list.ListItem;

public class AppWithCategory implements ListItem {
    public AppEntity app;

    public CategoryEntity category;

    @Override
    public int getViewType() {
        return R.layout.item_app;
    }
}
