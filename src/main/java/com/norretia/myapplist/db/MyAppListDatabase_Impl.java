/*
 * Implements MyAppListDatabase for Room's runtime. It hands out one AppDao per database object,
 * tells the invalidation tracker which tables the two views read, and builds the SQLite open
 * helper. The helper's delegate creates the version-2 schema on a fresh file, drops it on
 * destructive migration, and switches on foreign keys and invalidation tracking on each open. It
 * also checks the tables and views against the expected schema after a migration. Builder
 * callbacks, such as the category seed in MyAppListDatabase, are called from onCreate, onOpen and
 * dropAllTables.
 */
package com.norretia.myapplist.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.ViewInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MyAppListDatabase_Impl extends MyAppListDatabase {

  /**
   * volatile, so the unlocked read in getAppDao sees a fully constructed object published by
   * another thread.
   */
  private volatile AppDao _appDao;
  
  @Override
  public AppDao getAppDao() {
    // Double-checked locking: once the field is set, the fast path skips the lock. The second null
    // test inside the lock stops two threads that both saw null from each creating an
    // AppListDaoImpl.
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

  // RoomDatabase declares this abstract; the app itself never calls it. Apps go first, so no
  // row still points at a deleted category.
  @Override
  public void clearAllTables() {
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. If either throws, setTransactionSuccessful is skipped,
      // and endTransaction in finally rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `myapps`");
      _db.execSQL("DELETE FROM `mycategories`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables, so that map stays empty. Each view, keyed by its lowercase name,
    // maps to the tables it reads, so a change to myapps or mycategories also notifies observers
    // of either view.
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "myapps","mycategories");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // Version 2 must equal the version MIGRATION_1_2 ends at. createAllTables stores the first
    // hash in room_master_table, and later opens compare the stored value with these two hashes,
    // failing when neither matches.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Tables and index use IF NOT EXISTS, but the CREATE VIEW statements do not, so this
        // expects the views to be absent: a fresh file, or one just cleared by dropAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `myapps` (`app_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_title` TEXT, `app_package` TEXT, `app_logo` BLOB, `app_favorite` INTEGER, `app_comment` TEXT, `app_category` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`app_category`) REFERENCES `mycategories`(`category_id`) ON UPDATE NO ACTION ON DELETE SET DEFAULT )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `app_category_index` ON `myapps` (`app_category`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mycategories` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_title` TEXT)");
        _db.execSQL("CREATE VIEW `CategoryWithCount` AS select category_id, category_title, count(*) as count from myapps, mycategories where app_category=category_id group by category_id UNION select category_id, category_title, 0 as count from mycategories LEFT OUTER JOIN myapps on app_category=category_id where app_id is NULL order by count desc, category_title asc");
        _db.execSQL("CREATE VIEW `AppWithCategory` AS select myapps.*, mycategories.* from myapps, mycategories where app_category=category_id");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19c8955bad37266d18aee1b26e97e185')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Used for destructive migration: every table and view is removed together with its data,
        // and then each registered callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `myapps`");
        _db.execSQL("DROP TABLE IF EXISTS `mycategories`");
        _db.execSQL("DROP VIEW IF EXISTS `CategoryWithCount`");
        _db.execSQL("DROP VIEW IF EXISTS `AppWithCategory`");
        if (MyAppListDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyAppListDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MyAppListDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs only when the file is newly created, after createAllTables, so the seed callback in
        // MyAppListDatabase can insert category 1 into an existing mycategories table.
        if (MyAppListDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyAppListDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MyAppListDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Stores the open connection, then turns on foreign keys, which SQLite leaves off for each
        // new connection; without this, ON DELETE SET DEFAULT on app_category would never move
        // apps back to category 1.
        MyAppListDatabase_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        MyAppListDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (MyAppListDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyAppListDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MyAppListDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each Column gives the name, the type, a not-null flag, its position in the primary key
        // (0 when not part of it) and the default text. app_id is the only key column, and
        // app_category is not-null with default "1".
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsApps = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsApps.put("app_id", new androidx.room.util.TableInfo.Column("app_id", "INTEGER", true, 1, null, 1));
        _columnsApps.put("app_title", new androidx.room.util.TableInfo.Column("app_title", "TEXT", false, 0, null, 1));
        _columnsApps.put("app_package", new androidx.room.util.TableInfo.Column("app_package", "TEXT", false, 0, null, 1));
        _columnsApps.put("app_logo", new androidx.room.util.TableInfo.Column("app_logo", "BLOB", false, 0, null, 1));
        _columnsApps.put("app_favorite", new androidx.room.util.TableInfo.Column("app_favorite", "INTEGER", false, 0, null, 1));
        _columnsApps.put("app_comment", new androidx.room.util.TableInfo.Column("app_comment", "TEXT", false, 0, null, 1));
        _columnsApps.put("app_category", new androidx.room.util.TableInfo.Column("app_category", "INTEGER", true, 0, "1", 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysApps = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        // Expects ON DELETE SET DEFAULT and ON UPDATE NO ACTION, as written in the CREATE TABLE
        // text; changing either side alone makes validation fail.
        _foreignKeysApps.add(new androidx.room.util.TableInfo.ForeignKey("mycategories", "SET DEFAULT", "NO ACTION", Arrays.asList("app_category"), Arrays.asList("category_id")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesApps = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesApps.add(new androidx.room.util.TableInfo.Index("app_category_index", false, Arrays.asList("app_category")));
        final androidx.room.util.TableInfo _infoApps = new androidx.room.util.TableInfo("myapps", _columnsApps, _foreignKeysApps, _indicesApps);
        final androidx.room.util.TableInfo _existingApps = androidx.room.util.TableInfo.read(_db, "myapps");
        // Compares the expected columns, foreign keys and indices with what is read back from the
        // file. Any difference returns a failed result carrying both descriptions, and the
        // database does not open.
        if (! _infoApps.equals(_existingApps)) {
          return new RoomOpenHelper.ValidationResult(false, "myapps(com.norretia.myapplist.db.model.App).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCategories = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsCategories.put("category_id", new androidx.room.util.TableInfo.Column("category_id", "INTEGER", true, 1, null, 1));
        _columnsCategories.put("category_title", new androidx.room.util.TableInfo.Column("category_title", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCategories = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCategories = new androidx.room.util.TableInfo("mycategories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final androidx.room.util.TableInfo _existingCategories = androidx.room.util.TableInfo.read(_db, "mycategories");
        // The same check for mycategories, which expects no foreign keys and no indices.
        if (! _infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "mycategories(com.norretia.myapplist.db.model.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // This text must match the CREATE VIEW in createAllTables() and in MIGRATION_1_2 character for
        // character, or a migrated database fails this check.
        final ViewInfo _infoCategoryWithCount = new ViewInfo("CategoryWithCount", "CREATE VIEW `CategoryWithCount` AS select category_id, category_title, count(*) as count from myapps, mycategories where app_category=category_id group by category_id UNION select category_id, category_title, 0 as count from mycategories LEFT OUTER JOIN myapps on app_category=category_id where app_id is NULL order by count desc, category_title asc");
        final ViewInfo _existingCategoryWithCount = ViewInfo.read(_db, "CategoryWithCount");
        if (! _infoCategoryWithCount.equals(_existingCategoryWithCount)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryWithCount(com.norretia.myapplist.db.model.CategoryWithCount).\n"
                  + " Expected:\n" + _infoCategoryWithCount + "\n"
                  + " Found:\n" + _existingCategoryWithCount);
        }
        final ViewInfo _infoAppWithCategory = new ViewInfo("AppWithCategory", "CREATE VIEW `AppWithCategory` AS select myapps.*, mycategories.* from myapps, mycategories where app_category=category_id");
        final ViewInfo _existingAppWithCategory = ViewInfo.read(_db, "AppWithCategory");
        // Views are compared by their stored CREATE statement text, so whitespace or case changes
        // count as differences.
        if (! _infoAppWithCategory.equals(_existingAppWithCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "AppWithCategory(com.norretia.myapplist.db.model.AppWithCategory).\n"
                  + " Expected:\n" + _infoAppWithCategory + "\n"
                  + " Found:\n" + _existingAppWithCategory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "19c8955bad37266d18aee1b26e97e185", "0e93eb6a2e4ded27fc03bf366f35ef60");
    // The helper takes the file name from the configuration. The factory supplied in the
    // configuration creates the actual helper, and the delegate callbacks above run only when that
    // helper opens the file.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteDb = _sqliteConfig.build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteDb);
    return _helper;
  }
}
