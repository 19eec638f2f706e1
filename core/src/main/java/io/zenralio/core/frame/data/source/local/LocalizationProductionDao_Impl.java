/*
 * Stores and reads per-language localization JSON in the localization_production table through a
 * Room database. The constructor builds one insertion adapter. Its INSERT OR REPLACE statement
 * binds languageCode, checksum and localizationJson in that order, and upsert runs it inside a
 * transaction. The two lookups bind their arguments to a pooled RoomSQLiteQuery and map at most
 * one row back into an entity, returning null when nothing matches. Each lookup closes its cursor
 * and releases its statement in a finally block, whether it returns or throws.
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

import io.zenralio.core.frame.data.entity.NativeLocalizationProductionEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalizationProductionDao_Impl implements LocalizationProductionDao {
  private final RoomDatabase __db;

  // Reused for every upsert. Because languageCode is the table's primary key, OR REPLACE turns a
  // second insert for the same language into an overwrite of that row's checksum and JSON instead
  // of a constraint error.
  private final EntityInsertionAdapter<NativeLocalizationProductionEntity> __insertionAdapterOfNativeLocalizationProductionEntity;

  public LocalizationProductionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNativeLocalizationProductionEntity = new EntityInsertionAdapter<NativeLocalizationProductionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `localization_production` (`languageCode`,`checksum`,`localizationJson`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NativeLocalizationProductionEntity entity) {
        // Placeholder positions 1 to 3 must follow the column order written in createQuery;
        // binding them in another order would store values in the wrong columns.
        statement.bindString(1, entity.getLanguageCode());
        statement.bindString(2, entity.getChecksum());
        statement.bindString(3, entity.getLocalizationJson());
      }
    };
  }

  @Override
  public void upsert(final NativeLocalizationProductionEntity nativeLocalizationProductionEntity) {
    // Room rejects this blocking call while a suspending transaction is active. If the insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNativeLocalizationProductionEntity.insert(nativeLocalizationProductionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NativeLocalizationProductionEntity findByLanguageCode(final String languageCode) {
    final String _sql = "SELECT * FROM localization_production WHERE languageCode = ? LIMIT 1";
    // The second argument is the number of bind slots. The statement object comes from a shared
    // pool, which is why it must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, languageCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before reading, so a table missing one of these
      // columns throws here rather than returning mixed-up fields.
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfLocalizationJson = CursorUtil.getColumnIndexOrThrow(_cursor, "localizationJson");
      final NativeLocalizationProductionEntity _result;
      // The primary key and LIMIT 1 leave at most one row. For example, looking up a language code
      // that was never upserted finds no row and returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpLanguageCode;
        _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        final String _tmpChecksum;
        _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        final String _tmpLocalizationJson;
        _tmpLocalizationJson = _cursor.getString(_cursorIndexOfLocalizationJson);
        _result = new NativeLocalizationProductionEntity(_tmpLanguageCode,_tmpChecksum,_tmpLocalizationJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NativeLocalizationProductionEntity findByLanguageCodeAndChecksum(final String languageCode,
      final String checksum) {
    // Matches only when both values agree. If a language is stored with checksum Y and the caller
    // passes checksum X, the result is null, the same as when the language is absent.
    final String _sql = "SELECT * FROM localization_production WHERE languageCode = ? AND checksum = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, languageCode);
    _argIndex = 2;
    _statement.bindString(_argIndex, checksum);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfLocalizationJson = CursorUtil.getColumnIndexOrThrow(_cursor, "localizationJson");
      final NativeLocalizationProductionEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpLanguageCode;
        _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        final String _tmpChecksum;
        _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        final String _tmpLocalizationJson;
        _tmpLocalizationJson = _cursor.getString(_cursorIndexOfLocalizationJson);
        _result = new NativeLocalizationProductionEntity(_tmpLanguageCode,_tmpChecksum,_tmpLocalizationJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because no field of this entity needs a type converter. The database's converter map
  // collects this list for the DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
