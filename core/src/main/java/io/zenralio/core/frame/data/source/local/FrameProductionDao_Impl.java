/*
 * Keeps a second set of frame rows in the `frame_production` table, with the same route, checksum
 * and frameJson columns and the same operations as FrameDao_Impl, plus a one-shot suspending
 * lookup. Each write runs in its own transaction, so an error rolls that write back. The two
 * deletes reuse cached statements that are released after each call. Reads come in three forms: a
 * Flow that queries again whenever `frame_production` changes, a suspending call that reads once,
 * and a blocking lookup by route and checksum. Each read yields null when no row matches.
 */
package io.zenralio.core.frame.data.source.local;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import io.zenralio.core.frame.data.entity.NativeFrameProductionEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FrameProductionDao_Impl implements FrameProductionDao {
  // One database handle shared by all reads, writes and transactions, and by the Flow's
  // invalidation tracking.
  private final RoomDatabase database;

  // Created once in the constructor and reused for every upsert.
  private final EntityInsertionAdapter<NativeFrameProductionEntity> insertionAdapterOfNativeFrameProductionEntity;

  private final SharedSQLiteStatement clearAllFramesStatement;

  private final SharedSQLiteStatement clearFrameStatement;

  public FrameProductionDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfNativeFrameProductionEntity = new EntityInsertionAdapter<NativeFrameProductionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a clash with a key already stored, the existing frame_production row is replaced, so
        // the newest checksum and JSON win and the insert does not fail.
        return "INSERT OR REPLACE INTO `frame_production` (`route`,`checksum`,`frameJson`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NativeFrameProductionEntity entity) {
        // Positions 1 to 3 must match the column order in the INSERT text; swapping two of them
        // would store the checksum under route, for example.
        statement.bindString(1, entity.getRoute());
        statement.bindString(2, entity.getChecksum());
        statement.bindString(3, entity.getFrameJson());
      }
    };
    // Both delete statements are reused across calls, so each use must pair acquire with release.
    this.clearAllFramesStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM frame_production";
        return _query;
      }
    };
    this.clearFrameStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM frame_production WHERE route = ?";
        return _query;
      }
    };
  }

  @Override
  public void upsert(final NativeFrameProductionEntity nativeFrameEntity) {
    database.assertNotSuspendingTransaction();
    // With the single insert inside a transaction, a failure in the adapter leaves the table
    // unchanged.
    database.beginTransaction();
    try {
      insertionAdapterOfNativeFrameProductionEntity.insert(nativeFrameEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearAllFrames() {
    database.assertNotSuspendingTransaction();
    // Acquired outside the transaction so that the outer finally releases it whatever the delete
    // does.
    final SupportSQLiteStatement _stmt = clearAllFramesStatement.acquire();
    try {
      database.beginTransaction();
      try {
        // Removes every production frame, after which any Flow from findByRoute emits null for the
        // route it watches.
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
    // The route is the only argument; if no row is stored for it, nothing is deleted and the
    // transaction still commits.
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
  public Flow<NativeFrameProductionEntity> findByRoute(final String route) {
    final String _sql = "SELECT * FROM frame_production WHERE route = ? LIMIT 1";
    // Not released after each run: the Flow keeps reusing this statement and frees it only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, route);
    // The Callable runs again whenever frame_production is invalidated, so collectors see each
    // upsert or delete as a new emission.
    return CoroutinesRoom.createFlow(database, false, new String[] {"frame_production"}, new Callable<NativeFrameProductionEntity>() {
      @Override
      @Nullable
      public NativeFrameProductionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfFrameJson = CursorUtil.getColumnIndexOrThrow(_cursor, "frameJson");
          final NativeFrameProductionEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpRoute;
            _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            final String _tmpChecksum;
            _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            final String _tmpFrameJson;
            _tmpFrameJson = _cursor.getString(_cursorIndexOfFrameJson);
            _result = new NativeFrameProductionEntity(_tmpRoute,_tmpChecksum,_tmpFrameJson);
          } else {
            // A missing row gives a null emission rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Freed only when the Callable is finalized, because the Flow can query again until then.
        _statement.release();
      }
    });
  }

  @Override
  public Object findByRouteOnce(final String route,
      final Continuation<? super NativeFrameProductionEntity> continuation) {
    // Same query as findByRoute, but it runs once as a suspending call instead of being observed.
    final String _sql = "SELECT * FROM frame_production WHERE route = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, route);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Suspends the caller until the Callable finishes, then resumes it with the entity or null
    // through the continuation; the Object return type follows the Kotlin suspend-function
    // convention.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<NativeFrameProductionEntity>() {
      @Override
      @Nullable
      public NativeFrameProductionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfFrameJson = CursorUtil.getColumnIndexOrThrow(_cursor, "frameJson");
          final NativeFrameProductionEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpRoute;
            _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            final String _tmpChecksum;
            _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            final String _tmpFrameJson;
            _tmpFrameJson = _cursor.getString(_cursorIndexOfFrameJson);
            _result = new NativeFrameProductionEntity(_tmpRoute,_tmpChecksum,_tmpFrameJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single read, unlike the Flow version, because this statement
          // never runs again.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public NativeFrameProductionEntity findByRouteAndChecksum(final String route,
      final String checksum) {
    // Both columns must match: with a stored row for route R and checksum c1, a query for R and c2
    // returns null.
    final String _sql = "SELECT * FROM frame_production WHERE route = ? AND checksum = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, route);
    _argIndex = 2;
    _statement.bindString(_argIndex, checksum);
    // Checked after binding but before the query, so a blocking call from inside a suspending
    // transaction fails before the database is touched.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfFrameJson = CursorUtil.getColumnIndexOrThrow(_cursor, "frameJson");
      final NativeFrameProductionEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpRoute;
        _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
        final String _tmpChecksum;
        _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        final String _tmpFrameJson;
        _tmpFrameJson = _cursor.getString(_cursorIndexOfFrameJson);
        _result = new NativeFrameProductionEntity(_tmpRoute,_tmpChecksum,_tmpFrameJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both freed even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed because every column maps to a String.
    return Collections.emptyList();
  }
}
