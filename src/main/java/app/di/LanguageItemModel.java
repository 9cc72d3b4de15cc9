/*
 * Backs one language row in an Epoxy list. The controller sets a DeviceLanguageEntity and a
 * one-argument callback through the chained setters, and binding copies both into the variables of
 * the cell_language_item data-binding layout. equals and hashCode decide whether Epoxy sees the
 * row as changed, and the two-argument setDataBindingVariables uses the same comparisons to rebind
 * only what differs from the model bound before. The pre- and post-bind hooks check the model
 * against the state it had when it was added.
 */
package app.di;

import com.miveza.esimcarrierapp.R;
import app.language.DeviceLanguageEntity;

// @formatter:off

public final class LanguageItemModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Writing this public field directly skips the onMutation check that the language setter
   * performs.
   */
  public DeviceLanguageEntity language;
  /**
   * Stored without type arguments. Only whether it is null takes part in equals, hashCode and
   * rebinding, so replacing one non-null callback with another counts as no change.
   */
  public kotlin.jvm.functions.Function1 languageListener;

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = obj;
    // Runs before binding, so it catches changes made between adding the model to the controller
    // and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = obj;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and records the model's state at the moment it is added, which both
    // bind hooks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (!(obj instanceof LanguageItemModel)) 
      return false;
    if (!super.equals(obj))
      return false;
    LanguageItemModel that = (LanguageItemModel) obj;
    // The comparison is null-safe: two null languages are equal, but a null and a non-null
    // language are not.
    if (this.language != null ? !this.language.equals(that.language) : that.language != null)
      return false;
    if ((this.languageListener == null) != (that.languageListener == null))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // With super hash h, language hash L and a non-null listener, the four zero steps leave
    // h·31^4, and the result is h·31^6 + 31·L + 1, wrapping on int overflow.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (language != null ? this.language.hashCode() : 0);
    result = 31 * result + (languageListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.cell_language_item;
  }

  @Override
  public final LanguageItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind(obj);
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, and the bind
    // then fails here. language is set before languageListener, so a missing language variable
    // stops the bind before the listener is set.
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.language, this.language)) {
      throw new IllegalStateException("The attribute language was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.languageListener, this.languageListener)) {
      throw new IllegalStateException("The attribute languageListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final String toString() {
    return "LanguageItemBindingModel_{"
        + "language=" + this.language
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel lastModel) {
    // Falls back to a full bind when the view last held no model of this type, for example a
    // different row kind.
    if (!(lastModel instanceof LanguageItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    LanguageItemModel that = (LanguageItemModel) lastModel;
    // Only values that differ are pushed. Unlike the full bind, this path ignores the result of
    // setVariable, so a missing layout variable does not throw here.
    if (this.language != null ? !this.language.equals(that.language) : that.language != null) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.language, this.language);
    }
    // A new non-null listener that replaces an old non-null one is not pushed, so the layout keeps
    // the callback bound earlier.
    if ((this.languageListener == null) != (that.languageListener == null)) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.languageListener, this.languageListener);
    }
  }

  // The generated setters (Epoxy's LanguageItemModel_ API) that the controller calls.
  public LanguageItemModel language(DeviceLanguageEntity language) {
    // onMutation runs before the assignment, so the base class's mutation check sees the model
    // before its state changes.
    onMutation();
    this.language = language;
    return this;
  }

  public LanguageItemModel languageListener(kotlin.jvm.functions.Function1<? super DeviceLanguageEntity, kotlin.Unit> languageListener) {
    onMutation();
    this.languageListener = languageListener;
    return this;
  }
}
