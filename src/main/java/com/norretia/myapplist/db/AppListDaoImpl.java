/*
 * Implements AppDao over one RoomDatabase for the `mycategories` and `myapps` tables and the
 * `CategoryWithCount` and `AppWithCategory` views. The constructor builds four entity adapters and
 * one shared delete statement; every write method runs one of them inside a transaction on the
 * same database. Read methods either return an RxJava Flowable that re-runs its query whenever
 * Room reports a change to the named table or view, or, for getByName, query synchronously on the
 * caller's thread. Rows are mapped to entities column by column, and the icon and favorite columns
 * are converted on the way in and out.
 */
package com.norretia.myapplist.db;

import android.database.Cursor;
import android.graphics.drawable.Drawable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretia.myapplist.db.entity.AppEntity;
import com.norretia.myapplist.db.entity.AppWithCategory;
import com.norretia.myapplist.db.entity.CategoryEntity;
import com.norretia.myapplist.db.entity.CategoryWithCount;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All adapters and statements below bind to the database passed to the constructor, so one
 * instance serves exactly one database.
 */
public final class AppListDaoImpl implements AppDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CategoryEntity> categoryInsertionAdapter;

  private final EntityInsertionAdapter<AppEntity> appInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CategoryEntity> categoryUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<AppEntity> appUpdateAdapter;

  /**
   * Reused across deleteById calls; each call must pair acquire with release so the compiled
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement deleteCategoryStatement;

  public AppListDaoImpl(RoomDatabase database) {
    this.database = database;
    this.categoryInsertionAdapter = new EntityInsertionAdapter<CategoryEntity>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity with id 0 is written without a key of
        // its own, while id 5 is written as 5 and, because of OR REPLACE, overwrites any existing
        // row whose key conflicts.
        return "INSERT OR REPLACE INTO `mycategories` (`category_id`,`category_title`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // Bind indexes must follow the column order of the query above: 1 is the id and 2 is the
        // title.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
      }
    };
    this.appInsertionAdapter = new EntityInsertionAdapter<AppEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `myapps` (`app_id`,`app_title`,`app_package`,`app_logo`,`app_favorite`,`app_comment`,`app_category`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEntity value) {
        stmt.bindLong(1, value.id);
        if (value.label == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.label);
        }
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
        // The Drawable is stored as a blob through DrawableConverter, and a null byte array from
        // the converter is written as SQL NULL.
        final byte[] _tmp = DrawableConverter.toBytes(value.icon);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, _tmp);
        }
        // The nullable Boolean becomes 1, 0 or NULL: TRUE binds 1, FALSE binds 0, and null binds
        // NULL, which the read path in getAppsWithCategories turns back into null.
        final Integer _tmp_1 = value.favorite == null ? null : (value.favorite ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.comments == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.comments);
        }
        // categoryId is bound with bindLong and no null check, so this column always gets a
        // number.
        stmt.bindLong(7, value.categoryId);
      }
    };
    this.categoryUpdateAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntity>(database) {
      @Override
      public String createQuery() {
        // The SET and WHERE clauses use the same id, so an update never moves a row to a new key;
        // OR REPLACE lets a conflict on another unique column remove the other row instead of
        // failing.
        return "UPDATE OR REPLACE `mycategories` SET `category_id` = ?,`category_title` = ? WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // The third parameter is the WHERE key, so a category whose id matches no row changes
        // nothing.
        stmt.bindLong(3, value.id);
      }
    };
    this.appUpdateAdapter = new EntityDeletionOrUpdateAdapter<AppEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `myapps` SET `app_id` = ?,`app_title` = ?,`app_package` = ?,`app_logo` = ?,`app_favorite` = ?,`app_comment` = ?,`app_category` = ? WHERE `app_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEntity value) {
        stmt.bindLong(1, value.id);
        if (value.label == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.label);
        }
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
        final byte[] _tmp = DrawableConverter.toBytes(value.icon);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, _tmp);
        }
        final Integer _tmp_1 = value.favorite == null ? null : (value.favorite ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.comments == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.comments);
        }
        stmt.bindLong(7, value.categoryId);
        // Parameter 8 is the WHERE key, again the entity's own id, so an app with id 7 updates
        // only the row whose app_id is 7.
        stmt.bindLong(8, value.id);
      }
    };
    this.deleteCategoryStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mycategories WHERE category_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<CategoryWithCount>> getAll() {
    // Reads the count column straight from the view; the counting itself is done by the view's
    // definition.
    final String _sql = "SELECT `category_id`, `category_title`, `count` FROM CategoryWithCount";
    // One statement with no arguments is held for the whole life of the Flowable and is freed only
    // in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-invokes this callable and emits a fresh list whenever it invalidates the
    // `CategoryWithCount` name.
    return RxRoom.createFlowable(database, new String[] {"CategoryWithCount"}, new Callable<List<CategoryWithCount>>() {
      @Override
      public List<CategoryWithCount> call() throws Exception {
        // Each emission runs a new query; the cursor is closed in the finally block even if
        // mapping throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
          final int _cursorIndexOfAppCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // The list is sized to the row count up front, so an empty result yields an empty list
          // rather than null.
          final List<CategoryWithCount> _result = new ArrayList<CategoryWithCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryWithCount _item;
            _item = new CategoryWithCount();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.appCount = _cursor.getInt(_cursorIndexOfAppCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage-collected, because each
        // later emission reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(CategoryEntity... productNames) {
    // Writes fail fast when called from inside a suspending transaction, then run in their own
    // transaction so a multi-row insert is all or nothing.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Every entity in the varargs array is inserted; an empty array commits an empty
      // transaction.
      categoryInsertionAdapter.insert(productNames);
      database.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful ran; an exception from
      // the adapter rolls back every row of this call.
      database.endTransaction();
    }
  }

  @Override
  public void insertApps(AppEntity... productNames) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Same REPLACE behaviour as categories: an app with id 0 is inserted without a key, and any
      // other id replaces a row whose key conflicts.
      appInsertionAdapter.insert(productNames);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateApps(AppEntity... products) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the update once per entity; the affected-row count it returns is
      // discarded here.
      appUpdateAdapter.handleMultiple(products);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(CategoryEntity... products) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each category is updated by its own id; ids that match no row are skipped without error.
      categoryUpdateAdapter.handleMultiple(products);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteById(final int categoryId) {
    // Nothing runs until the Single is subscribed; it then emits the number of rows the DELETE
    // removed, which is 0 when no category has that id.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is taken from the holder here and must go back in the finally
        // block, or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = deleteCategoryStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        // The delete runs in its own transaction, so a throw from executeUpdateDelete rolls it
        // back before the error reaches the subscriber.
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          // Release happens after endTransaction so the statement is returned whether the delete
          // succeeded or threw.
          deleteCategoryStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<CategoryEntity>> getCategories() {
    // Observes `mycategories` directly, so any insert, update or delete of a category re-emits the
    // full list.
    final String _sql = "SELECT `mycategories`.`category_id` AS `category_id`, `mycategories`.`category_title` AS `category_title` FROM mycategories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[] {"mycategories"}, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // Categories are built through the two-argument constructor, not by setting fields as
            // getAll does.
            _item = new CategoryEntity(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CategoryEntity getByName(String title) {
    // limit 1 means that if several categories share a title, only one of them is returned.
    final String _sql = "SELECT `mycategories`.`category_id` AS `category_id`, `mycategories`.`category_title` AS `category_title` FROM mycategories where category_title=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL, and in SQL `category_title=NULL` never matches, so getByName(null)
    // always returns null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // The query runs synchronously on the calling thread, unlike the Flowable-based reads.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
      final CategoryEntity _result;
      // moveToFirst is false on an empty result, which makes the method return null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result = new CategoryEntity(_tmpId,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flowable queries, this statement is released at once because nothing reuses it
      // after the method returns.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<AppWithCategory>> getAppsWithCategories() {
    // The view supplies app and category columns side by side, so one row maps to one
    // AppWithCategory holding both parts.
    final String _sql = "select `app_id`, `app_title`, `app_package`, `app_logo`, `app_favorite`, `app_comment`, `app_category`, `category_id`, `category_title` from AppWithCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[] {"AppWithCategory"}, new Callable<List<AppWithCategory>>() {
      @Override
      public List<AppWithCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "app_title");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_package");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_logo");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "app_favorite");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "app_comment");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_category");
          // The `_1` suffix only separates the category's id column index from the app's id column
          // index above.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
          final List<AppWithCategory> _result = new ArrayList<AppWithCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppWithCategory _item;
            final AppEntity _tmpApp;
            // The app part is built only when at least one of its seven columns is non-null; a row
            // where all seven are NULL yields a null app rather than an AppEntity full of
            // defaults.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfPackageName) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfFavorite) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCategoryId))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpLabel;
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              final String _tmpPackageName;
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
              final Drawable _tmpIcon;
              final byte[] _tmp;
              _tmp = _cursor.getBlob(_cursorIndexOfIcon);
              // The blob is turned back into a Drawable by DrawableConverter, mirroring toBytes on
              // the write side.
              _tmpIcon = DrawableConverter.toDrawable(_tmp);
              final Boolean _tmpFavorite;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfFavorite)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
              }
              // A stored 0 reads as false, any other number reads as true, so 2 also maps to true,
              // and NULL stays null.
              _tmpFavorite = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpComments;
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
              final int _tmpCategoryId;
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              _tmpApp = new AppEntity(_tmpId,_tmpLabel,_tmpPackageName,_tmpIcon,_tmpFavorite,_tmpComments,_tmpCategoryId);
            }  else  {
              _tmpApp = null;
            }
            final CategoryEntity _tmpCategory;
            // The category part follows the same rule: when both category columns are NULL the
            // item gets a null category, so callers must null-check both app and category.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpCategory = new CategoryEntity(_tmpId_1,_tmpName);
            }  else  {
              _tmpCategory = null;
            }
            _item = new AppWithCategory();
            _item.app = _tmpApp;
            _item.category = _tmpCategory;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
