package com.norretia.myapplist.repository;

import b.e.a.a_2;

import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.db.MyAppListDatabase;

public class AppsDatabaseWriter implements AppsDatabaseWriterApi
{
    private static AppsDatabaseWriter instance;

    public static AppsDatabaseWriter getInstance()
    {
        if (instance == null)
            instance = new AppsDatabaseWriter();
        return instance;
    }

    public void exportDatabase(String pathToFolder) {
        // close() runs before the copy and resetInstance after it, in both export and import.
        MyAppListDatabase.getDefaultInstance().close();
        a_2 databaseMover = new a_2(MyApplication.instance);
        String pathToDatabase = MyApplication.instance.getDatabasePath("db_appslist").getAbsolutePath();
        // Arguments run source first, target second: export copies the database onto the file,
        // importDatabase copies the file onto the database.
        databaseMover.a(pathToDatabase, pathToFolder);
        MyAppListDatabase.resetInstance();
    }

    public void importDatabase(String pathToFile) {
        MyAppListDatabase.getDefaultInstance().close();
        a_2 databaseMover = new a_2(MyApplication.instance);
        String pathToDatabase = MyApplication.instance.getDatabasePath("db_appslist").getAbsolutePath();
        databaseMover.a(pathToFile, pathToDatabase);
        MyAppListDatabase.resetInstance();
    }
}
