package app.di;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistory;
import app.pipeline.AppendHelper;

/**
 * This model binds one TransactionHistory; equality, hash and rewriting depend on it and on super.
 */
public final class PlanHistoryModel extends com.airbnb.epoxy.q_2 implements com.airbnb.epoxy.i0_2 {
    public TransactionHistory transactionHistory;

    @Override
    public final void a(Object obj, int i) {
        s(i, "The model was changed between being added to the controller and being bound.");
    }


    @Override
    public final void b(int i, Object obj) {
        s(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.x_2 x_2Var) {
        x_2Var.addInternal(this);
        d(x_2Var);
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PlanHistoryModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PlanHistoryModel planHistoryModel = (PlanHistoryModel) obj;
        planHistoryModel.getClass();
        // Null-safe compare: two nulls are equal, one null is not, and otherwise
        // TransactionHistory.equals decides.
        if (this.transactionHistory != null) {
            if (!this.transactionHistory.equals(planHistoryModel.transactionHistory)) return false;
        } else if (planHistoryModel.transactionHistory != null) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // A null transactionHistory adds 0, so it hashes like one whose hashCode is 0; equals
        // still separates them.
        return AppendHelper.combine(
                super.hashCode(),
                31,
                0,
                31,
                0,
                31,
                0,
                31,
                0,
                31) + (this.transactionHistory != null ? this.transactionHistory.hashCode() : 0);
    }


    @Override
    public final int i() {
        return R.layout.cell_plan_history;
    }

    @Override
    public final com.airbnb.epoxy.e0_2 k(long j) {
        super.k(j);
        return this;
    }

    @Override
    public final void r(Object obj) {
        super.v((com.airbnb.epoxy.p_2) obj);
    }

    @Override
    public final void t(androidx.databinding.i_2 i_2Var) {
        // Key 48 must match the one used in u; a false return throws instead of continuing without
        // the value.
        if (!i_2Var.u0(48, this.transactionHistory)) {
            throw new IllegalStateException("The attribute transactionHistory was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        return "PlanHistoryBindingModel_{transactionHistory=" + this.transactionHistory + "}" + super.toString();
    }

    @Override
    public final void u(androidx.databinding.i_2 i_2Var, com.airbnb.epoxy.e0_2 e0_2Var) {
        // A previous model of another type forces the full t. Otherwise key 48 is written only
        // when the value changed, including a change between null and non-null.
        if (!(e0_2Var instanceof PlanHistoryModel)) {
            t(i_2Var);
            return;
        }
        PlanHistoryModel planHistoryModel = (PlanHistoryModel) e0_2Var;
        if (this.transactionHistory != null) {
            if (!this.transactionHistory.equals(planHistoryModel.transactionHistory)) i_2Var.u0( 48, this.transactionHistory);
        } else if (planHistoryModel.transactionHistory != null) {
            i_2Var.u0( 48, this.transactionHistory);
        }
    }
}
