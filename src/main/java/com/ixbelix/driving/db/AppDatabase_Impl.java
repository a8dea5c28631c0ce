/*
 * Implements AppDatabase on Room's open helper: createOpenHelper supplies the schema as SQL, the
 * check that the tables on disk match it, and the hooks Room calls when the file is created,
 * opened or wiped. Six tables back the six DAOs, and each DAO getter builds its implementation on
 * first call and returns that same object afterwards, guarded by this instance's lock.
 * createInvalidationTracker lists the same tables so observed queries learn of writes, and
 * clearAllTables empties them all in one transaction. A column change has to be made in the CREATE
 * statement, its validation entry and the identity hash together, or opening fails validation.
 */
package com.ixbelix.driving.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, found by Room.databaseBuilder through its name. The schema
 * is version 1: one table per entity, named after the class, with columns named after the fields.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO is cached in a volatile field so the unlocked read in its getter sees an object fully
   * built by another thread; it stays null until the first call.
   */
  private volatile CategoryDao _categoryDao;

  private volatile QuestionBankDao _questionBankDao;

  private volatile PracticeProgressDao _practiceProgressDao;

  private volatile PracticeRecordDao _practiceRecordDao;

  private volatile PracticeCollectDao _practiceCollectDao;

  private volatile PracticeErrorDao _practiceErrorDao;

  /**
   * Room calls this while building the database; the helper it returns opens the database named in
   * configuration.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1; RoomOpenHelper compares this version and the identity
    // hash passed at the end with what the file holds, and on a difference runs migrations or,
    // when the builder allows it, drops and recreates the tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already has the table. Only id is NOT NULL;
        // every other Category column accepts null, matching the flags the validation expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`sourceKey` TEXT, `examMultipleScore` INTEGER, `passMark` INTEGER, `joinKey` TEXT, `subDesc` TEXT, `title` TEXT, `containData` INTEGER, `fullMark` INTEGER, `parentId` INTEGER, `parentLevel` INTEGER, `examSingleScore` INTEGER, `state` INTEGER, `examTime` INTEGER, `examCount` INTEGER, `mainDesc` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In QuestionBank too only id is NOT NULL; items, answers and the image urls are each kept
        // as a single TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionBank` (`mainDesc` TEXT, `question` TEXT, `items` TEXT, `answers` TEXT, `bestAnswer` TEXT, `type` TEXT, `originalId` TEXT, `largeUrl` TEXT, `smallUrl` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // joinKey is the primary key, so each key holds one progress row, with its list of
        // question ids stored as one TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PracticeProgress` (`joinKey` TEXT NOT NULL, `questionBankIds` TEXT, `currentPosition` INTEGER, PRIMARY KEY(`joinKey`))");
        // The composite key allows one record per question within a joinKey, so saving the same
        // pair again conflicts with the existing row rather than adding a second. select is
        // back-quoted because it is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PracticeRecord` (`joinKey` TEXT NOT NULL, `questionBankId` INTEGER NOT NULL, `state` INTEGER NOT NULL, `select` TEXT, PRIMARY KEY(`joinKey`, `questionBankId`))");
        // PracticeCollect and PracticeError hold only the key pair, so whether a row exists is the
        // whole fact they record.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PracticeCollect` (`joinKey` TEXT NOT NULL, `questionBankId` INTEGER NOT NULL, PRIMARY KEY(`joinKey`, `questionBankId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PracticeError` (`joinKey` TEXT NOT NULL, `questionBankId` INTEGER NOT NULL, PRIMARY KEY(`joinKey`, `questionBankId`))");
        // Room's bookkeeping table; INSERT OR REPLACE with the fixed id 42 overwrites the single
        // row, so it never holds more than one identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe34f292769503c255cbd3d35b1dc72f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the six entity tables; room_master_table stays, and its row is replaced when
        // the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionBank`");
        _db.execSQL("DROP TABLE IF EXISTS `PracticeProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `PracticeRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `PracticeCollect`");
        _db.execSQL("DROP TABLE IF EXISTS `PracticeError`");
        // Callbacks added on the builder are told after the drop; mCallbacks may be null when none
        // were added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a newly created file, after createAllTables, so builder callbacks see the
        // full schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised because the tracker prepares its
        // bookkeeping on this same connection; builder callbacks then get a database already being
        // tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      /**
       * Compares each table found on disk with the one this class creates; a mismatch stops the
       * open with both shapes in the message.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count. Each Column gives name, declared type,
        // not-null, position in the primary key (0 when outside it), default value and origin; for
        // Category only id is not-null and holds key position 1.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(16);
        _columnsCategory.put("sourceKey", new TableInfo.Column("sourceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("examMultipleScore", new TableInfo.Column("examMultipleScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("passMark", new TableInfo.Column("passMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("joinKey", new TableInfo.Column("joinKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("subDesc", new TableInfo.Column("subDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("containData", new TableInfo.Column("containData", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("fullMark", new TableInfo.Column("fullMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("parentLevel", new TableInfo.Column("parentLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("examSingleScore", new TableInfo.Column("examSingleScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("examTime", new TableInfo.Column("examTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("examCount", new TableInfo.Column("examCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("mainDesc", new TableInfo.Column("mainDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // Reads the table's actual shape from the open file; a missing table reads as having no
        // columns and so fails the comparison.
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        // Returns at the first mismatch, so the tables after it are not checked and the message
        // names only this one.
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.ixbelix.driving.bean.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }

        // QuestionBank's expected shape: ten columns, with id the only not-null one and the sole
        // key column.
        final HashMap<String, TableInfo.Column> _columnsQuestionBank = new HashMap<String, TableInfo.Column>(10);
        _columnsQuestionBank.put("mainDesc", new TableInfo.Column("mainDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionBank.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionBank.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionBank.put("answers", new TableInfo.Column("answers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionBank.put("bestAnswer", new TableInfo.Column("bestAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionBank.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionBank.put("originalId", new TableInfo.Column("originalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionBank.put("largeUrl", new TableInfo.Column("largeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionBank.put("smallUrl", new TableInfo.Column("smallUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionBank.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionBank = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionBank = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionBank = new TableInfo("QuestionBank", _columnsQuestionBank, _foreignKeysQuestionBank, _indicesQuestionBank);
        final TableInfo _existingQuestionBank = TableInfo.read(_db, "QuestionBank");
        if (! _infoQuestionBank.equals(_existingQuestionBank)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionBank(com.ixbelix.driving.bean.QuestionBank).\n"
                  + " Expected:\n" + _infoQuestionBank + "\n"
                  + " Found:\n" + _existingQuestionBank);
        }

        // joinKey is the only not-null column and the only key column; questionBankIds and
        // currentPosition may be null.
        final HashMap<String, TableInfo.Column> _columnsPracticeProgress = new HashMap<String, TableInfo.Column>(3);
        _columnsPracticeProgress.put("joinKey", new TableInfo.Column("joinKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeProgress.put("questionBankIds", new TableInfo.Column("questionBankIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeProgress.put("currentPosition", new TableInfo.Column("currentPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeProgress = new TableInfo("PracticeProgress", _columnsPracticeProgress, _foreignKeysPracticeProgress, _indicesPracticeProgress);
        final TableInfo _existingPracticeProgress = TableInfo.read(_db, "PracticeProgress");
        if (! _infoPracticeProgress.equals(_existingPracticeProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "PracticeProgress(com.ixbelix.driving.bean.PracticeProgress).\n"
                  + " Expected:\n" + _infoPracticeProgress + "\n"
                  + " Found:\n" + _existingPracticeProgress);
        }

        // Key positions 1 and 2 give the order of the composite key, joinKey then questionBankId,
        // which must match the PRIMARY KEY clause in createAllTables; state is not-null without
        // being part of the key.
        final HashMap<String, TableInfo.Column> _columnsPracticeRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsPracticeRecord.put("joinKey", new TableInfo.Column("joinKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeRecord.put("questionBankId", new TableInfo.Column("questionBankId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeRecord.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeRecord.put("select", new TableInfo.Column("select", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeRecord = new TableInfo("PracticeRecord", _columnsPracticeRecord, _foreignKeysPracticeRecord, _indicesPracticeRecord);
        final TableInfo _existingPracticeRecord = TableInfo.read(_db, "PracticeRecord");
        if (! _infoPracticeRecord.equals(_existingPracticeRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "PracticeRecord(com.ixbelix.driving.bean.PracticeRecord).\n"
                  + " Expected:\n" + _infoPracticeRecord + "\n"
                  + " Found:\n" + _existingPracticeRecord);
        }

        // Both columns are not-null and both belong to the key, in the order joinKey,
        // questionBankId.
        final HashMap<String, TableInfo.Column> _columnsPracticeCollect = new HashMap<String, TableInfo.Column>(2);
        _columnsPracticeCollect.put("joinKey", new TableInfo.Column("joinKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeCollect.put("questionBankId", new TableInfo.Column("questionBankId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeCollect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeCollect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeCollect = new TableInfo("PracticeCollect", _columnsPracticeCollect, _foreignKeysPracticeCollect, _indicesPracticeCollect);
        final TableInfo _existingPracticeCollect = TableInfo.read(_db, "PracticeCollect");
        if (! _infoPracticeCollect.equals(_existingPracticeCollect)) {
          return new RoomOpenHelper.ValidationResult(false, "PracticeCollect(com.ixbelix.driving.bean.PracticeCollect).\n"
                  + " Expected:\n" + _infoPracticeCollect + "\n"
                  + " Found:\n" + _existingPracticeCollect);
        }

        // Same two-column shape as PracticeCollect; the two tables differ only in name.
        final HashMap<String, TableInfo.Column> _columnsPracticeError = new HashMap<String, TableInfo.Column>(2);
        _columnsPracticeError.put("joinKey", new TableInfo.Column("joinKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeError.put("questionBankId", new TableInfo.Column("questionBankId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeError = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeError = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeError = new TableInfo("PracticeError", _columnsPracticeError, _foreignKeysPracticeError, _indicesPracticeError);
        final TableInfo _existingPracticeError = TableInfo.read(_db, "PracticeError");
        if (! _infoPracticeError.equals(_existingPracticeError)) {
          return new RoomOpenHelper.ValidationResult(false, "PracticeError(com.ixbelix.driving.bean.PracticeError).\n"
                  + " Expected:\n" + _infoPracticeError + "\n"
                  + " Found:\n" + _existingPracticeError);
        }
        // Reached only when all six tables compared equal.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fe34f292769503c255cbd3d35b1dc72f");
    // The callback carries the schema logic above, while the factory taken from configuration
    // decides how the file itself is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker watches just the six tables listed; an entity
    // table left off this list would not notify observers of its queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Category","QuestionBank","PracticeProgress","PracticeRecord","PracticeCollect","PracticeError");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together or not at all: an exception skips setTransactionSuccessful
      // and endTransaction then rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `QuestionBank`");
      _db.execSQL("DELETE FROM `PracticeProgress`");
      _db.execSQL("DELETE FROM `PracticeRecord`");
      _db.execSQL("DELETE FROM `PracticeCollect`");
      _db.execSQL("DELETE FROM `PracticeError`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the emptied pages back to the
      // main file so VACUUM can shrink it; VACUUM cannot run inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so Room can
    // check that the builder supplies every one of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionBankDao.class, QuestionBankDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PracticeProgressDao.class, PracticeProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PracticeRecordDao.class, PracticeRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PracticeCollectDao.class, PracticeCollectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PracticeErrorDao.class, PracticeErrorDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CategoryDao categoryDao() {
    // Double-checked locking: the unlocked read serves the cached case, and the second check
    // inside the lock keeps two threads from both building a CategoryDao_Impl.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public QuestionBankDao questionBankDao() {
    // Same lazy pattern; the lock is this database instance, shared by all six getters, so first
    // calls to different DAOs wait on each other briefly.
    if (_questionBankDao != null) {
      return _questionBankDao;
    } else {
      synchronized(this) {
        if(_questionBankDao == null) {
          _questionBankDao = new QuestionBankDao_Impl(this);
        }
        return _questionBankDao;
      }
    }
  }

  @Override
  public PracticeProgressDao practiceProgressDao() {
    // Same lazy pattern for progress rows; the object returned is reused for the life of this
    // database instance.
    if (_practiceProgressDao != null) {
      return _practiceProgressDao;
    } else {
      synchronized(this) {
        if(_practiceProgressDao == null) {
          _practiceProgressDao = new PracticeProgressDao_Impl(this);
        }
        return _practiceProgressDao;
      }
    }
  }

  @Override
  public PracticeRecordDao practiceRecordDao() {
    // Same lazy pattern for practice records.
    if (_practiceRecordDao != null) {
      return _practiceRecordDao;
    } else {
      synchronized(this) {
        if(_practiceRecordDao == null) {
          _practiceRecordDao = new PracticeRecordDao_Impl(this);
        }
        return _practiceRecordDao;
      }
    }
  }

  @Override
  public PracticeCollectDao practiceCollectDao() {
    // Same lazy pattern for collected questions.
    if (_practiceCollectDao != null) {
      return _practiceCollectDao;
    } else {
      synchronized(this) {
        if(_practiceCollectDao == null) {
          _practiceCollectDao = new PracticeCollectDao_Impl(this);
        }
        return _practiceCollectDao;
      }
    }
  }

  @Override
  public PracticeErrorDao practiceErrorDao() {
    // Same lazy pattern for wrongly answered questions; the last of the six getters.
    if (_practiceErrorDao != null) {
      return _practiceErrorDao;
    } else {
      synchronized(this) {
        if(_practiceErrorDao == null) {
          _practiceErrorDao = new PracticeErrorDao_Impl(this);
        }
        return _practiceErrorDao;
      }
    }
  }
}
