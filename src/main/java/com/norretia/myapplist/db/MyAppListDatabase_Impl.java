package com.norretia.myapplist.db;

import androidx.room.e_2;
import androidx.room.i_2;
import androidx.room.q.f_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MyAppListDatabase_Impl extends MyAppListDatabase {

  /**
   * Volatile so the double-checked lock below never hands another thread a partly built DAO.
   */
  private volatile AppDao _appDao;
  
  @Override
  public AppDao getAppDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppListDaoImpl(this);
        }
        return _appDao;
      }
    }
  }

  /**
   * Both views read myapps and mycategories, so a write to either table is reported for both
   * views.
   */
  @Override
  protected e_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("myapps");
    _tables.add("mycategories");
    _viewTables.put("categorywithcount", _tables);
    _tables = new HashSet<String>(2);
    _tables.add("myapps");
    _tables.add("mycategories");
    _viewTables.put("appwithcategory", _tables);
    return new e_2(this, _shadowTablesMap, _viewTables, "myapps","mycategories");
  }

  @Override
  protected a.o.a.c_2 a(androidx.room.a_2 configuration) {
    // The version 2 given here must match the target version of MIGRATION_1_2.
    final i_2 _openCallback = new i_2(configuration, new i_2.a_2(2) {
      @Override
      public void a(a.o.a.b_2 _db) {
        // With ON DELETE SET DEFAULT, deleting a category moves its apps to category 1. Deleting
        // category 1 while apps still use it fails the foreign-key check.
        _db.c("CREATE TABLE IF NOT EXISTS `myapps` (`app_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_title` TEXT, `app_package` TEXT, `app_logo` BLOB, `app_favorite` INTEGER, `app_comment` TEXT, `app_category` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`app_category`) REFERENCES `mycategories`(`category_id`) ON UPDATE NO ACTION ON DELETE SET DEFAULT )");
        _db.c("CREATE INDEX IF NOT EXISTS `app_category_index` ON `myapps` (`app_category`)");
        // Created after myapps even though myapps references it; SQLite checks foreign keys when
        // rows are written, not when tables are created.
        _db.c("CREATE TABLE IF NOT EXISTS `mycategories` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_title` TEXT)");
        // The first half counts apps per category. The UNION adds categories with no apps as count
        // 0. Example: A with 3 apps and B with none gives (A,3) then (B,0). Ties are sorted by
        // title.
        _db.c("CREATE VIEW `CategoryWithCount` AS select category_id, category_title, count(*) as count from myapps, mycategories where app_category=category_id group by category_id UNION select category_id, category_title, 0 as count from mycategories LEFT OUTER JOIN myapps on app_category=category_id where app_id is NULL order by count desc, category_title asc");
        _db.c("CREATE VIEW `AppWithCategory` AS select myapps.*, mycategories.* from myapps, mycategories where app_category=category_id");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed with the open callback below.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19c8955bad37266d18aee1b26e97e185')");
      }

      @Override
      public void b(a.o.a.b_2 _db) {
        // Drops both tables and both views, then notifies every registered callback.
        _db.c("DROP TABLE IF EXISTS `myapps`");
        _db.c("DROP TABLE IF EXISTS `mycategories`");
        _db.c("DROP VIEW IF EXISTS `CategoryWithCount`");
        _db.c("DROP VIEW IF EXISTS `AppWithCategory`");
        if (MyAppListDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MyAppListDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MyAppListDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      // Runs the registered callbacks on first creation. This is where MyAppListDatabase seeds
      // category 1.
      @Override
      protected void c(a.o.a.b_2 _db) {
        if (MyAppListDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MyAppListDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MyAppListDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(a.o.a.b_2 _db) {
        MyAppListDatabase_Impl.this.a_5 = _db;
        _db.c("PRAGMA foreign_keys = ON");
        MyAppListDatabase_Impl.this.a(_db);
        if (MyAppListDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MyAppListDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MyAppListDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(a.o.a.b_2 _db) {
      }

      @Override
      public void f(a.o.a.b_2 _db) {
        androidx.room.q.c_2.a(_db);
      }

      // Compares each table and view with what is on disk. It returns false with the expected and
      // found text at the first mismatch, so the checks below must mirror the CREATE statements
      // exactly.
      @Override
      protected i_2.b_2 g(a.o.a.b_2 _db) {
        final HashMap<String, androidx.room.q.e_2.a_2> _columnsApps = new HashMap<String, androidx.room.q.e_2.a_2>(7);
        _columnsApps.put("app_id", new androidx.room.q.e_2.a_2("app_id", "INTEGER", true, 1, null, 1));
        _columnsApps.put("app_title", new androidx.room.q.e_2.a_2("app_title", "TEXT", false, 0, null, 1));
        _columnsApps.put("app_package", new androidx.room.q.e_2.a_2("app_package", "TEXT", false, 0, null, 1));
        _columnsApps.put("app_logo", new androidx.room.q.e_2.a_2("app_logo", "BLOB", false, 0, null, 1));
        _columnsApps.put("app_favorite", new androidx.room.q.e_2.a_2("app_favorite", "INTEGER", false, 0, null, 1));
        _columnsApps.put("app_comment", new androidx.room.q.e_2.a_2("app_comment", "TEXT", false, 0, null, 1));
        // The default "1" must stay in step with DEFAULT 1 in the CREATE TABLE and the seeded
        // category id.
        _columnsApps.put("app_category", new androidx.room.q.e_2.a_2("app_category", "INTEGER", true, 0, "1", 1));
        final HashSet<androidx.room.q.e_2.b_2> _foreignKeysApps = new HashSet<androidx.room.q.e_2.b_2>(1);
        _foreignKeysApps.add(new androidx.room.q.e_2.b_2("mycategories", "SET DEFAULT", "NO ACTION", Arrays.asList("app_category"), Arrays.asList("category_id")));
        final HashSet<androidx.room.q.e_2.d_2> _indicesApps = new HashSet<androidx.room.q.e_2.d_2>(1);
        _indicesApps.add(new androidx.room.q.e_2.d_2("app_category_index", false, Arrays.asList("app_category")));
        final androidx.room.q.e_2 _infoApps = new androidx.room.q.e_2("myapps", _columnsApps, _foreignKeysApps, _indicesApps);
        final androidx.room.q.e_2 _existingApps = androidx.room.q.e_2.a(_db, "myapps");
        if (! _infoApps.equals(_existingApps)) {
          return new i_2.b_2(false, "myapps(com.norretia.myapplist.db.model.App).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        final HashMap<String, androidx.room.q.e_2.a_2> _columnsCategories = new HashMap<String, androidx.room.q.e_2.a_2>(2);
        _columnsCategories.put("category_id", new androidx.room.q.e_2.a_2("category_id", "INTEGER", true, 1, null, 1));
        _columnsCategories.put("category_title", new androidx.room.q.e_2.a_2("category_title", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.q.e_2.b_2> _foreignKeysCategories = new HashSet<androidx.room.q.e_2.b_2>(0);
        final HashSet<androidx.room.q.e_2.d_2> _indicesCategories = new HashSet<androidx.room.q.e_2.d_2>(0);
        final androidx.room.q.e_2 _infoCategories = new androidx.room.q.e_2("mycategories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final androidx.room.q.e_2 _existingCategories = androidx.room.q.e_2.a(_db, "mycategories");
        if (! _infoCategories.equals(_existingCategories)) {
          return new i_2.b_2(false, "mycategories(com.norretia.myapplist.db.model.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // This text must match the CREATE VIEW in a() and in MIGRATION_1_2 character for
        // character, or a migrated database fails this check.
        final f_2 _infoCategoryWithCount = new f_2("CategoryWithCount", "CREATE VIEW `CategoryWithCount` AS select category_id, category_title, count(*) as count from myapps, mycategories where app_category=category_id group by category_id UNION select category_id, category_title, 0 as count from mycategories LEFT OUTER JOIN myapps on app_category=category_id where app_id is NULL order by count desc, category_title asc");
        final f_2 _existingCategoryWithCount = f_2.a(_db, "CategoryWithCount");
        if (! _infoCategoryWithCount.equals(_existingCategoryWithCount)) {
          return new i_2.b_2(false, "CategoryWithCount(com.norretia.myapplist.db.model.CategoryWithCount).\n"
                  + " Expected:\n" + _infoCategoryWithCount + "\n"
                  + " Found:\n" + _existingCategoryWithCount);
        }
        final f_2 _infoAppWithCategory = new f_2("AppWithCategory", "CREATE VIEW `AppWithCategory` AS select myapps.*, mycategories.* from myapps, mycategories where app_category=category_id");
        final f_2 _existingAppWithCategory = f_2.a(_db, "AppWithCategory");
        if (! _infoAppWithCategory.equals(_existingAppWithCategory)) {
          return new i_2.b_2(false, "AppWithCategory(com.norretia.myapplist.db.model.AppWithCategory).\n"
                  + " Expected:\n" + _infoAppWithCategory + "\n"
                  + " Found:\n" + _existingAppWithCategory);
        }
        return new i_2.b_2(true, null);
      }
    }, "19c8955bad37266d18aee1b26e97e185", "0e93eb6a2e4ded27fc03bf366f35ef60");
    final a.o.a.c_2.b_2.a_2 _sqliteConfig = a.o.a.c_2.b_2.a(configuration.b);
    _sqliteConfig.a(configuration.c);
    _sqliteConfig.a(_openCallback);
    final a.o.a.c_2.b_2 _sqliteDb = _sqliteConfig.a();
    final a.o.a.c_2 _helper = configuration.a.a(_sqliteDb);
    return _helper;
  }
}
