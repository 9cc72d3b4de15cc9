package tasks;

import java.util.List;
import java.util.concurrent.Callable;

import app.esim.data.PlanDao;
import kotlin.Unit;

/**
 * Write bodies run by the DAOs; kind 12 inserts a list of plans through PlanDao's insert adapter
 * in one transaction.
 */
public final class IndexedTask implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public IndexedTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        PlanDao dao = (PlanDao) owner;
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert((List) argument);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
