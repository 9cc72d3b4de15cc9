/*
 * Epoxy data-binding model for one row of the cell_supported_country layout, carrying a single
 * country code string. The setter calls onMutation before assigning, and beyond the base model,
 * equals and hashCode compare only that string. The two-argument setDataBindingVariables rewrites
 * the binding only when the string changed.
 */
package app.di;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.miveza.esimcarrierapp.R;

import app.pipeline.AppendHelper;

public final class SupportedCountryBindingModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Null is allowed: equals, hashCode and the diff all treat two null codes as equal.
     */
    public String countryCode;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Throws with this message if countryCode was set after the model was added to a
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object object, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the normal add, this registers the model for the checks in the two bind hooks.
        addWithDebugValidation(controller);
    }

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
        String str = this.countryCode;
        String str2 = that.countryCode;
        // For example, "DE" and "DE" match, while null and "DE" do not.
        return str != null ? str.equals(str2) : str2 == null;
    }

    @Override
    public final int hashCode() {
        int result = AppendHelper.combineHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.countryCode;
        // With a single field there is no final multiply by 31: the result is the base value plus
        // the string's hash, or plus 0 when the code is null.
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.cell_supported_country;
    }

    @Override
    public final SupportedCountryBindingModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind((DataBindingEpoxyModel.DataBindingHolder) obj);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false if the layout declares no variable for this id, so a layout
        // without the country code variable fails on the first full bind.
        if (!binding.setVariable(12, this.countryCode)) {
            throw new IllegalStateException("The attribute countryCode was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        return "SupportedCountryBindingModel_{countryCode=" + this.countryCode + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class cannot be diffed, so the code is set unconditionally.
        if (!(previousModel instanceof SupportedCountryBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        SupportedCountryBindingModel that = (SupportedCountryBindingModel) previousModel;
        String str = this.countryCode;
        String str2 = that.countryCode;
        // Binding "DE" after "DE" writes nothing, while "DE" after "FR" or after null rewrites the
        // variable.
        if (str != null ? !str.equals(str2) : str2 != null) {
            binding.setVariable(12, this.countryCode);
        }
    }

    // The generated setters (Epoxy's SupportedCountryBindingModel_ API) that the controllers call.
    public SupportedCountryBindingModel countryCode(String countryCode) {
        // onMutation runs before the assignment so Epoxy can report a change made after the model
        // was added.
        onMutation();
        this.countryCode = countryCode;
        return this;
    }
}
