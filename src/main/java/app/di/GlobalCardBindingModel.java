/*
 * Describes one global-card list cell for Epoxy: it holds a BundleInfoResponse and a click
 * callback and pushes them into the cell's data-binding layout. On a rebind it compares itself
 * with the previous model and sets only the variables that changed. Equality and hashing follow
 * the same rules, so Epoxy's diffing agrees with what gets rebound. The fluent setters report each
 * change through onMutation before storing it.
 */
package app.di;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class GlobalCardBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    public BundleInfoResponse bundleInfoResponse;

    public kotlin.jvm.functions.Function1 onGlobalClick;

    @Override
    public int getDefaultLayout() {
        return R.layout.cell_global_card;
    }

    @Override
    public void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof GlobalCardBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }

        GlobalCardBindingModel that = (GlobalCardBindingModel) previousModel;

        // The response is compared by value. If it is equal both times, nothing is set; if it
        // differs or has newly become null, variable 5 is set.
        if (bundleInfoResponse != null ? !bundleInfoResponse.equals(that.bundleInfoResponse) : that.bundleInfoResponse != null) {
            binding.setVariable(5, bundleInfoResponse);
        }
        // The callback is compared only by whether it is null, so variable 33 is re-set only when
        // a callback appears or disappears, not when one non-null lambda replaces another.
        if ((onGlobalClick == null) != (that.onGlobalClick == null)) {
            binding.setVariable(33, onGlobalClick);
        }
    }

    @Override
    public void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
        // Full bind, used when there is no previous model of this class. setVariable returns false
        // when the layout declares no such variable, and that result is turned into an
        // IllegalStateException.
        if (!binding.setVariable(5, bundleInfoResponse)) {
            throw new IllegalStateException("The attribute bundleInfoResponse was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(33, onGlobalClick)) {
            throw new IllegalStateException("The attribute onGlobalClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object dataBinding, int position) {
        // Both checks compare the model with the state it had when it was added to the controller,
        // which catches setters called after adding or during binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object dataBinding, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adding with debug validation records the state that the bind-time checks compare
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
        super.unbind((DataBindingEpoxyModel.DataBindingHolder) dataBinding);
    }

    @Override
    public GlobalCardBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GlobalCardBindingModel)) return false;
        // Equality first requires the base model to match and then follows the bind rules: the
        // response is compared with equals and the callback only by nullness.
        if (!super.equals(o)) return false;

        GlobalCardBindingModel that = (GlobalCardBindingModel) o;

        if (bundleInfoResponse != null ? !bundleInfoResponse.equals(that.bundleInfoResponse) : that.bundleInfoResponse != null)
            return false;
        if ((onGlobalClick == null) != (that.onGlobalClick == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms only shift the base hash. With base hash h, response hash b and a
        // non-null callback, the result is h*887503681 + b*31 + 1, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (bundleInfoResponse != null ? bundleInfoResponse.hashCode() : 0);
        result = 31 * result + (onGlobalClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The callback is left out of this text.
        return "GlobalCardBindingModel_{" +
                "bundleInfoResponse=" + bundleInfoResponse +
                "}" + super.toString();
    }

    // The generated setters (Epoxy's GlobalCardBindingModel_ API) that the controllers call.
    public GlobalCardBindingModel bundleInfoResponse(BundleInfoResponse bundleInfoResponse) {
        // onMutation runs before the write so Epoxy can reject a change to a model that is already
        // in a controller.
        onMutation();
        this.bundleInfoResponse = bundleInfoResponse;
        return this;
    }

    public GlobalCardBindingModel onGlobalClick(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onGlobalClick) {
        onMutation();
        this.onGlobalClick = onGlobalClick;
        return this;
    }
}
