package app.esim.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The delete statements of PlanDao: kind 0 removes the plans of one status (bound by the caller),
 * kind 1 removes every plan.
 */
public final class StatementAdapter extends SharedSQLiteStatement {
    public final int kind;

    public StatementAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0 ? "DELETE FROM my_esim WHERE status = ?" : "DELETE FROM my_esim";
    }
}
