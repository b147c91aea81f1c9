/*
 * Checks the app's Room database below the UI. A fresh database holds only category 1. A
 * hand-built version 1 file with the old APPS and categories tables is migrated to version 2,
 * keeping rows, ids and links and dropping the old tables. DAO streams are read through first().
 */
package com.norretia.myapplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.norretia.myapplist.db.MyAppListDatabase;
import com.norretia.myapplist.db.entity.AppWithCategory;
import com.norretia.myapplist.db.entity.CategoryEntity;
import com.norretia.myapplist.db.entity.CategoryWithCount;
import com.norretia.myapplist.free.R;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DatabaseTest extends AppHarness {

    @Test
    public void newDatabaseHoldsCategoryOne() throws Exception {
        List<CategoryEntity> categories = first(dao().getCategories());

        assertEquals(1, categories.size());
        assertEquals(1, categories.get(0).id);
        assertEquals(app.getString(R.string.no_category), categories.get(0).name);
    }

    @Test
    public void version1DatabaseIsMigratedAndPassesTheSchemaCheck() throws Exception {
        // The database file the app opens; writing the old schema here first makes the app find a
        // version 1 file.
        File file = app.getDatabasePath("db_appslist");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)");
        old.execSQL("CREATE TABLE APPS (_id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT, package TEXT,"
                + " favorite INTEGER, comments TEXT, category_id INTEGER)");
        old.execSQL("INSERT INTO categories (_id, title) VALUES (1, 'No category'), (5, 'Games')");
        old.execSQL("INSERT INTO APPS (label, package, favorite, comments, category_id) VALUES"
                + " ('Chess', 'com.example.chess', 1, 'good', 5), ('Notes', 'com.example.notes', 0, NULL, 1)");
        old.setVersion(1);
        old.close();
        // Called before any DAO use so that the next open reads this file.
        MyAppListDatabase.resetInstance();

        List<AppWithCategory> apps = first(dao().getAppsWithCategories());
        // The query's order is not asserted, so Chess is picked by its label.
        AppWithCategory chess = apps.get(0).app.label.equals("Chess") ? apps.get(0) : apps.get(1);
        assertEquals(2, apps.size());
        assertEquals("com.example.chess", chess.app.packageName);
        assertTrue(chess.app.favorite);
        assertEquals("good", chess.app.comments);
        assertEquals(5, chess.category.id);
        assertEquals("Games", chess.category.name);

        // Each category, Games and No category, counts one app.
        List<CategoryWithCount> counts = first(dao().getAll());
        assertEquals(2, counts.size());
        for (CategoryWithCount c : counts) {
            assertEquals(1, c.appCount);
        }
        // The old _id 5 stays the category id.
        assertEquals(5, worker(() -> dao().getByName("Games")).id);

        // A separate read-only connection checks the stored version and that no table named APPS
        // or categories remains.
        SQLiteDatabase migrated = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            assertEquals(2, migrated.getVersion());
            assertEquals(0, DatabaseUtils.longForQuery(migrated,
                    "SELECT count(*) FROM sqlite_master WHERE name IN ('APPS', 'categories')", null));
        } finally {
            migrated.close();
        }
    }

    /** The first list a DAO stream gives; a failure (such as a schema check) is rethrown. */
    private <T> T first(Flowable<T> flow) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // The stream is subscribed on the io scheduler and the test waits until a value or an
        // error arrives.
        Disposable subscription = flow.subscribeOn(Schedulers.io()).subscribe(value::set, error::set);
        waitFor(() -> value.get() != null || error.get() != null);
        // Disposed after the first value, because Room flowables stay open and emit again when
        // tables change.
        subscription.dispose();
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        assertNotNull(value.get());
        return value.get();
    }
}
