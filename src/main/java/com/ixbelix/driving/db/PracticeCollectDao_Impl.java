/*
 * Stores and reads PracticeCollect rows, each a pair of joinKey and questionBankId, in a SQLite
 * table through Room, and returns each operation as a suspending call. The three writes (insert,
 * delete, deleteAll) run their statement inside an explicit transaction on Room's write path. The
 * four reads bind joinKey into a pooled query, run it with a cancellation signal, and map the
 * cursor to entities, ids or one count. The insert, delete and delete-all statements are built
 * once in the constructor and shared by all calls against the one RoomDatabase passed in.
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

import com.ixbelix.driving.bean.PracticeCollect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PracticeCollectDao_Impl implements PracticeCollectDao {
  /**
   * Every adapter, shared statement and query runs against this database, and CoroutinesRoom uses
   * it to pick the executor that runs each call.
   */
  private final RoomDatabase db;

  /**
   * Uses INSERT OR ABORT, so a constraint violation throws out of insert, and that call's
   * transaction then rolls back.
   */
  private final EntityInsertionAdapter<PracticeCollect> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PracticeCollect> deletionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only records SQL text and binding logic; no database work happens until one of the methods
   * runs.
   */
  public PracticeCollectDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PracticeCollect>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PracticeCollect` (`joinKey`,`questionBankId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeCollect value) {
        // A null joinKey is bound as SQL NULL, while questionBankId is a primitive and is always
        // bound as a long.
        if (value.getJoinKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJoinKey());
        }
        stmt.bindLong(2, value.getQuestionBankId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PracticeCollect>(__db) {
      @Override
      public String createQuery() {
        // Both columns must match, so a row whose joinKey is NULL can never be removed by delete,
        // because = NULL is never true; deleteAll still clears it.
        return "DELETE FROM `PracticeCollect` WHERE `joinKey` = ? AND `questionBankId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeCollect value) {
        if (value.getJoinKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJoinKey());
        }
        stmt.bindLong(2, value.getQuestionBankId());
      }
    };
    // One statement object is reused across calls, so each use must pair acquire with release.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PracticeCollect";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PracticeCollect practiceCollect,
      Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction path, and begin, commit and end then
    // wrap the single insert.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(practiceCollect);
          // Marked successful only after the insert returns; if it throws, this line is skipped
          // and endTransaction rolls the write back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PracticeCollect practiceCollect,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns a row count that is ignored here, so deleting a pair that is not stored
          // finishes without error.
          deletionAdapter.handle(practiceCollect);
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
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
          // Returns the number of rows removed, for example 3 when three rows existed and 0 on an
          // empty table.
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
      Continuation<? super List<PracticeCollect>> continuation) {
    // Binding null here returns an empty list, since joinKey = NULL never matches a row.
    // The table has no id column; its rowid grows with each insert, so rowid desc is newest first.
    final String _sql = "SELECT * FROM PracticeCollect WHERE joinKey = ? ORDER BY rowid desc";
    // Takes a pooled query with one argument slot; the finally block in the callable returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (joinKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, joinKey);
    }
    // Cancelling the calling coroutine signals this, which can stop a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads pass false, so they run without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<PracticeCollect>>() {
      @Override
      public List<PracticeCollect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter; a missing column throws.
          final int _cursorIndexOfJoinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "joinKey");
          final int _cursorIndexOfQuestionBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionBankId");
          // Sized from the row count; when nothing matches, the result is an empty list, not null.
          final List<PracticeCollect> _result = new ArrayList<PracticeCollect>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PracticeCollect _item;
            final String _tmpJoinKey;
            if (_cursor.isNull(_cursorIndexOfJoinKey)) {
              _tmpJoinKey = null;
            } else {
              _tmpJoinKey = _cursor.getString(_cursorIndexOfJoinKey);
            }
            final int _tmpQuestionBankId;
            _tmpQuestionBankId = _cursor.getInt(_cursorIndexOfQuestionBankId);
            _item = new PracticeCollect(_tmpJoinKey,_tmpQuestionBankId);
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
    // Uses the same filter and order as getByJoinKey: ids 5, 9 and 2 inserted in that order come
    // back as [2, 9, 5].
    final String _sql = "SELECT questionBankId FROM PracticeCollect WHERE joinKey = ? ORDER BY rowid desc";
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
            // Keeps a NULL column as a null element rather than converting it to a number.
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
    // count(1) returns one row even when nothing matches, so a joinKey with no rows, or a null
    // joinKey, gives 0.
    final String _sql = "SELECT count(1) FROM PracticeCollect WHERE joinKey = ?";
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
          // Reads that one row, for example 4 when four rows share the joinKey; the null branches
          // cover a missing row or a NULL value.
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
    // The result is a count, not a boolean: 0 means the pair is absent, and any value above 0
    // means at least one matching row exists.
    final String _sql = "SELECT count(1) FROM PracticeCollect WHERE joinKey = ? and questionBankId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (joinKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, joinKey);
    }
    _argIndex = 2;
    // The int id is widened to a long to fill the second slot.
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
   * Returns no converter classes, since both columns bind directly as a String and an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
