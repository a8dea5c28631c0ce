/*
 * Loads, clears and fetches the stored question bank through Room. insertAll writes a whole list
 * in one transaction, deleteAll empties the table, and existData reports how many rows are stored.
 * listByInId builds an IN query sized to the id list it is given, and listById forwards to the
 * body declared on the QuestionBankDao interface. Writes run in transactions on Room's coroutine
 * executor and reads as plain queries, each result handed to the Continuation of the Kotlin
 * suspend function it implements.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixbelix.driving.bean.QuestionBank;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the QuestionBank table. Only the constructor's stored fields (mainDesc to
 * smallUrl, id) are columns; practiceRecord, answerArr and multiple are filled at run time.
 */
public final class QuestionBankDao_Impl implements QuestionBankDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuestionBank> __insertionAdapterOfQuestionBank;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuestionBankDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionBank = new EntityInsertionAdapter<QuestionBank>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the bind indexes below, 1 for mainDesc through 10 for
        // id; changing one without the other stores values in the wrong columns.
        return "INSERT OR ABORT INTO `QuestionBank` (`mainDesc`,`question`,`items`,`answers`,`bestAnswer`,`type`,`originalId`,`largeUrl`,`smallUrl`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionBank value) {
        if (value.getMainDesc() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMainDesc());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        if (value.getItems() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItems());
        }
        if (value.getAnswers() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswers());
        }
        if (value.getBestAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBestAnswer());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getOriginalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalId());
        }
        if (value.getLargeUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLargeUrl());
        }
        if (value.getSmallUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSmallUrl());
        }
        // id is a plain int, so it is always bound and each row keeps the id set on its object;
        // under OR ABORT, a row that breaks a table constraint makes the insert throw.
        stmt.bindLong(10, value.getId());
      }
    };
    // The DELETE text is prepared once and reused by every deleteAll call, which acquires it
    // before its transaction and releases it in finally.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestionBank";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<QuestionBank> questionBanks,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter inserts the list element by element inside this one transaction. If any
          // element throws, setTransactionSuccessful is skipped and endTransaction rolls back
          // every row of the batch, so the table never keeps half a list. An empty list inserts
          // nothing and commits.
          __insertionAdapterOfQuestionBank.insert(questionBanks);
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
          // Resolves to the number of questions removed, 0 on an empty table.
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
   * Binds one variable per id, so callers keep the list under SQLite's limit (listById does).
   */
  @Override
  public Object listByInId(final List<Integer> id,
      final Continuation<? super List<QuestionBank>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM QuestionBank WHERE id IN (");
    final int _inputSize = id.size();
    // One ? is added per element: for ids [4, 9, 15] the SQL becomes SELECT * FROM QuestionBank
    // WHERE id IN (?,?,?), with 4, 9 and 15 bound at indexes 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding happens now, before execute, so changing the list after this call does not alter the
    // query; a null element binds NULL, which matches no row.
    for (Integer _item : id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuestionBank>>() {
      @Override
      public List<QuestionBank> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * again, so each column is found by name once before the loop, and any lookup
          // throws if the table lacks that column.
          final int _cursorIndexOfMainDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDesc");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
          final int _cursorIndexOfBestAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "bestAnswer");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOriginalId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalId");
          final int _cursorIndexOfLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "largeUrl");
          final int _cursorIndexOfSmallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "smallUrl");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<QuestionBank> _result = new ArrayList<QuestionBank>(_cursor.getCount());
          // Rows come back once each, in SQLite's order and not in the order of the id list.
          // Duplicate ids yield a single row, and ids with no row are simply absent, so the result
          // can be shorter than the input.
          while(_cursor.moveToNext()) {
            final QuestionBank _item_1;
            final String _tmpMainDesc;
            if (_cursor.isNull(_cursorIndexOfMainDesc)) {
              _tmpMainDesc = null;
            } else {
              _tmpMainDesc = _cursor.getString(_cursorIndexOfMainDesc);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpItems;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmpItems = null;
            } else {
              _tmpItems = _cursor.getString(_cursorIndexOfItems);
            }
            final String _tmpAnswers;
            if (_cursor.isNull(_cursorIndexOfAnswers)) {
              _tmpAnswers = null;
            } else {
              _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers);
            }
            final String _tmpBestAnswer;
            if (_cursor.isNull(_cursorIndexOfBestAnswer)) {
              _tmpBestAnswer = null;
            } else {
              _tmpBestAnswer = _cursor.getString(_cursorIndexOfBestAnswer);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpOriginalId;
            if (_cursor.isNull(_cursorIndexOfOriginalId)) {
              _tmpOriginalId = null;
            } else {
              _tmpOriginalId = _cursor.getString(_cursorIndexOfOriginalId);
            }
            final String _tmpLargeUrl;
            if (_cursor.isNull(_cursorIndexOfLargeUrl)) {
              _tmpLargeUrl = null;
            } else {
              _tmpLargeUrl = _cursor.getString(_cursorIndexOfLargeUrl);
            }
            final String _tmpSmallUrl;
            if (_cursor.isNull(_cursorIndexOfSmallUrl)) {
              _tmpSmallUrl = null;
            } else {
              _tmpSmallUrl = _cursor.getString(_cursorIndexOfSmallUrl);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The arguments follow the constructor's parameter order, with mainDesc first and id
            // last, matching the ten stored columns.
            _item_1 = new QuestionBank(_tmpMainDesc,_tmpQuestion,_tmpItems,_tmpAnswers,_tmpBestAnswer,_tmpType,_tmpOriginalId,_tmpLargeUrl,_tmpSmallUrl,_tmpId);
            _result.add(_item_1);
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
  public Object existData(final Continuation<? super Integer> continuation) {
    // count(1) always yields exactly one row and limit 1 caps only result rows, so the value is
    // the total number of rows rather than a 0 or 1 flag: 500 stored questions give 500 and an
    // empty table gives 0.
    final String _sql = "SELECT count(1) FROM QuestionBank limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count is read by position 0 because its column has no alias to look up by name.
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
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Kotlin compiles the interface's default method into QuestionBankDao.DefaultImpls; this
   * delegates to it as Room's generated code does.
   */
  @Override
  public Object listById(final List<Integer> id,
      final Continuation<? super List<QuestionBank>> continuation) {
    return QuestionBankDao.DefaultImpls.listById(QuestionBankDao_Impl.this, id, continuation);
  }

  /**
   * Every stored column is a String or an int, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
