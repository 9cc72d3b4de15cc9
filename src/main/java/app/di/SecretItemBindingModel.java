package app.di;

import androidx.databinding.i_2;

import com.airbnb.epoxy.e0_2;
import com.airbnb.epoxy.i0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.x_2;
import com.miveza.esimcarrierapp.R;

import callbacks.ClickAction;
import app.pipeline.AppendHelper;
import app.base.hilt.SecretMenuModel;

/**
 * Data-binding model for the cell_secret_item layout. It carries secretItem and the onCopy action,
 * and both may be null.
 */
public final class SecretItemBindingModel extends q_2 implements i0_2 {

    public SecretMenuModel secretItem;

    public ClickAction onCopy;

    /**
     * The cast makes a holder of the wrong type fail here with ClassCastException. The holder is
     * not used after that.
     */
    @Override
    public final void a(Object obj, int i) {
        p_2 holder = (p_2) obj;
        s(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object object) {
        p_2 holder = (p_2) object;
        s(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(x_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    /**
     * onCopy is compared only by whether it is null. Two models that differ only in their copy
     * action are therefore equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecretItemBindingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SecretItemBindingModel other = (SecretItemBindingModel) obj;
        other.getClass();
        SecretMenuModel secretItem = this.secretItem;
        if (secretItem != null ? !secretItem.equals(other.secretItem) : other.secretItem != null) {
            return false;
        }
        return (onCopy == null) == (other.onCopy == null);
    }

    /**
     * Must stay in step with equals: onCopy adds 1 or 0 by nullness and never its own hash.
     */
    @Override
    public final int hashCode() {
        int result = AppendHelper.combineHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        SecretMenuModel secretItem = this.secretItem;
        return (((result + (secretItem != null ? secretItem.hashCode() : 0)) * 31) + (onCopy == null ? 0 : 1));
    }

    @Override
    public final int i() {
        return R.layout.cell_secret_item;
    }

    @Override
    public final e0_2 k(long j) {
        super.k(j);
        return this;
    }

    @Override
    public final void r(Object obj) {
        super.v((p_2) obj);
    }

    /**
     * Full bind. A variable id rejected by the binding throws IllegalStateException. Each field
     * must use the same id here and in u.
     */
    @Override
    public final void t(i_2 binding) {
        if (!binding.u0(45, this.secretItem)) {
            throw new IllegalStateException("The attribute secretItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.u0(30, this.onCopy)) {
            throw new IllegalStateException("The attribute onCopy was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        return "SecretItemBindingModel_{secretItem=" + this.secretItem + "}" + super.toString();
    }

    /**
     * Rebinds only what changed since previousModel. A previous model of another type gets a full
     * bind through t. Unlike t, a rejected id is ignored here.
     */
    @Override
    public final void u(i_2 binding, e0_2 previousModel) {
        if (!(previousModel instanceof SecretItemBindingModel)) {
            t(binding);
            return;
        }
        SecretItemBindingModel that = (SecretItemBindingModel) previousModel;
        SecretMenuModel secretItem = this.secretItem;
        if (secretItem != null ? !secretItem.equals(that.secretItem) : that.secretItem != null) {
            binding.u0(45, this.secretItem);
        }
        ClickAction onCopy = this.onCopy;
        // A different non-null onCopy with the same nullness is not rebound, which matches equals.
        if ((onCopy == null) != (that.onCopy == null)) {
            binding.u0(30, onCopy);
        }
    }
}
