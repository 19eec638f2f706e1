/*
 * Defines the concrete Room database behind ZenralioDatabase with four tables of JSON payloads.
 * frame and frame_production are keyed by route, and localization and localization_production by
 * languageCode. createOpenHelper supplies a version 1 delegate that creates, drops, validates and
 * opens those tables, then passes it to the configured SQLite helper factory. The invalidation
 * tracker watches the same four tables, and clearAllTables empties them in one transaction. Each
 * DAO accessor builds its instance lazily, at most once, passing in this database, and the
 * converter map gathers what each DAO implementation reports.
 */
package io.zenralio.core.frame.data.source.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZenralioDatabase_Impl extends ZenralioDatabase {
  // Holders set lazily by the accessors below. volatile lets the unlocked null check there see a
  // fully constructed DAO published by another thread.
  private volatile FrameDao _frameDao;

  private volatile FrameProductionDao _frameProductionDao;

  private volatile LocalizationDao _localizationDao;

  private volatile LocalizationProductionDao _localizationProductionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version. The two hash strings passed after the delegate are checked by
    // RoomOpenHelper against the identity hash stored in the file, so Room can detect a schema
    // that differs from this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each table uses its text key as the primary key, which is what lets the DAOs' INSERT OR
        // REPLACE overwrite one row per route or language. IF NOT EXISTS keeps these statements
        // harmless on a file that already has the tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `frame` (`route` TEXT NOT NULL, `checksum` TEXT NOT NULL, `frameJson` TEXT NOT NULL, PRIMARY KEY(`route`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `frame_production` (`route` TEXT NOT NULL, `checksum` TEXT NOT NULL, `frameJson` TEXT NOT NULL, PRIMARY KEY(`route`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `localization` (`languageCode` TEXT NOT NULL, `checksum` TEXT NOT NULL, `localizationJson` TEXT NOT NULL, PRIMARY KEY(`languageCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `localization_production` (`languageCode` TEXT NOT NULL, `checksum` TEXT NOT NULL, `localizationJson` TEXT NOT NULL, PRIMARY KEY(`languageCode`))");
        // The row with id 42 holds the identity hash that RoomOpenHelper reads back on later
        // opens. It has to equal the hash given to the helper, or Room treats the file as having a
        // different schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c94e4b4dd689b356d88fb9a48ac3e06')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs for destructive migration and drops the four data tables but not room_master_table.
        // Registered callbacks are told through onDestructiveMigration only after the drops.
        db.execSQL("DROP TABLE IF EXISTS `frame`");
        db.execSQL("DROP TABLE IF EXISTS `frame_production`");
        db.execSQL("DROP TABLE IF EXISTS `localization`");
        db.execSQL("DROP TABLE IF EXISTS `localization_production`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker is initialised on this connection before
        // user onOpen callbacks run, so those callbacks can already use the database and its
        // change tracking.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears Room's FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each table's expected shape is built here and compared with what TableInfo.read finds in
        // the file. In each column, true marks NOT NULL, and the fourth argument is the
        // primary-key position: 1 for route or languageCode, 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsFrame = new HashMap<String, TableInfo.Column>(3);
        _columnsFrame.put("route", new TableInfo.Column("route", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("checksum", new TableInfo.Column("checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("frameJson", new TableInfo.Column("frameJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFrame = new TableInfo("frame", _columnsFrame, _foreignKeysFrame, _indicesFrame);
        final TableInfo _existingFrame = TableInfo.read(db, "frame");
        // The first mismatch ends validation with a message naming the table, its entity class and
        // both the expected and found shapes. Tables after it are not checked.
        if (!_infoFrame.equals(_existingFrame)) {
          return new RoomOpenHelper.ValidationResult(false, "frame(io.zenralio.core.frame.data.entity.NativeFrameEntity).\n"
                  + " Expected:\n" + _infoFrame + "\n"
                  + " Found:\n" + _existingFrame);
        }
        final HashMap<String, TableInfo.Column> _columnsFrameProduction = new HashMap<String, TableInfo.Column>(3);
        _columnsFrameProduction.put("route", new TableInfo.Column("route", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameProduction.put("checksum", new TableInfo.Column("checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameProduction.put("frameJson", new TableInfo.Column("frameJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrameProduction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrameProduction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFrameProduction = new TableInfo("frame_production", _columnsFrameProduction, _foreignKeysFrameProduction, _indicesFrameProduction);
        final TableInfo _existingFrameProduction = TableInfo.read(db, "frame_production");
        if (!_infoFrameProduction.equals(_existingFrameProduction)) {
          return new RoomOpenHelper.ValidationResult(false, "frame_production(io.zenralio.core.frame.data.entity.NativeFrameProductionEntity).\n"
                  + " Expected:\n" + _infoFrameProduction + "\n"
                  + " Found:\n" + _existingFrameProduction);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalization = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalization.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalization.put("checksum", new TableInfo.Column("checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalization.put("localizationJson", new TableInfo.Column("localizationJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalization = new TableInfo("localization", _columnsLocalization, _foreignKeysLocalization, _indicesLocalization);
        final TableInfo _existingLocalization = TableInfo.read(db, "localization");
        if (!_infoLocalization.equals(_existingLocalization)) {
          return new RoomOpenHelper.ValidationResult(false, "localization(io.zenralio.core.frame.data.entity.NativeLocalizationEntity).\n"
                  + " Expected:\n" + _infoLocalization + "\n"
                  + " Found:\n" + _existingLocalization);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalizationProduction = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalizationProduction.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalizationProduction.put("checksum", new TableInfo.Column("checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalizationProduction.put("localizationJson", new TableInfo.Column("localizationJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalizationProduction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalizationProduction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalizationProduction = new TableInfo("localization_production", _columnsLocalizationProduction, _foreignKeysLocalizationProduction, _indicesLocalizationProduction);
        final TableInfo _existingLocalizationProduction = TableInfo.read(db, "localization_production");
        if (!_infoLocalizationProduction.equals(_existingLocalizationProduction)) {
          return new RoomOpenHelper.ValidationResult(false, "localization_production(io.zenralio.core.frame.data.entity.NativeLocalizationProductionEntity).\n"
                  + " Expected:\n" + _infoLocalizationProduction + "\n"
                  + " Found:\n" + _existingLocalizationProduction);
        }
        // Reached only when all four tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1c94e4b4dd689b356d88fb9a48ac3e06", "89667b4509823887b13bb348560014a2");
    // The helper is built by the factory from the configuration, using the database name and the
    // open callback defined above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so tracking covers just the
    // four named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "frame","frame_production","localization","localization_production");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls, since the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all four deletes in one transaction empties the tables together, or leaves them
      // all unchanged if a statement throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `frame`");
      _db.execSQL("DELETE FROM `frame_production`");
      _db.execSQL("DELETE FROM `localization`");
      _db.execSQL("DELETE FROM `localization_production`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and a VACUUM reclaim space. VACUUM is
      // skipped while an enclosing transaction is still open, because SQLite cannot vacuum inside
      // a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the list its implementation's getRequiredConverters returns. The
    // localization production DAO contributes an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FrameDao.class, FrameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FrameProductionDao.class, FrameProductionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalizationDao.class, LocalizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalizationProductionDao.class, LocalizationProductionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because this schema declares no auto-migration specs. getAutoMigrations below
    // likewise returns no migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FrameDao frameDao() {
    // Double-checked locking: once the field is set, the fast path skips the lock. The second
    // check under the lock stops two threads from each building a DAO. The three accessors below
    // repeat this pattern.
    if (_frameDao != null) {
      return _frameDao;
    } else {
      synchronized(this) {
        if(_frameDao == null) {
          _frameDao = new FrameDao_Impl(this);
        }
        return _frameDao;
      }
    }
  }

  @Override
  public FrameProductionDao frameProductionDao() {
    if (_frameProductionDao != null) {
      return _frameProductionDao;
    } else {
      synchronized(this) {
        if(_frameProductionDao == null) {
          _frameProductionDao = new FrameProductionDao_Impl(this);
        }
        return _frameProductionDao;
      }
    }
  }

  @Override
  public LocalizationDao localizationDao() {
    if (_localizationDao != null) {
      return _localizationDao;
    } else {
      synchronized(this) {
        if(_localizationDao == null) {
          _localizationDao = new LocalizationDao_Impl(this);
        }
        return _localizationDao;
      }
    }
  }

  @Override
  public LocalizationProductionDao localizationProductionDao() {
    if (_localizationProductionDao != null) {
      return _localizationProductionDao;
    } else {
      synchronized(this) {
        if(_localizationProductionDao == null) {
          // The DAO receives this database, so its queries and transactions run on the connection
          // opened through createOpenHelper.
          _localizationProductionDao = new LocalizationProductionDao_Impl(this);
        }
        return _localizationProductionDao;
      }
    }
  }
}
