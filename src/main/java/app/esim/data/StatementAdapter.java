package app.esim.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The delete statements of PlanDao: each removes the plans of one status, bound by the caller.
 */
public final class StatementAdapter extends SharedSQLiteStatement {
    public final int kind;

    public StatementAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM my_esim WHERE status = ?";
    }
}
