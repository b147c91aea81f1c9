package com.norretia.myapplist.db;

import com.norretia.myapplist.db.entity.AppEntity;
import com.norretia.myapplist.db.entity.AppWithCategory;
import com.norretia.myapplist.db.entity.CategoryEntity;
import com.norretia.myapplist.db.entity.CategoryWithCount;

import e.a.f_2;
import e.a.s;

import java.util.List;

public interface AppDao
{
    f_2<List<AppWithCategory>> getAppsWithCategories();

    /**
     * Varargs, so one call updates or inserts any number of rows, including none.
     */
    void updateApps(AppEntity... apps);

    void insertApps(AppEntity... apps);

    f_2<List<CategoryEntity>> getCategories();

    f_2<List<CategoryWithCount>> getAll();

    s<Integer> deleteById(int category_id);

    /**
     * Returns the entity directly instead of through a stream type like the list queries.
     */
    CategoryEntity getByName(String category_title);

    void insert(CategoryEntity... category);

    void update(CategoryEntity... category);
}
