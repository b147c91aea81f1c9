/*
 * Holds one shared Room database file named db_appslist. Both accessors build it lazily under the
 * class lock, so concurrent first calls still get one object. After the first build, the context
 * passed to getInstance is ignored. getDefaultInstance and resetInstance use
 * MyApplication.instance, so they need Application.onCreate to have run first.
 */
package com.norretia.myapplist.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.free.R;

public abstract class MyAppListDatabase extends RoomDatabase {
    private static volatile MyAppListDatabase instance;

    public static synchronized MyAppListDatabase getInstance(Context context) {
        if(instance == null) {
            instance = buildDatabase(context, false);
        }
        return instance;
    }

    public static synchronized MyAppListDatabase getDefaultInstance() {
        if(instance == null) {
            instance = buildDatabase(MyApplication.instance, false);
        }
        return instance;
    }

    public abstract AppDao getAppDao();

    /**
     * Replaces the held instance with a newly built one; any reference a caller obtained earlier
     * still points at the previous object.
     */
    public static void resetInstance() {
        instance = buildDatabase(MyApplication.instance, false);
    }

    private static MyAppListDatabase buildDatabase(Context context, boolean mem) {
        RoomDatabase.Builder<MyAppListDatabase> roomBuilder;

        if(mem)
        {
            roomBuilder = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), MyAppListDatabase.class);
        }
        else
        {
            roomBuilder = Room.databaseBuilder(context.getApplicationContext(),
                    MyAppListDatabase.class, "db_appslist");
            roomBuilder.addCallback(new RoomDatabase.Callback()
                    {
                        // seeds the default category when the database is first created
                        @Override
                        public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                            // Category 1 must exist, because app_category defaults to 1 and
                            // deleting a category sets its apps back to that default; a migrated
                            // file gets its categories from the old table instead.
                            db.execSQL("insert into mycategories (category_id, category_title) values (?,?)",
                                    new Object[] {1, MyApplication.instance.getString(R.string.no_category)});
                        }
                    });
        }


        roomBuilder.addMigrations(Migrations.MIGRATION_1_2);
        return (MyAppListDatabase) roomBuilder.build();
    }
}
