/*
 * Stores and reads Category rows in the SQLite table `Category` through Room, with one bulk
 * insert, one delete of every row, three row lookups (exact joinKey, parentId, joinKey prefix) and
 * a row-count probe. Each operation wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute together with the caller's Continuation, so callers suspend until the
 * database work finishes. The two writes pass true to execute and open their own transaction; the
 * four reads pass false plus a cancellation signal. The insert adapter and the delete statement
 * are built once in the constructor and reused; each read acquires its own RoomSQLiteQuery and
 * releases it, with its cursor, in a finally block.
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

import com.ixbelix.driving.bean.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CategoryDao by pairing each interface method with fixed SQL; all methods share the
 * one database handle and the two statement holders built in the constructor.
 */
public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Database that every statement, query and transaction in this class runs against; the
   * constructor sets it before building the statement holders, which take it as their argument.
   */
  private final RoomDatabase __db;

  /**
   * Holds one prepared INSERT statement that is rebound for every Category passed to insertAll, so
   * the SQL text is prepared once rather than once per row.
   */
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  /**
   * Holds the prepared DELETE statement; deleteAll must acquire it before use and release it
   * afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The statement holders only take the database here; their SQL comes from createQuery, and the
   * bind positions in the insert adapter must line up with the column list in that SQL.
   */
  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a uniqueness constraint on the table throw instead of
        // replacing the stored row; the column order here fixes the bind positions, so sourceKey
        // is 1, title is 6, mainDesc is 15 and id is 16.
        return "INSERT OR ABORT INTO `Category` (`sourceKey`,`examMultipleScore`,`passMark`,`joinKey`,`subDesc`,`title`,`containData`,`fullMark`,`parentId`,`parentLevel`,`examSingleScore`,`state`,`examTime`,`examCount`,`mainDesc`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Each nullable field is bound as SQL NULL when its getter returns null, and otherwise
        // with bindString or bindLong at the position that matches its column; a Category whose
        // title is null stores NULL at position 6.
        if (value.getSourceKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceKey());
        }
        if (value.getExamMultipleScore() == null) {
          stmt.bindNull(2);
        } else {
          // Integer fields pass through bindLong, so the value is unboxed and widened to long; the
          // null check above is what keeps a null field from reaching this unboxing.
          stmt.bindLong(2, value.getExamMultipleScore());
        }
        if (value.getPassMark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPassMark());
        }
        if (value.getJoinKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJoinKey());
        }
        if (value.getSubDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubDesc());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getContainData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getContainData());
        }
        if (value.getFullMark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFullMark());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getParentId());
        }
        if (value.getParentLevel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getParentLevel());
        }
        if (value.getExamSingleScore() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getExamSingleScore());
        }
        if (value.getState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getState());
        }
        if (value.getExamTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getExamTime());
        }
        if (value.getExamCount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getExamCount());
        }
        if (value.getMainDesc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMainDesc());
        }
        // id is bound with no null check, so every inserted row carries an explicit id value.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DELETE has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM Category";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction and completes with Unit; an empty list runs no
   * insert and commits an empty transaction.
   */
  @Override
  public Object insertAll(final List<Category> categorys,
      final Continuation<? super Unit> continuation) {
    // true marks the Callable as a transactional write for CoroutinesRoom, which runs it off the
    // caller's thread and resumes the continuation with its return value or exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction groups the inserts: if any row throws, for example on an OR ABORT
        // conflict, setTransactionSuccessful is skipped and endTransaction rolls back every row
        // already inserted in this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategory.insert(categorys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs in finally so the transaction is always closed, committing only
          // when setTransactionSuccessful was reached first.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes every row and completes with the number of rows removed.
   */
  @Override
  public Object deleteAll(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction starts and released in finally
        // after the transaction ends, so it is always returned for reuse, even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of affected rows, so a table holding 3
          // categories yields 3 and an empty table yields 0.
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
   * Looks up the row whose joinKey equals the argument and completes with it as a Category, or
   * with null when no row matches.
   */
  @Override
  public Object getByJoinKey(final String joinKey, final Continuation<? super Category> continuation) {
    final String _sql = "SELECT * FROM Category WHERE joinKey = ?";
    // Acquires a query object with room for one argument; call releases it in finally once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and `joinKey = NULL` is never true in SQL, so a null
    // key always completes with null, even if rows with a NULL joinKey exist.
    if (joinKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, joinKey);
    }
    // The cancellation signal lets CoroutinesRoom stop the running query if the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read with no transaction around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        // The cursor is read directly, and every exit from call closes it in the finally block
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read, because SELECT *
          // does not fix their order; a missing column throws rather than reading the wrong field.
          final int _cursorIndexOfSourceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKey");
          final int _cursorIndexOfExamMultipleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "examMultipleScore");
          final int _cursorIndexOfPassMark = CursorUtil.getColumnIndexOrThrow(_cursor, "passMark");
          final int _cursorIndexOfJoinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "joinKey");
          final int _cursorIndexOfSubDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "subDesc");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContainData = CursorUtil.getColumnIndexOrThrow(_cursor, "containData");
          final int _cursorIndexOfFullMark = CursorUtil.getColumnIndexOrThrow(_cursor, "fullMark");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLevel");
          final int _cursorIndexOfExamSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "examSingleScore");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfExamTime = CursorUtil.getColumnIndexOrThrow(_cursor, "examTime");
          final int _cursorIndexOfExamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "examCount");
          final int _cursorIndexOfMainDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDesc");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // _result is assigned on both branches below, so the method returns either one mapped
          // row or null.
          final Category _result;
          // Only the first matching row is mapped; further matches are ignored, and with no ORDER
          // BY which row comes first is left to SQLite.
          if(_cursor.moveToFirst()) {
            final String _tmpSourceKey;
            if (_cursor.isNull(_cursorIndexOfSourceKey)) {
              _tmpSourceKey = null;
            } else {
              _tmpSourceKey = _cursor.getString(_cursorIndexOfSourceKey);
            }
            final Integer _tmpExamMultipleScore;
            // isNull is checked before getInt because getInt on a NULL column gives 0, which would
            // make a missing score look like a real score of 0.
            if (_cursor.isNull(_cursorIndexOfExamMultipleScore)) {
              _tmpExamMultipleScore = null;
            } else {
              _tmpExamMultipleScore = _cursor.getInt(_cursorIndexOfExamMultipleScore);
            }
            final Integer _tmpPassMark;
            if (_cursor.isNull(_cursorIndexOfPassMark)) {
              _tmpPassMark = null;
            } else {
              _tmpPassMark = _cursor.getInt(_cursorIndexOfPassMark);
            }
            final String _tmpJoinKey;
            if (_cursor.isNull(_cursorIndexOfJoinKey)) {
              _tmpJoinKey = null;
            } else {
              _tmpJoinKey = _cursor.getString(_cursorIndexOfJoinKey);
            }
            final String _tmpSubDesc;
            if (_cursor.isNull(_cursorIndexOfSubDesc)) {
              _tmpSubDesc = null;
            } else {
              _tmpSubDesc = _cursor.getString(_cursorIndexOfSubDesc);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Integer _tmpContainData;
            if (_cursor.isNull(_cursorIndexOfContainData)) {
              _tmpContainData = null;
            } else {
              _tmpContainData = _cursor.getInt(_cursorIndexOfContainData);
            }
            final Integer _tmpFullMark;
            if (_cursor.isNull(_cursorIndexOfFullMark)) {
              _tmpFullMark = null;
            } else {
              _tmpFullMark = _cursor.getInt(_cursorIndexOfFullMark);
            }
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final Integer _tmpParentLevel;
            if (_cursor.isNull(_cursorIndexOfParentLevel)) {
              _tmpParentLevel = null;
            } else {
              _tmpParentLevel = _cursor.getInt(_cursorIndexOfParentLevel);
            }
            final Integer _tmpExamSingleScore;
            if (_cursor.isNull(_cursorIndexOfExamSingleScore)) {
              _tmpExamSingleScore = null;
            } else {
              _tmpExamSingleScore = _cursor.getInt(_cursorIndexOfExamSingleScore);
            }
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            final Integer _tmpExamTime;
            if (_cursor.isNull(_cursorIndexOfExamTime)) {
              _tmpExamTime = null;
            } else {
              _tmpExamTime = _cursor.getInt(_cursorIndexOfExamTime);
            }
            final Integer _tmpExamCount;
            if (_cursor.isNull(_cursorIndexOfExamCount)) {
              _tmpExamCount = null;
            } else {
              _tmpExamCount = _cursor.getInt(_cursorIndexOfExamCount);
            }
            final String _tmpMainDesc;
            if (_cursor.isNull(_cursorIndexOfMainDesc)) {
              _tmpMainDesc = null;
            } else {
              _tmpMainDesc = _cursor.getString(_cursorIndexOfMainDesc);
            }
            final int _tmpId;
            // id is read with no NULL check and stored as a primitive int, unlike the boxed
            // nullable fields above.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The constructor arguments follow the same order as the INSERT column list, sourceKey
            // first and id last.
            _result = new Category(_tmpSourceKey,_tmpExamMultipleScore,_tmpPassMark,_tmpJoinKey,_tmpSubDesc,_tmpTitle,_tmpContainData,_tmpFullMark,_tmpParentId,_tmpParentLevel,_tmpExamSingleScore,_tmpState,_tmpExamTime,_tmpExamCount,_tmpMainDesc,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query object released on every path, including when
          // column lookup or mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every row whose parentId equals the argument, as a list that is empty when nothing
   * matches.
   */
  @Override
  public Object listByParentId(final int parentId,
      final Continuation<? super List<Category>> continuation) {
    final String _sql = "SELECT * FROM Category WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // parentId is a primitive int, so it is always bound as a number; rows whose stored parentId
    // is NULL can never match.
    _statement.bindLong(_argIndex, parentId);
    // Cancelling the calling coroutine signals this query to stop, the same way as in the other
    // reads.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        // Plain read outside a transaction, with the cursor closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved by name once, then reused for every row in the loop
          // below.
          final int _cursorIndexOfSourceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKey");
          final int _cursorIndexOfExamMultipleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "examMultipleScore");
          final int _cursorIndexOfPassMark = CursorUtil.getColumnIndexOrThrow(_cursor, "passMark");
          final int _cursorIndexOfJoinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "joinKey");
          final int _cursorIndexOfSubDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "subDesc");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContainData = CursorUtil.getColumnIndexOrThrow(_cursor, "containData");
          final int _cursorIndexOfFullMark = CursorUtil.getColumnIndexOrThrow(_cursor, "fullMark");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLevel");
          final int _cursorIndexOfExamSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "examSingleScore");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfExamTime = CursorUtil.getColumnIndexOrThrow(_cursor, "examTime");
          final int _cursorIndexOfExamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "examCount");
          final int _cursorIndexOfMainDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDesc");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized from the cursor's row count so it does not grow while rows are
          // added.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once; zero rows
          // leave the list empty and the method never returns null.
          while(_cursor.moveToNext()) {
            final Category _item;
            final String _tmpSourceKey;
            if (_cursor.isNull(_cursorIndexOfSourceKey)) {
              _tmpSourceKey = null;
            } else {
              _tmpSourceKey = _cursor.getString(_cursorIndexOfSourceKey);
            }
            final Integer _tmpExamMultipleScore;
            // Each nullable column is checked with isNull first, so a stored NULL stays null
            // instead of becoming 0 or an empty value.
            if (_cursor.isNull(_cursorIndexOfExamMultipleScore)) {
              _tmpExamMultipleScore = null;
            } else {
              _tmpExamMultipleScore = _cursor.getInt(_cursorIndexOfExamMultipleScore);
            }
            final Integer _tmpPassMark;
            if (_cursor.isNull(_cursorIndexOfPassMark)) {
              _tmpPassMark = null;
            } else {
              _tmpPassMark = _cursor.getInt(_cursorIndexOfPassMark);
            }
            final String _tmpJoinKey;
            if (_cursor.isNull(_cursorIndexOfJoinKey)) {
              _tmpJoinKey = null;
            } else {
              _tmpJoinKey = _cursor.getString(_cursorIndexOfJoinKey);
            }
            final String _tmpSubDesc;
            if (_cursor.isNull(_cursorIndexOfSubDesc)) {
              _tmpSubDesc = null;
            } else {
              _tmpSubDesc = _cursor.getString(_cursorIndexOfSubDesc);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Integer _tmpContainData;
            if (_cursor.isNull(_cursorIndexOfContainData)) {
              _tmpContainData = null;
            } else {
              _tmpContainData = _cursor.getInt(_cursorIndexOfContainData);
            }
            final Integer _tmpFullMark;
            if (_cursor.isNull(_cursorIndexOfFullMark)) {
              _tmpFullMark = null;
            } else {
              _tmpFullMark = _cursor.getInt(_cursorIndexOfFullMark);
            }
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final Integer _tmpParentLevel;
            if (_cursor.isNull(_cursorIndexOfParentLevel)) {
              _tmpParentLevel = null;
            } else {
              _tmpParentLevel = _cursor.getInt(_cursorIndexOfParentLevel);
            }
            final Integer _tmpExamSingleScore;
            if (_cursor.isNull(_cursorIndexOfExamSingleScore)) {
              _tmpExamSingleScore = null;
            } else {
              _tmpExamSingleScore = _cursor.getInt(_cursorIndexOfExamSingleScore);
            }
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            final Integer _tmpExamTime;
            if (_cursor.isNull(_cursorIndexOfExamTime)) {
              _tmpExamTime = null;
            } else {
              _tmpExamTime = _cursor.getInt(_cursorIndexOfExamTime);
            }
            final Integer _tmpExamCount;
            if (_cursor.isNull(_cursorIndexOfExamCount)) {
              _tmpExamCount = null;
            } else {
              _tmpExamCount = _cursor.getInt(_cursorIndexOfExamCount);
            }
            final String _tmpMainDesc;
            if (_cursor.isNull(_cursorIndexOfMainDesc)) {
              _tmpMainDesc = null;
            } else {
              _tmpMainDesc = _cursor.getString(_cursorIndexOfMainDesc);
            }
            final int _tmpId;
            // id is read with getInt and no NULL check, as in getByJoinKey.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Arguments go in the same order as the INSERT column list.
            _item = new Category(_tmpSourceKey,_tmpExamMultipleScore,_tmpPassMark,_tmpJoinKey,_tmpSubDesc,_tmpTitle,_tmpContainData,_tmpFullMark,_tmpParentId,_tmpParentLevel,_tmpExamSingleScore,_tmpState,_tmpExamTime,_tmpExamCount,_tmpMainDesc,_tmpId);
            // Rows are appended in the order the cursor returns them; with no ORDER BY that order
            // is left to SQLite.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally covers both a normal return and
          // an exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the rows whose joinKey starts with the argument and has at least one more character
   * after it.
   */
  @Override
  public Object listSubByJoinKey(final String joinKey,
      final Continuation<? super List<Category>> continuation) {
    // The pattern is the argument followed by '_%': '_' needs exactly one character and '%' any
    // number more. For joinKey "A1" the pattern "A1_%" matches "A1B" and "A12x" but not "A1"
    // itself. Any '_' or '%' inside the argument also acts as a wildcard, and SQLite's LIKE
    // ignores case for ASCII letters by default.
    final String _sql = "SELECT * FROM Category WHERE joinKey like ? || '_%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes `NULL || '_%'` NULL, and LIKE against NULL matches no row, so null
    // input completes with an empty list.
    if (joinKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, joinKey);
    }
    // The signal lets a cancelled coroutine stop the pattern scan.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        // Plain read outside a transaction; the cursor is closed and the query released in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query and reused for every row.
          final int _cursorIndexOfSourceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKey");
          final int _cursorIndexOfExamMultipleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "examMultipleScore");
          final int _cursorIndexOfPassMark = CursorUtil.getColumnIndexOrThrow(_cursor, "passMark");
          final int _cursorIndexOfJoinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "joinKey");
          final int _cursorIndexOfSubDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "subDesc");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContainData = CursorUtil.getColumnIndexOrThrow(_cursor, "containData");
          final int _cursorIndexOfFullMark = CursorUtil.getColumnIndexOrThrow(_cursor, "fullMark");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLevel");
          final int _cursorIndexOfExamSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "examSingleScore");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfExamTime = CursorUtil.getColumnIndexOrThrow(_cursor, "examTime");
          final int _cursorIndexOfExamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "examCount");
          final int _cursorIndexOfMainDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDesc");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized from the row count, and zero matches give an empty list rather
          // than null.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          // Each row is mapped with the same null handling as the other reads: isNull first for
          // every nullable column, then getString or getInt.
          while(_cursor.moveToNext()) {
            final Category _item;
            final String _tmpSourceKey;
            if (_cursor.isNull(_cursorIndexOfSourceKey)) {
              _tmpSourceKey = null;
            } else {
              _tmpSourceKey = _cursor.getString(_cursorIndexOfSourceKey);
            }
            final Integer _tmpExamMultipleScore;
            if (_cursor.isNull(_cursorIndexOfExamMultipleScore)) {
              _tmpExamMultipleScore = null;
            } else {
              _tmpExamMultipleScore = _cursor.getInt(_cursorIndexOfExamMultipleScore);
            }
            final Integer _tmpPassMark;
            if (_cursor.isNull(_cursorIndexOfPassMark)) {
              _tmpPassMark = null;
            } else {
              _tmpPassMark = _cursor.getInt(_cursorIndexOfPassMark);
            }
            final String _tmpJoinKey;
            if (_cursor.isNull(_cursorIndexOfJoinKey)) {
              _tmpJoinKey = null;
            } else {
              _tmpJoinKey = _cursor.getString(_cursorIndexOfJoinKey);
            }
            final String _tmpSubDesc;
            if (_cursor.isNull(_cursorIndexOfSubDesc)) {
              _tmpSubDesc = null;
            } else {
              _tmpSubDesc = _cursor.getString(_cursorIndexOfSubDesc);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Integer _tmpContainData;
            if (_cursor.isNull(_cursorIndexOfContainData)) {
              _tmpContainData = null;
            } else {
              _tmpContainData = _cursor.getInt(_cursorIndexOfContainData);
            }
            final Integer _tmpFullMark;
            if (_cursor.isNull(_cursorIndexOfFullMark)) {
              _tmpFullMark = null;
            } else {
              _tmpFullMark = _cursor.getInt(_cursorIndexOfFullMark);
            }
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final Integer _tmpParentLevel;
            if (_cursor.isNull(_cursorIndexOfParentLevel)) {
              _tmpParentLevel = null;
            } else {
              _tmpParentLevel = _cursor.getInt(_cursorIndexOfParentLevel);
            }
            final Integer _tmpExamSingleScore;
            if (_cursor.isNull(_cursorIndexOfExamSingleScore)) {
              _tmpExamSingleScore = null;
            } else {
              _tmpExamSingleScore = _cursor.getInt(_cursorIndexOfExamSingleScore);
            }
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            final Integer _tmpExamTime;
            if (_cursor.isNull(_cursorIndexOfExamTime)) {
              _tmpExamTime = null;
            } else {
              _tmpExamTime = _cursor.getInt(_cursorIndexOfExamTime);
            }
            final Integer _tmpExamCount;
            if (_cursor.isNull(_cursorIndexOfExamCount)) {
              _tmpExamCount = null;
            } else {
              _tmpExamCount = _cursor.getInt(_cursorIndexOfExamCount);
            }
            final String _tmpMainDesc;
            if (_cursor.isNull(_cursorIndexOfMainDesc)) {
              _tmpMainDesc = null;
            } else {
              _tmpMainDesc = _cursor.getString(_cursorIndexOfMainDesc);
            }
            final int _tmpId;
            // id is read with getInt and no NULL check, as in the other reads.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Arguments follow the INSERT column order, so changing the column order means
            // changing every mapper and the bind positions together.
            _item = new Category(_tmpSourceKey,_tmpExamMultipleScore,_tmpPassMark,_tmpJoinKey,_tmpSubDesc,_tmpTitle,_tmpContainData,_tmpFullMark,_tmpParentId,_tmpParentLevel,_tmpExamSingleScore,_tmpState,_tmpExamTime,_tmpExamCount,_tmpMainDesc,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and query object are freed whether the loop finishes or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Completes with the total number of Category rows, for example 0 for an empty table, so callers
   * can test whether any data has been stored.
   */
  @Override
  public Object existData(final Continuation<? super Integer> continuation) {
    // count(1) folds the whole table into one result row, so the value is the full row count, for
    // example 42 when 42 rows exist.
    final String _sql = "SELECT count(1) FROM Category limit 1";
    // The query takes no arguments, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine stop the count.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Read outside a transaction, with the cursor and query released in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query always returns one row, so the null branch below is reached only if
          // the cursor is empty.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count column has no name, so it is read by position 0; isNull keeps a NULL value
            // distinct from a count of 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen on every path, as in the other
          // reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because no column of this table needs a Room type converter; the stored
   * fields are Strings, nullable Integers and an int id.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
