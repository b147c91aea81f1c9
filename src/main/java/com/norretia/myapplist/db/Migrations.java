/*
 * Upgrades a version-1 database to version 2. It creates the new myapps and mycategories tables,
 * copies rows from the old categories and APPS tables, drops the old tables and creates the two
 * views. MyAppListDatabase registers it on the Room builder, and Room runs it only for a file at
 * version 1.
 */
package com.norretia.myapplist.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Migrations
{
    // moves the data of the old APPS/categories tables into the new schema
    static final androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // These definitions must equal what onValidateSchema expects, including columns,
            // defaults, the foreign key and the index, or opening a migrated file fails
            // validation.
            database.execSQL("CREATE TABLE `myapps` (`app_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_title` TEXT, `app_package` TEXT, `app_logo` BLOB, `app_favorite` INTEGER, `app_comment` TEXT, `app_category` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`app_category`) REFERENCES `mycategories`(`category_id`) ON UPDATE NO ACTION ON DELETE SET DEFAULT )");
            database.execSQL("CREATE INDEX `app_category_index` ON `myapps` (`app_category`)");
            database.execSQL("CREATE TABLE `mycategories` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_title` TEXT)");

            // Categories are copied before apps, so each copied app_category can refer to a
            // category row that already exists; old _id values are kept as category_id.
            Cursor cursor = database.query("SELECT * FROM categories");
            while (cursor.moveToNext())
            {
                ContentValues values = new ContentValues();
                values.put("category_id", cursor.getInt(cursor.getColumnIndex("_id")));
                values.put("category_title", cursor.getString(cursor.getColumnIndex("title")));
                // With CONFLICT_REPLACE, a later row with an id that is already present overwrites
                // the earlier one instead of aborting the migration.
                database.insert("mycategories", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            cursor.close();

            // app_id is not copied, so AUTOINCREMENT gives each app a new id; app_logo is not
            // copied either and stays NULL.
            cursor = database.query("SELECT * FROM APPS");
            while(cursor.moveToNext())
            {
                ContentValues values = new ContentValues();
                values.put("app_comment", cursor.getString(cursor.getColumnIndex("comments")));
                values.put("app_title", cursor.getString(cursor.getColumnIndex("label")));
                values.put("app_favorite", cursor.getInt(cursor.getColumnIndex("favorite")));
                values.put("app_package", cursor.getString(cursor.getColumnIndex("package")));
                values.put("app_category", cursor.getInt(cursor.getColumnIndex("category_id")));
                database.insert("myapps", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            cursor.close();

            database.execSQL("DROP TABLE IF EXISTS APPS");
            database.execSQL("DROP TABLE IF EXISTS categories");
            // The first half counts apps in each category through the join, and the second half
            // adds categories with no apps at count 0. Example: category 1 with 3 apps and "Games"
            // with none gives (1, …, 3) and then (Games, 0).
            database.execSQL("CREATE VIEW `CategoryWithCount` AS select category_id, category_title, count(*) as count from myapps, mycategories where app_category=category_id group by category_id UNION select category_id, category_title, 0 as count from mycategories LEFT OUTER JOIN myapps on app_category=category_id where app_id is NULL order by count desc, category_title asc");
            database.execSQL("CREATE VIEW `AppWithCategory` AS select myapps.*, mycategories.* from myapps, mycategories where app_category=category_id");

        }
    };
}
