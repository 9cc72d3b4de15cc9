/*
 * Epoxy data-binding model for a placeholder row that shows the cell_country_row_shimmer layout
 * and carries no data of its own. With no fields, equals reduces to the type check plus the base
 * class's comparison, and hashCode to the base hash shifted by four zero slots. Two instances with
 * the same base state are therefore interchangeable when Epoxy diffs.
 */
package app.di;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.miveza.esimcarrierapp.R;

public final class CountryRowShimmerBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that the pre- and post-bind checks compare against; with no fields of its
    // own, only base-class changes can trip them.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CountryRowShimmerBindingModel)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four slots that always contribute zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.cell_country_row_shimmer;
  }

  @Override
  public CountryRowShimmerBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind((DataBindingEpoxyModel.DataBindingHolder) object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  public String toString() {
    return "CountryRowShimmerBindingModel_{" +
        "}" + super.toString();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Both branches leave the binding untouched, since there is nothing to copy from the previous
    // model.
    if (!(previousModel instanceof CountryRowShimmerBindingModel)) {
      return;
    }
    CountryRowShimmerBindingModel that = (CountryRowShimmerBindingModel) previousModel;
  }
}
