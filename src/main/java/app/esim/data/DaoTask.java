package app.esim.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The delete bodies of PlanDao: variant 0 is clearPlans (the "used" plans), variant 1 is
 * deleteAllPlans (the "expired" ones), so each tab's refresh replaces only its own cached plans.
 */
public final class DaoTask implements Callable {
    public final PlanDao dao;
    public final int variant;

    public DaoTask(PlanDao dao, int variant) {
        this.dao = dao;
        this.variant = variant;
    }

    @Override
    public final Object call() {
        StatementAdapter adapter = variant == 0 ? dao.deleteAdapter : dao.updateAdapter;
        SupportSQLiteStatement statement = adapter.acquire();
        statement.bindString(1, variant == 0 ? "used" : "expired");
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            adapter.release(statement);
        }
        return Unit.INSTANCE;
    }
}
