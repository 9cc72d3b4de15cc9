package app.di;

import androidx.databinding.i_2;

import com.airbnb.epoxy.e0_2;
import com.airbnb.epoxy.i0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.x_2;
import com.miveza.esimcarrierapp.R;

import app.pipeline.AppendHelper;

/**
 * Data-binding model for the cell_supported_country layout. Its only field is countryCode, which
 * may be null.
 */
public final class SupportedCountryBindingModel extends q_2 implements i0_2 {

    public String countryCode;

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
     * Equal when the superclass state matches and countryCode is equal. Two null codes count as
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SupportedCountryBindingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SupportedCountryBindingModel that = (SupportedCountryBindingModel) obj;
        that.getClass();
        String str = this.countryCode;
        String str2 = that.countryCode;
        return str != null ? str.equals(str2) : str2 == null;
    }

    /**
     * A null countryCode adds 0, which keeps the hash consistent with equals.
     */
    @Override
    public final int hashCode() {
        int result = AppendHelper.combineHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.countryCode;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.cell_supported_country;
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
     * Throws IllegalStateException if the binding rejects the countryCode variable id. Use the
     * same id as in u.
     */
    @Override
    public final void t(i_2 binding) {
        if (!binding.u0(12, this.countryCode)) {
            throw new IllegalStateException("The attribute countryCode was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        return "SupportedCountryBindingModel_{countryCode=" + this.countryCode + "}" + super.toString();
    }

    /**
     * Sets countryCode only when it differs from previousModel. A previous model of another type
     * gets a full bind via t.
     */
    @Override
    public final void u(i_2 binding, e0_2 previousModel) {
        if (!(previousModel instanceof SupportedCountryBindingModel)) {
            t(binding);
            return;
        }
        SupportedCountryBindingModel that = (SupportedCountryBindingModel) previousModel;
        String str = this.countryCode;
        String str2 = that.countryCode;
        if (str != null ? !str.equals(str2) : str2 != null) {
            binding.u0(12, this.countryCode);
        }
    }
}
