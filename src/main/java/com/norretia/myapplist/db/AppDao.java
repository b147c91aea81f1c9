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
    f_2<List<AppWithCategory>> getAllApps();

    /**
     * Varargs, so one call inserts or deletes any number of rows, including none.
     */
    void insertApps(AppEntity... apps);

    void deleteApps(AppEntity... apps);

    f_2<List<CategoryEntity>> getAllCategories();

    f_2<List<CategoryWithCount>> getCategoriesWithCount();

    s<Integer> countByCategory(int category_id);

    /**
     * Returns the entity directly instead of through a stream type like the list queries.
     */
    CategoryEntity findCategoryByTitle(String category_title);

    void insertCategories(CategoryEntity... category);

    void deleteCategories(CategoryEntity... category);
}
