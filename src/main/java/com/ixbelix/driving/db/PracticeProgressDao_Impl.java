/*
 * Reads and writes practice progress rows through Room. Each write runs in its own database
 * transaction on Room's coroutine executor, and each read runs as a plain query. The constructor
 * prepares one insert adapter and two reusable statements against the given database. insert,
 * updateCurrentPosition and deleteAll acquire these, bind arguments, execute and release them,
 * while getByJoinKey takes a pooled query object on every call. Every method returns Object
 * because it implements a Kotlin suspend function, so the real result is handed to the
 * Continuation when the work finishes.
 */
package com.ixbelix.driving.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixbelix.driving.bean.PracticeProgress;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the PracticeProgress table, one row per join key. questionBankIds is kept
 * as one text column through ConverterIntList.
 */
public final class PracticeProgressDao_Impl implements PracticeProgressDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PracticeProgress> __insertionAdapterOfPracticeProgress;

  /**
   * One converter instance serves both the insert binding and getByJoinKey, so the list column is
   * written and read back by the same mapping.
   */
  private final ConverterIntList __converterIntList = new ConverterIntList();

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentPosition;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PracticeProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPracticeProgress = new EntityInsertionAdapter<PracticeProgress>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a table constraint makes the statement throw instead of
        // replacing or skipping the stored row, and insert then rolls back; an existing row's
        // position is moved with updateCurrentPosition instead.
        return "INSERT OR ABORT INTO `PracticeProgress` (`joinKey`,`questionBankIds`,`currentPosition`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeProgress value) {
        if (value.getJoinKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJoinKey());
        }
        final String _tmp;
        _tmp = __converterIntList.objectToString(value.getQuestionBankIds());
        // When the converter returns null for the list, column 2 is bound to SQL NULL rather than
        // to a text value.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // currentPosition is a nullable Integer and is unboxed only after this check, so a missing
        // position is stored as NULL instead of throwing on unboxing.
        if (value.getCurrentPosition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCurrentPosition());
        }
      }
    };
    // The UPDATE text is prepared once and shared; each call acquires it, binds fresh arguments
    // and must release it so the next call can reuse it.
    this.__preparedStmtOfUpdateCurrentPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PracticeProgress SET currentPosition = ? WHERE joinKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PracticeProgress";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PracticeProgress practiceProgress,
      final Continuation<? super Unit> continuation) {
    // true runs the callable in Room's transaction context; the explicit begin,
    // setTransactionSuccessful and end below commit only when insert returns, so an exception
    // leaves no row behind.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPracticeProgress.insert(practiceProgress);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Resolves to the number of rows changed, 0 when no progress row exists for the key.
   */
  @Override
  public Object updateCurrentPosition(final String joinKey, final int currentPosition,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Arguments are bound by position: index 1 is the new position and index 2 the key,
        // matching the order of the two ? marks in the UPDATE text.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentPosition.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, currentPosition);
        _argIndex = 2;
        // A null key binds NULL, and joinKey = NULL is never true in SQL, so no row changes and
        // the call resolves to 0.
        if (joinKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, joinKey);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released in finally after the transaction ends, so a failing update still hands the
          // statement back for reuse.
          __preparedStmtOfUpdateCurrentPosition.release(_stmt);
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
          // Resolves to the number of rows removed; three stored keys give 3 and an empty table
          // gives 0.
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

  /**
   * Resolves to the progress row of the key, or to null when none is stored.
   */
  @Override
  public Object getByJoinKey(final String joinKey,
      final Continuation<? super PracticeProgress> continuation) {
    final String _sql = "SELECT * FROM PracticeProgress WHERE joinKey = ?";
    // The query object comes from Room's pool and is bound here, before execute, so the key is
    // fixed at call time; it goes back to the pool after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (joinKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, joinKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PracticeProgress>() {
      @Override
      public PracticeProgress call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *; a missing column throws
          // here rather than reading a wrong index.
          final int _cursorIndexOfJoinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "joinKey");
          final int _cursorIndexOfQuestionBankIds = CursorUtil.getColumnIndexOrThrow(_cursor, "questionBankIds");
          final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPosition");
          final PracticeProgress _result;
          // Only the first row is mapped; any further rows for the same key would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpJoinKey;
            if (_cursor.isNull(_cursorIndexOfJoinKey)) {
              _tmpJoinKey = null;
            } else {
              _tmpJoinKey = _cursor.getString(_cursorIndexOfJoinKey);
            }
            final List<Integer> _tmpQuestionBankIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfQuestionBankIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQuestionBankIds);
            }
            _tmpQuestionBankIds = __converterIntList.stringToObject(_tmp);
            final Integer _tmpCurrentPosition;
            // A NULL currentPosition comes back as a null Integer, so callers must check it rather
            // than assume 0.
            if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
              _tmpCurrentPosition = null;
            } else {
              _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
            }
            _result = new PracticeProgress(_tmpJoinKey,_tmpQuestionBankIds,_tmpCurrentPosition);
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
   * ConverterIntList is created here, not provided to the builder, so none is required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
