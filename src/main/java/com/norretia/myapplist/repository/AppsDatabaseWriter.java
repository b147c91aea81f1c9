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
        // d() runs before the copy and resetInstance after it, in both export and import.
        MyAppListDatabase.getDefaultInstance().d();
        a_2 databaseMover = new a_2(MyApplication.instance);
        String pathToDatabase = MyApplication.instance.getDatabasePath("db_appslist").getAbsolutePath();
        // Arguments run folder first, database second; importDatabase passes database first, file
        // second.
        databaseMover.a(pathToFolder, pathToDatabase);
        MyAppListDatabase.resetInstance();
    }

    public void importDatabase(String pathToFile) {
        MyAppListDatabase.getDefaultInstance().d();
        a_2 databaseMover = new a_2(MyApplication.instance);
        String pathToDatabase = MyApplication.instance.getDatabasePath("db_appslist").getAbsolutePath();
        databaseMover.a(pathToDatabase, pathToFile);
        MyAppListDatabase.resetInstance();
    }
}
