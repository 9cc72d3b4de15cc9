/*
 * Epoxy data-binding model for one row of the cell_secret_item layout, holding a SecretMenuModel
 * and an onCopy callback. Setters call onMutation before assigning, and the pre- and post-bind
 * hooks check that no setter ran after the model was added to a controller. equals and hashCode
 * decide whether a row changed, and the two-argument setDataBindingVariables applies the same
 * tests to push only changed values into the binding.
 */
package app.di;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.miveza.esimcarrierapp.R;

import kotlin.jvm.functions.Function1;
import app.pipeline.AppendHelper;
import app.base.hilt.SecretMenuModel;

public final class SecretItemBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * SecretMenuModel.equals decides whether two models show the same item, both in equals and
     * when choosing to rebind.
     */
    public SecretMenuModel secretItem;

    /**
     * Only null versus non-null counts in equals, hashCode and rebinding. Replacing one callback
     * with another therefore changes nothing, and the binding keeps the callback it already holds.
     */
    public Function1 onCopy;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Epoxy compares the model's current state with the state recorded when it was added, and
        // throws with this message if a setter ran in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the normal add, this registers the model for the checks in handlePreBind and
        // handlePostBind.
        addWithDebugValidation(controller);
    }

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
        SecretMenuModel secretItem = this.secretItem;
        // This is a null-safe comparison: two null items are equal, and a null item never equals a
        // non-null one.
        if (secretItem != null ? !secretItem.equals(other.secretItem) : other.secretItem != null) {
            return false;
        }
        return (onCopy == null) == (other.onCopy == null);
    }

    @Override
    public final int hashCode() {
        int result = AppendHelper.combineHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        SecretMenuModel secretItem = this.secretItem;
        // The item's hash is folded in, then one bit for onCopy. For example, with result 100 and
        // an item hash of 7, a non-null onCopy gives (100 + 7) * 31 + 1 = 3318.
        return (((result + (secretItem != null ? secretItem.hashCode() : 0)) * 31) + (onCopy == null ? 0 : 1));
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.cell_secret_item;
    }

    @Override
    public final SecretItemBindingModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with that id, so a layout
        // missing either variable throws here on the first full bind.
        if (!binding.setVariable(45, this.secretItem)) {
            throw new IllegalStateException("The attribute secretItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(30, this.onCopy)) {
            throw new IllegalStateException("The attribute onCopy was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        return "SecretItemBindingModel_{secretItem=" + this.secretItem + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // A previous model of another class gives nothing to diff against, so every variable is
        // set.
        if (!(previousModel instanceof SecretItemBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        SecretItemBindingModel that = (SecretItemBindingModel) previousModel;
        SecretMenuModel secretItem = this.secretItem;
        // Only a changed item is written again; two equal items leave the binding untouched.
        if (secretItem != null ? !secretItem.equals(that.secretItem) : that.secretItem != null) {
            binding.setVariable(45, this.secretItem);
        }
        Function1 onCopy = this.onCopy;
        if ((onCopy == null) != (that.onCopy == null)) {
            binding.setVariable(30, onCopy);
        }
    }

    @Override
    public SecretItemBindingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public SecretItemBindingModel secretItem(SecretMenuModel secretItem) {
        // onMutation runs before the assignment so Epoxy can report a change made after the model
        // was added.
        onMutation();
        this.secretItem = secretItem;
        return this;
    }

    public SecretItemBindingModel onCopy(Function1<? super SecretMenuModel, kotlin.Unit> onCopy) {
        onMutation();
        this.onCopy = onCopy;
        return this;
    }
}
