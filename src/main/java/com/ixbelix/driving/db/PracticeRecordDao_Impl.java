/*
 * Stores and queries per-question practice answers through Room, and every write runs as its own
 * database transaction on Room's coroutine executor. The constructor prepares three adapters, for
 * insert, for delete and for update, the last two matching rows by joinKey and questionBankId,
 * plus one shared DELETE statement. insert, delete, update and deleteAll each open a transaction,
 * run one of these and commit only if it returns. Reads either map every row of a join key into
 * PracticeRecord objects or go through countByJoinKey, which count, countCorrectNum and
 * countErrorNum call with their own SQL, so all three share binding, cursor handling and release.
 */
package com.ixbelix.driving.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixbelix.driving.bean.PracticeRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the PracticeRecord table: one answer per (joinKey, questionBankId), with
 * state 1 for a correct answer and 0 for a wrong one.
 */
public final class PracticeRecordDao_Impl implements PracticeRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PracticeRecord> __insertionAdapterOfPracticeRecord;

  /**
   * Matches rows only by joinKey and questionBankId; the state and select values of the passed
   * record play no part in which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<PracticeRecord> __deletionAdapterOfPracticeRecord;

  /**
   * Rewrites every column of the row found by the record's own joinKey and questionBankId, so
   * update cannot move a record to a different key pair.
   */
  private final EntityDeletionOrUpdateAdapter<PracticeRecord> __updateAdapterOfPracticeRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PracticeRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPracticeRecord = new EntityInsertionAdapter<PracticeRecord>(__db) {
      @Override
      public String createQuery() {
        // select is an SQL keyword, so it is quoted with backticks here; the read side finds the
        // column by that name.
        return "INSERT OR ABORT INTO `PracticeRecord` (`joinKey`,`questionBankId`,`state`,`select`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeRecord value) {
        if (value.getJoinKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJoinKey());
        }
        // questionBankId and state are plain ints, so they are always bound and never NULL.
        stmt.bindLong(2, value.getQuestionBankId());
        stmt.bindLong(3, value.getState());
        if (value.getSelect() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelect());
        }
      }
    };
    this.__deletionAdapterOfPracticeRecord = new EntityDeletionOrUpdateAdapter<PracticeRecord>(__db) {
      @Override
      public String createQuery() {
        // When no row has this key pair, the delete changes nothing and raises no error.
        return "DELETE FROM `PracticeRecord` WHERE `joinKey` = ? AND `questionBankId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeRecord value) {
        if (value.getJoinKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJoinKey());
        }
        stmt.bindLong(2, value.getQuestionBankId());
      }
    };
    this.__updateAdapterOfPracticeRecord = new EntityDeletionOrUpdateAdapter<PracticeRecord>(__db) {
      @Override
      public String createQuery() {
        // The key values are bound twice from the same getters, at indexes 1 and 2 for SET and 5
        // and 6 for WHERE, so the key columns are written back unchanged.
        return "UPDATE OR ABORT `PracticeRecord` SET `joinKey` = ?,`questionBankId` = ?,`state` = ?,`select` = ? WHERE `joinKey` = ? AND `questionBankId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeRecord value) {
        if (value.getJoinKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJoinKey());
        }
        stmt.bindLong(2, value.getQuestionBankId());
        stmt.bindLong(3, value.getState());
        if (value.getSelect() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelect());
        }
        if (value.getJoinKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJoinKey());
        }
        stmt.bindLong(6, value.getQuestionBankId());
      }
    };
    // The DELETE text is prepared once and reused by every deleteAll call, which acquires it and
    // releases it around its transaction.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PracticeRecord";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PracticeRecord practiceRecord,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A record that breaks a table constraint throws before setTransactionSuccessful, so
          // endTransaction rolls the insert back and the exception reaches the caller; an existing
          // answer is changed through update instead.
          __insertionAdapterOfPracticeRecord.insert(practiceRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PracticeRecord practiceRecord,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the record to the DELETE statement and executes it; the number of rows it
          // removes is not passed back to the caller.
          __deletionAdapterOfPracticeRecord.handle(practiceRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PracticeRecord practiceRecord,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row matches the record's key pair, handle updates nothing and update still
          // completes normally.
          __updateAdapterOfPracticeRecord.handle(practiceRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Resolves to the number of records removed across every join key, since the statement
          // has no WHERE clause.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getByJoinKey(final String joinKey,
      final Continuation<? super List<PracticeRecord>> continuation) {
    final String _sql = "SELECT * FROM PracticeRecord WHERE joinKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which joinKey = ? never matches in SQL, so the result is then an
    // empty list.
    if (joinKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, joinKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PracticeRecord>>() {
      @Override
      public List<PracticeRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop, because the query uses SELECT *;
          // a missing column throws here.
          final int _cursorIndexOfJoinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "joinKey");
          final int _cursorIndexOfQuestionBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionBankId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
          // getCount only sets the starting capacity; an empty cursor yields an empty list, never
          // null.
          final List<PracticeRecord> _result = new ArrayList<PracticeRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PracticeRecord _item;
            final String _tmpJoinKey;
            if (_cursor.isNull(_cursorIndexOfJoinKey)) {
              _tmpJoinKey = null;
            } else {
              _tmpJoinKey = _cursor.getString(_cursorIndexOfJoinKey);
            }
            final int _tmpQuestionBankId;
            _tmpQuestionBankId = _cursor.getInt(_cursorIndexOfQuestionBankId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpSelect;
            if (_cursor.isNull(_cursorIndexOfSelect)) {
              _tmpSelect = null;
            } else {
              _tmpSelect = _cursor.getString(_cursorIndexOfSelect);
            }
            // The list keeps the cursor's row order, and with no ORDER BY in the query that order
            // is whatever SQLite returns.
            _item = new PracticeRecord(_tmpJoinKey,_tmpQuestionBankId,_tmpState,_tmpSelect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object count(final String joinKey, final Continuation<? super Integer> continuation) {
    // Counts every record of the key, whatever its state.
    return countByJoinKey("SELECT count(1) FROM PracticeRecord WHERE joinKey = ?", joinKey, continuation);
  }

  @Override
  public Object countCorrectNum(final String joinKey,
      final Continuation<? super Integer> continuation) {
    // Counts only state = 1; with states 1, 1 and 0 stored for a key, this gives 2, count gives 3
    // and countErrorNum gives 1.
    return countByJoinKey("SELECT count(1) FROM PracticeRecord WHERE joinKey = ? and state = 1", joinKey, continuation);
  }

  @Override
  public Object countErrorNum(final String joinKey,
      final Continuation<? super Integer> continuation) {
    // Counts only state = 0; a state other than 0 or 1 would appear in count but in neither this
    // nor countCorrectNum, so count equals the sum of the two only while every state is 0 or 1.
    return countByJoinKey("SELECT count(1) FROM PracticeRecord WHERE joinKey = ? and state = 0", joinKey, continuation);
  }

  /**
   * Runs a count query whose only argument is the join key; it always yields one row, 0 when none
   * match.
   */
  private Object countByJoinKey(final String _sql, final String joinKey,
      final Continuation<? super Integer> continuation) {
    // Each call takes its own pooled query object, binds the key before execute, and releases it
    // in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (joinKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, joinKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is read by position 0 because its column has no alias to look up by name.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The columns are a String, two ints and a String, which need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
