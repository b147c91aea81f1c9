package com.norretia.myapplist.db.entity;

import android.graphics.drawable.Drawable;

import com.norretia.myapplist.free.R;
import com.norretia.myapplist.util.list.ListItem;

/**
 * A row of the app list. getViewType returns the item_app layout, so AppAdapter binds it with
 * AppViewHolder.
 */
public class AppEntity implements ListItem {

    public final int id;
    public final String label;
    public final String packageName;
    /**
     * Transient: Java serialization skips the icon.
     */
    public final transient Drawable icon;
    /**
     * Boxed: the adapter and toggleFavorite unbox it, so it must not be null when bound or
     * toggled.
     */
    public Boolean favorite;
    public String comments;
    public int categoryId;
    public String categoryName; //вспомогательное поле, заполняется после мержа категорий и приложений
    public boolean installed; //вспомогательное поле, заполняется после мержа категорий и приложений
    //признак того, что требуется сохранить приложение в БД, так как в БД его еще нет
    public boolean pendingInsert;

    public AppEntity(int id, String label, String packageName, Drawable icon, Boolean favorite, String comments, int categoryId) {
        this.id = id;
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
        this.favorite = favorite;
        this.comments = comments;
        this.categoryId = categoryId;
    }

    @Override
    public int getViewType() {
        return R.layout.item_app;
    }
}
