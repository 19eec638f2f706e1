/*
 * Stores and reads cached frame rows in the `frame` SQLite table through Room, each row holding a
 * route, a checksum and the frame's JSON text. Writes go through a prebuilt insert adapter or one
 * of two reusable delete statements, and each write runs in its own transaction, so a thrown error
 * rolls it back. Reads come in two forms: a Flow that re-runs the lookup whenever the `frame`
 * table changes, and a blocking lookup that needs both route and checksum to match. Every read
 * returns null, not an exception, when no row matches.
 */
package io.zenralio.core.frame.data.source.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.zenralio.core.frame.data.entity.NativeFrameEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FrameDao_Impl implements FrameDao {
  // Shared by every query and write; both transactions and the Flow's change tracking run through
  // this one handle.
  private final RoomDatabase database;

  // Built once and reused on every upsert; its bind method fills the three placeholders from the
  // entity each time.
  private final EntityInsertionAdapter<NativeFrameEntity> insertionAdapterOfNativeFrameEntity;

  // Each SharedSQLiteStatement caches its compiled DELETE so that later calls can reuse it, as
  // long as every acquire is paired with a release.
  private final SharedSQLiteStatement clearAllFramesStatement;

  private final SharedSQLiteStatement clearFrameStatement;

  public FrameDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfNativeFrameEntity = new EntityInsertionAdapter<NativeFrameEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes this an upsert: a row that clashes with a key already stored replaces
        // the old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `frame` (`route`,`checksum`,`frameJson`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NativeFrameEntity entity) {
        // Indices start at 1 and must follow the column list above (route, checksum, frameJson),
        // or values land in the wrong columns.
        statement.bindString(1, entity.getRoute());
        statement.bindString(2, entity.getChecksum());
        statement.bindString(3, entity.getFrameJson());
      }
    };
    this.clearAllFramesStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM frame";
        return _query;
      }
    };
    this.clearFrameStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM frame WHERE route = ?";
        return _query;
      }
    };
  }

  @Override
  public void upsert(final NativeFrameEntity nativeFrameEntity) {
    // Room's guard against running this blocking write from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfNativeFrameEntity.insert(nativeFrameEntity);
      // Reached only when the insert did not throw; without this call, endTransaction rolls the
      // insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearAllFrames() {
    database.assertNotSuspendingTransaction();
    // Taken before the transaction and given back in the outer finally, so the cached statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = clearAllFramesStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      clearAllFramesStatement.release(_stmt);
    }
  }

  @Override
  public void clearFrame(final String route) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearFrameStatement.acquire();
    int _argIndex = 1;
    // A route with no stored row deletes nothing, and the transaction still commits.
    _stmt.bindString(_argIndex, route);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      clearFrameStatement.release(_stmt);
    }
  }

  @Override
  public Flow<NativeFrameEntity> findByRoute(final String route) {
    final String _sql = "SELECT * FROM frame WHERE route = ? LIMIT 1";
    // Held for the life of the Flow rather than released after a run, because the Callable below
    // runs this same statement again on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, route);
    // Observes only `frame`, so any write to it, including upsert and either clear, makes the Flow
    // run the Callable again and emit the fresh result.
    return CoroutinesRoom.createFlow(database, false, new String[] {"frame"}, new Callable<NativeFrameEntity>() {
      @Override
      @Nullable
      public NativeFrameEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name and throw if absent, so a schema missing one of them
          // fails here instead of reading the wrong field.
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfFrameJson = CursorUtil.getColumnIndexOrThrow(_cursor, "frameJson");
          final NativeFrameEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpRoute;
            _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            final String _tmpChecksum;
            _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            final String _tmpFrameJson;
            _tmpFrameJson = _cursor.getString(_cursorIndexOfFrameJson);
            _result = new NativeFrameEntity(_tmpRoute,_tmpChecksum,_tmpFrameJson);
          } else {
            // No row for the route gives a null emission, for example right after clearFrame has
            // removed that route.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when this Callable is finalized, because the
        // Flow may query with it until then.
        _statement.release();
      }
    });
  }

  @Override
  public NativeFrameEntity findByRouteAndChecksum(final String route, final String checksum) {
    // Both fields must match: if a route is stored with checksum A and this is called with
    // checksum B, the result is null.
    final String _sql = "SELECT * FROM frame WHERE route = ? AND checksum = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, route);
    _argIndex = 2;
    _statement.bindString(_argIndex, checksum);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfFrameJson = CursorUtil.getColumnIndexOrThrow(_cursor, "frameJson");
      final NativeFrameEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpRoute;
        _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
        final String _tmpChecksum;
        _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        final String _tmpFrameJson;
        _tmpFrameJson = _cursor.getString(_cursorIndexOfFrameJson);
        _result = new NativeFrameEntity(_tmpRoute,_tmpChecksum,_tmpFrameJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once here, so it is released together with the cursor.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a plain String, so no type converters are declared.
    return Collections.emptyList();
  }
}
