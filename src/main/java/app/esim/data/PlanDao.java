/*
 * Exposes plan reads and writes on a Room database as suspending calls, each handed to
 * CoroutinesRoom.execute with a task object that holds this DAO. Insert and both delete-style
 * calls pass true, so they run inside a transaction. The two status reads pass false with no
 * cancellation signal. Reads build a one-parameter SELECT on my_esim, bind the status text and
 * give the statement to PlanQueryTask, which maps the rows and releases it. The converters and
 * adapters are created once per DAO and shared by every task.
 */
package app.esim.data;

import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import adapters.EntityAdapter;
import com.miveza.esimcarrierapp.data.local.room.helpers.coverters.ArrayConverters;
import tasks.IndexedTask;

public final class PlanDao implements ESimDao {
    public final RoomDatabase database;
    public final ArrayConverters converters = new ArrayConverters();
    public final EntityAdapter insertAdapter;
    public final StatementAdapter deleteAdapter;
    public final StatementAdapter updateAdapter;

    public PlanDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityAdapter(this, database, 10);
        this.deleteAdapter = new StatementAdapter(database, 0);
        this.updateAdapter = new StatementAdapter(database, 1);
    }

    public final Object insertPlans(List list, Continuation continuation) {
        // The list goes to the task unchanged and is only touched when CoroutinesRoom runs the
        // task inside the transaction.
        IndexedTask task = new IndexedTask(12, this, list);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    public final Object deleteAllPlans(Continuation continuation) {
        DaoTask task = new DaoTask(this, 1);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    public final Object clearPlans(Continuation continuation) {
        DaoTask task = new DaoTask(this, 0);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    public final Object getUsedPlans(Continuation continuation) {
        return queryPlans("used", 0, continuation);
    }

    public final Object getExpiredPlans(Continuation continuation) {
        return queryPlans("expired", 1, continuation);
    }

    // The status is bound as a parameter; PlanQueryTask releases the statement.
    private Object queryPlans(String status, int variant, Continuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM my_esim WHERE status = ?", 1);
        statement.bindString(1, status);
        PlanQueryTask task = new PlanQueryTask(this, statement, variant);
        return CoroutinesRoom.execute(this.database, false, null, task, continuation);
    }
}
