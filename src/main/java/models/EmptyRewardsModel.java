/*
 * An Epoxy data-binding row that shows the empty rewards history layout and passes one click
 * callback into it. The callback is set through the chained onClick setter and written into the
 * layout's variable during binding. equals and hashCode count it only as present or absent, and
 * Epoxy's change checks compare those values.
 */
package models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.miveza.esimcarrierapp.R;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

/**
 * Row model for the cell_no_rewards_yet layout (the empty rewards history), written in the pattern
 * of the generated models in app/di. onClick is pushed into the layout's variable of that name.
 */
public final class EmptyRewardsModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public Function0 onClick;

  public EmptyRewardsModel onClick(Function0 onClick) {
    // onMutation is called before the change so Epoxy can report a model changed after it was
    // added to a controller.
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyRewardsModel)) return false;
    if (!super.equals(o)) return false;
    EmptyRewardsModel that = (EmptyRewardsModel) o;
    // Two models with different non-null callbacks compare equal, so replacing one callback with
    // another does not by itself mark the row as changed.
    return (onClick == null) == (that.onClick == null);
  }

  @Override
  public int hashCode() {
    // Matches equals: with a callback the hash is 31 times super's hash plus 1, and without one it
    // is plus 0.
    return 31 * super.hashCode() + (onClick != null ? 1 : 0);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.cell_no_rewards_yet;
  }

  @Override
  public EmptyRewardsModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Id 39 is the layout's onClick variable (IntroBindingImpl).
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the bound layout has no variable with that id.
    if (!binding.setVariable(39, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "EmptyRewardsModel_{}" + super.toString();
  }
}
