/*
 * Holds an owner, a payload and a long amount, and each interface method casts owner and payload
 * to its own types. apply_2 adds a dropped-event count to the log_event_dropped row for one source
 * and reason, inserting the row when none exists. execute stores a next time for a callback, s
 * passes amount to fetchHandler.b, and v queues a delayed focus action.
 */
package app.work;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

import eb.Task;

import java.util.HashMap;
import java.util.Map;

public final class EventDropRecorder implements h3.g_2, s9.a, r9.h_2, eb.b_2 {
   public final Object owner;
   public final Object payload;
   public final long amount;

   public EventDropRecorder(long amount, Object owner, Object payload) {
      this.owner = owner;
      this.payload = payload;
      this.amount = amount;
   }

   /**
    * The same fields in a different argument order, for the fetch path that s serves.
    */
   public EventDropRecorder(xe.h_2 fetchHandler, long amount, HashMap payload) {
      this.owner = fetchHandler;
      this.amount = amount;
      this.payload = payload;
   }

   @Override
   public final Object apply_2(Object db) {
      String[] selectionArgs = new String[2];
      String logSource = (String)this.owner;
      selectionArgs[0] = logSource;
      LogEventDropped$Reason eventDropReason = (LogEventDropped$Reason)this.payload;
      SQLiteDatabase database = (SQLiteDatabase)db;
      i9.b_2 encoding = r9.j_2.X;
      selectionArgs[1] = Integer.toString(eventDropReason.a);
      // A row for this exact source and reason code decides between insert and update, with
      // kd.b_2(10) reading the query result.
      boolean exists = (Boolean)r9.j_2.j(
         database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", selectionArgs), new kd.b_2(10)
      );
      long count = this.amount;
      int reasonCode = eventDropReason.a;
      if (!exists) {
         ContentValues values = new ContentValues();
         values.put("log_source", logSource);
         values.put("reason", reasonCode);
         values.put("events_dropped_count", count);
         database.insert("log_event_dropped", null, values);
      } else {
         // The existing count is raised in place, so repeated drops add up. For example, 3 and
         // then 2 for the same pair leaves 5.
         StringBuilder sql = new StringBuilder("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ");
         database.execSQL(sql.append(count).append(" WHERE log_source = ? AND reason = ?").toString(), new String[]{logSource, Integer.toString(reasonCode)});
      }

      return null;
   }

   @Override
   public final Object execute() {
      q9.h_2 uploader = (q9.h_2)this.owner;
      l9.i_2 callback = (l9.i_2)this.payload;
      // The next time is the current reading of uploader.g plus amount, stored for the callback
      // through e_2.
      long nextTime = ((t9.b_2)uploader.g).a() + this.amount;
      r9.j_2 store = (r9.j_2)uploader.c;
      store.getClass();
      store.e(new e_2(nextTime, callback));
      return null;
   }

   @Override
   public final Object s(Task task) {
      xe.h_2 fetchHandler = (xe.h_2)this.owner;
      Map customHeaders = (Map)this.payload;
      int[] table = xe.h_2.j;
      // Same call as kind 16 in DispatchAdapter.s, but with amount as the first argument instead
      // of zero.
      return fetchHandler.b(this.amount, task, customHeaders);
   }

   @Override
   public final Object v(androidx.concurrent.futures.b_2 completer) {
      f1 focusControl = (f1)this.owner;
      y.u_2 action = (y.u_2)this.payload;
      long delayMs = this.amount;
      focusControl.getClass();
      // delayMs, the action and the completer go to d1_2, which runs on focusControl.b's executor.
      d1_2 delayRunnable = new d1_2(delayMs, focusControl, action, completer);
      focusControl.b.execute(delayRunnable);
      return "startFocusAndMetering";
   }
}
