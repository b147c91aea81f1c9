/*
 * Declares the database operations on apps and categories. Lists come back as Flowable streams and
 * deleteById as a Single, so callers subscribe for results, while getByName, insert and update
 * return plain values and so run on the calling thread.
 */
package com.norretia.myapplist.db;

import com.norretia.myapplist.db.entity.AppEntity;
import com.norretia.myapplist.db.entity.AppWithCategory;
import com.norretia.myapplist.db.entity.CategoryEntity;
import com.norretia.myapplist.db.entity.CategoryWithCount;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface AppDao
{
    Flowable<List<AppWithCategory>> getAppsWithCategories();

    /**
     * Varargs, so one call updates or inserts any number of rows, including none.
     */
    void updateApps(AppEntity... apps);

    void insertApps(AppEntity... apps);

    Flowable<List<CategoryEntity>> getCategories();

    Flowable<List<CategoryWithCount>> getAll();

    /**
     * The Integer the Single carries comes from the implementing class; this interface does not
     * say what it counts.
     */
    Single<Integer> deleteById(int category_id);

    CategoryEntity getByName(String category_title);

    void insert(CategoryEntity... category);

    void update(CategoryEntity... category);
}
