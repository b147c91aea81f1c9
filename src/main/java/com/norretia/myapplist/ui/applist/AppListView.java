/*
 * Callbacks for the app list: progress on and off, a message given as an int id or as text, and a
 * list of categories with counts.
 */
package com.norretia.myapplist.ui.applist;

import b.a.a.i_2;

import com.norretia.myapplist.db.entity.CategoryWithCount;

import java.util.List;

public interface AppListView extends i_2 {
    void showProgress();
    void showMessageById(int message);
    void showMessage(String message);
    void hideProgress();
    void updateList(List<CategoryWithCount> list);
}
