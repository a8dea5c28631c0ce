/*
 * Keeps PracticeError rows, pairs of joinKey and questionBankId, in a Room-backed SQLite table,
 * and returns each operation as a suspending call. Insert, delete and deleteAll each wrap one
 * statement in a begin, commit and end transaction on Room's write path. Each read binds joinKey
 * into a pooled query that carries a cancellation signal, then turns the cursor into entities, ids
 * or a count. The prepared write statements are created once per instance in the constructor, and
 * every call shares them.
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

import com.ixbelix.driving.bean.PracticeError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PracticeErrorDao_Impl implements PracticeErrorDao {
  /**
   * This single database backs all statements and queries, and it lets CoroutinesRoom choose the
   * executor for each suspending call.
   */
  private final RoomDatabase db;

  /**
   * OR ABORT makes a constraint violation throw out of insert instead of being ignored or
   * replaced.
   */
  private final EntityInsertionAdapter<PracticeError> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PracticeError> deletionAdapter;

  /**
   * This one reusable statement is handed out by acquire and must be returned by release.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public PracticeErrorDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PracticeError>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PracticeError` (`joinKey`,`questionBankId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeError value) {
        // SQL NULL stands in for a null joinKey; the int questionBankId is always bound as a long.
        if (value.getJoinKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJoinKey());
        }
        stmt.bindLong(2, value.getQuestionBankId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PracticeError>(__db) {
      @Override
      public String createQuery() {
        // Matching uses = on both columns, so a stored row with a NULL joinKey is never deleted
        // here, only by deleteAll.
        return "DELETE FROM `PracticeError` WHERE `joinKey` = ? AND `questionBankId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeError value) {
        if (value.getJoinKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJoinKey());
        }
        stmt.bindLong(2, value.getQuestionBankId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PracticeError";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PracticeError practiceError, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert commit only after setTransactionSuccessful
        // runs.
        db.beginTransaction();
        try {
          insertionAdapter.insert(practiceError);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits if the insert succeeded; otherwise rolls it back before the exception leaves
          // the callable.
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PracticeError practiceError, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The affected-row count is dropped, so deleting a pair that is not stored is silently a
          // no-op.
          deletionAdapter.handle(practiceError);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Taken before the transaction begins and released in finally, so the statement is
        // returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
          // Gives the number of deleted rows, for example 7 for a table with seven rows, or 0 when
          // the table is empty.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getByJoinKey(final String joinKey,
      Continuation<? super List<PracticeError>> continuation) {
    // A null joinKey yields an empty list, since = never matches NULL.
    // The table has no id column; its rowid grows with each insert, so rowid desc is newest first.
    final String _sql = "SELECT * FROM PracticeError WHERE joinKey = ? ORDER BY rowid desc";
    // Borrows a one-slot query from the pool; the finally block in the callable releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (joinKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, joinKey);
    }
    // Ties the query to coroutine cancellation so an abandoned read can be stopped.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<PracticeError>>() {
      @Override
      public List<PracticeError> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are resolved by column name up front, and a missing column throws before any
          // row is read.
          final int _cursorIndexOfJoinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "joinKey");
          final int _cursorIndexOfQuestionBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionBankId");
          // Starts with capacity for every row; with no matches the result is an empty list.
          final List<PracticeError> _result = new ArrayList<PracticeError>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PracticeError _item;
            final String _tmpJoinKey;
            if (_cursor.isNull(_cursorIndexOfJoinKey)) {
              _tmpJoinKey = null;
            } else {
              _tmpJoinKey = _cursor.getString(_cursorIndexOfJoinKey);
            }
            final int _tmpQuestionBankId;
            _tmpQuestionBankId = _cursor.getInt(_cursorIndexOfQuestionBankId);
            _item = new PracticeError(_tmpJoinKey,_tmpQuestionBankId);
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
  public Object getQuestionBankIdByJoinKey(final String joinKey,
      Continuation<? super List<Integer>> continuation) {
    // Newest first, like getByJoinKey: inserting ids 11, 4 and 8 in that order returns [8, 4, 11].
    final String _sql = "SELECT questionBankId FROM PracticeError WHERE joinKey = ? ORDER BY rowid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (joinKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, joinKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL id is kept as a null element rather than being turned into a number.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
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
  public Object count(final String joinKey, Continuation<? super Integer> continuation) {
    // The aggregate yields one row even with no matches, so an unknown or null joinKey gives 0.
    final String _sql = "SELECT count(1) FROM PracticeError WHERE joinKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (joinKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, joinKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // Takes the single aggregate row, for example 2 when two rows share the joinKey; the
          // null branches handle a missing row or NULL.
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

  @Override
  public Object exist(final String joinKey, final int questionBankId,
      Continuation<? super Integer> continuation) {
    // Counts rows that match both values: 0 means the pair is absent, and a positive count means
    // it is present.
    final String _sql = "SELECT count(1) FROM PracticeError WHERE joinKey = ? and questionBankId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (joinKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, joinKey);
    }
    _argIndex = 2;
    // Fills the second slot with the id after joinKey has filled the first.
    _statement.bindLong(_argIndex, questionBankId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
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
   * Reports no type converters, as both columns map directly to a String and an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
