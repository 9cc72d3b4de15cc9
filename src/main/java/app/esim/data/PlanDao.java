package app.esim.data;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import adapters.EntityAdapter;
import convert.Converters;
import db.Database;
import tasks.IndexedTask;

public final class PlanDao implements ESimDao {
    public final Database database;
    public final Converters converters = new Converters();
    public final EntityAdapter insertAdapter;
    public final StatementAdapter deleteAdapter;
    public final StatementAdapter updateAdapter;

    public PlanDao(Database database) {
        this.database = database;
        this.insertAdapter = new EntityAdapter(this, database, 10);
        this.deleteAdapter = new StatementAdapter(database, 0);
        this.updateAdapter = new StatementAdapter(database, 1);
    }

    /**
     * Every write goes through the same helper with the caller's Continuation. The returned Object
     * follows the Kotlin suspend convention: either the result or the suspension marker.
     */
    public final Object insertPlans(ArrayList list, Continuation continuation) {
        IndexedTask task = new IndexedTask(12, this, list);
        return androidx.room.a.b(this.database, task, continuation);
    }

    /**
     * Differs from clearPlans only in the DaoTask variant, 1 here and 0 there.
     */
    public final Object deleteAllPlans(Continuation continuation) {
        DaoTask task = new DaoTask(this, 1);
        return androidx.room.a.b(this.database, task, continuation);
    }

    public final Object clearPlans(Continuation continuation) {
        DaoTask task = new DaoTask(this, 0);
        return androidx.room.a.b(this.database, task, continuation);
    }
}
