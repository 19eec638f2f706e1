/*
 * Caches localization text per language code in the `localization` table, each row holding a
 * checksum and the localization JSON. It offers two operations. One is an upsert, run in its own
 * transaction, that replaces any row clashing on a key. The other is a blocking lookup by language
 * code that returns the first matching row or null. Unlike the frame DAOs, it has no delete
 * statements and no Flow, so nothing here tells readers about changes.
 */
package io.zenralio.core.frame.data.source.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.zenralio.core.frame.data.entity.NativeLocalizationEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalizationDao_Impl implements LocalizationDao {
  private final RoomDatabase database;

  // Reused for every upsert; it binds languageCode, checksum and localizationJson in that order.
  private final EntityInsertionAdapter<NativeLocalizationEntity> insertionAdapterOfNativeLocalizationEntity;

  public LocalizationDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfNativeLocalizationEntity = new EntityInsertionAdapter<NativeLocalizationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a later insert with a clashing key overwrite the old row instead of
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `localization` (`languageCode`,`checksum`,`localizationJson`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NativeLocalizationEntity entity) {
        statement.bindString(1, entity.getLanguageCode());
        statement.bindString(2, entity.getChecksum());
        statement.bindString(3, entity.getLocalizationJson());
      }
    };
  }

  @Override
  public void upsert(final NativeLocalizationEntity nativeLocalizationEntity) {
    // Room's guard against calling this blocking write from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfNativeLocalizationEntity.insert(nativeLocalizationEntity);
      // Marks the insert for commit; an exception before this line makes endTransaction roll it
      // back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public NativeLocalizationEntity findByLanguageCode(final String languageCode) {
    // LIMIT 1 means at most one row is read for the given language code.
    final String _sql = "SELECT * FROM localization WHERE languageCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, languageCode);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Throws if the table lacks a named column, rather than reading from a wrong index.
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfLocalizationJson = CursorUtil.getColumnIndexOrThrow(_cursor, "localizationJson");
      final NativeLocalizationEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpLanguageCode;
        _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        final String _tmpChecksum;
        _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        final String _tmpLocalizationJson;
        _tmpLocalizationJson = _cursor.getString(_cursorIndexOfLocalizationJson);
        _result = new NativeLocalizationEntity(_tmpLanguageCode,_tmpChecksum,_tmpLocalizationJson);
      } else {
        // For a language code with no stored row, null is returned for the caller to handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is single-use here, so it is released along with the cursor.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All three columns are Strings, so no converters are listed.
    return Collections.emptyList();
  }
}
