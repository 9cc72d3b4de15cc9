/*
 * Builds a country plan card row from a search result bundle, its type, location, image resource,
 * the searched country names and a two-argument click callback, bound to cell_country_plan_card
 * through data binding. Each fluent setter runs onMutation before it stores its value. addTo
 * records the model's state with the controller, and the bind hooks recheck it through hashCode.
 * The full bind writes six layout variables in a fixed order and throws at the first one the
 * layout lacks. The partial bind compares each field with the previously bound card and writes
 * only the ones that changed.
 */
package app.di;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesSearchResponse;
import com.miveza.esimcarrierapp.utils.BundleType;
import kotlin.jvm.functions.Function2;
import app.pipeline.AppendHelper;

import java.util.List;

/**
 * GeneratedModel is implemented without a type argument, which is why the bind hooks below take
 * the holder as Object.
 */
public final class CountryPlanCardModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Declared raw; the setter types it as taking two strings and returning Unit, and only its
     * presence counts for equality, hashing and rebinding.
     */
    public Function2 onCountryClick;
    /**
     * A boxed Integer, so an unset image stays null and compares equal to another null image.
     */
    public Integer bundleImage;
    /**
     * Compared with the list's own equals, so a different list holding the same strings in the
     * same order counts as unchanged.
     */
    public List searchedCountries;
    public BundleType bundleType;
    public String bundleLocation;
    public BundlesSearchResponse bundle;
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
    @Override
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CountryPlanCardModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Fields are compared in the same order in which hashCode folds them in, and each pair is
        // null-safe.
        CountryPlanCardModel countryPlanCardModel = (CountryPlanCardModel) obj;
        if (this.bundleImage != null) {
            if(!this.bundleImage.equals(countryPlanCardModel.bundleImage)) return false;
        } else if (countryPlanCardModel.bundleImage != null) {
            return false;
        }
        if (this.bundleLocation != null) {
            if(!this.bundleLocation.equals(countryPlanCardModel.bundleLocation)) return false;
        } else if (countryPlanCardModel.bundleLocation != null) {
            return false;
        }
        if (this.bundleType != null) {
            if(!this.bundleType.equals(countryPlanCardModel.bundleType)) return false;
        } else if (countryPlanCardModel.bundleType != null) {
            return false;
        }
        if (this.bundle != null) {
            if(!this.bundle.equals(countryPlanCardModel.bundle)) return false;
        } else if (countryPlanCardModel.bundle != null) {
            return false;
        }
        // Only presence is compared here: two different non-null callbacks do not make the cards
        // unequal.
        if ((this.onCountryClick == null) != (countryPlanCardModel.onCountryClick == null)) {
            return false;
        }
        if (this.searchedCountries != null) {
            if(!this.searchedCountries.equals(countryPlanCardModel.searchedCountries)) return false;
        } else if (countryPlanCardModel.searchedCountries != null) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // After the combine step, each field adds its hash and the total is multiplied by 31
        // before the next field. If the combine step yields C and only onCountryClick is set, the
        // result is C times 31 to the fifth plus 31 (28629151·C + 31), wrapping in int arithmetic.
        return ((((((((((AppendHelper.combine(
                super.hashCode(),
                31,
                0,
                31,
                0,
                31,
                0,
                31,
                0,
                31) + (this.bundleImage != null ? this.bundleImage.hashCode() : 0)) * 31) + (this.bundleLocation != null ? this.bundleLocation.hashCode() : 0)) * 31) + (this.bundleType != null ? this.bundleType.hashCode() : 0)) * 31) + (this.bundle != null ? this.bundle.hashCode() : 0)) * 31) + (this.onCountryClick != null ? 1 : 0)) * 31) + (this.searchedCountries != null ? this.searchedCountries.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.cell_country_plan_card;
    }

    @Override
    public final CountryPlanCardModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) obj);
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
        // The else-if chain stops at the first missing variable; any variable earlier in the chain
        // has already been written when the exception is thrown.
        if (!binding.setVariable(4, this.bundleImage)) {
            throw new IllegalStateException("The attribute bundleImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(6, this.bundleLocation)) {
            throw new IllegalStateException("The attribute bundleLocation was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(9, this.bundleType)) {
            throw new IllegalStateException("The attribute bundleType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(3, this.bundle)) {
            throw new IllegalStateException("The attribute bundle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(31, this.onCountryClick)) {
            throw new IllegalStateException("The attribute onCountryClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(44, this.searchedCountries)) {
            throw new IllegalStateException("The attribute searchedCountries was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        // onCountryClick is not printed; the other five fields are printed through their own
        // toString, and null appears as "null".
        return "CountryPlanCardBindingModel_{bundleImage=" + this.bundleImage + ", bundleLocation=" + this.bundleLocation + ", bundleType=" + this.bundleType + ", bundle=" + this.bundle + ", searchedCountries=" + this.searchedCountries + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previouslyBoundModel) {
        // A previous model of another type gets the full bind above. Otherwise each field is written only
        // when it differs from the previous model's value.
        if (!(previouslyBoundModel instanceof CountryPlanCardModel)) {
            setDataBindingVariables(binding);
            return;
        }
        CountryPlanCardModel countryPlanCardModel = (CountryPlanCardModel) previouslyBoundModel;
        // A change in either direction between null and a value writes the new value, so a cleared
        // image reaches the layout as null.
        if (this.bundleImage != null) {
            if (!this.bundleImage.equals(countryPlanCardModel.bundleImage)) binding.setVariable( 4, this.bundleImage);
        } else if (countryPlanCardModel.bundleImage != null) {
            binding.setVariable(4, this.bundleImage);
        }
        if (this.bundleLocation != null) {
            if (!this.bundleLocation.equals(countryPlanCardModel.bundleLocation)) binding.setVariable(6, this.bundleLocation);
        } else if (countryPlanCardModel.bundleLocation != null) {
            binding.setVariable( 6, this.bundleLocation);
        }
        if (this.bundleType != null) {
            if (!this.bundleType.equals(countryPlanCardModel.bundleType)) binding.setVariable(9, this.bundleType);
        } else if (countryPlanCardModel.bundleType != null) {
            binding.setVariable(9, this.bundleType);
        }
        if (this.bundle != null) {
            if (!this.bundle.equals(countryPlanCardModel.bundle)) binding.setVariable(3, this.bundle);
        } else if (countryPlanCardModel.bundle != null) {
            binding.setVariable(3, this.bundle);
        }
        // The callback is rewritten only when it appears or disappears; a new non-null callback in
        // place of an old one is not written here.
        if ((this.onCountryClick == null) != (countryPlanCardModel.onCountryClick == null)) {
            binding.setVariable(31, this.onCountryClick);
        }
        if (this.searchedCountries != null) {
            // Because List.equals compares elements in order, a rebuilt list with the same names
            // skips the write, while a reordered one is written.
            if (!this.searchedCountries.equals(countryPlanCardModel.searchedCountries)) binding.setVariable( 44, this.searchedCountries);
        } else if (countryPlanCardModel.searchedCountries != null) {
            binding.setVariable(44, this.searchedCountries);
        }
    }

    // The generated setters (Epoxy's CountryPlanCardModel_ API) that the controllers call.
    public CountryPlanCardModel bundleImage(Integer bundleImage) {
        // Each setter calls onMutation first; assigning a field straight away would bypass that
        // check.
        onMutation();
        this.bundleImage = bundleImage;
        return this;
    }

    public CountryPlanCardModel bundleLocation(String bundleLocation) {
        onMutation();
        this.bundleLocation = bundleLocation;
        return this;
    }

    public CountryPlanCardModel bundleType(BundleType bundleType) {
        onMutation();
        this.bundleType = bundleType;
        return this;
    }

    public CountryPlanCardModel bundle(BundlesSearchResponse bundle) {
        onMutation();
        this.bundle = bundle;
        return this;
    }

    public CountryPlanCardModel searchedCountries(List<String> searchedCountries) {
        onMutation();
        // Stores the list reference itself, so changing that list after the model is added changes
        // hashCode and trips the bind-time check.
        this.searchedCountries = searchedCountries;
        return this;
    }

    public CountryPlanCardModel onCountryClick(Function2<? super String, ? super String, kotlin.Unit> onCountryClick) {
        // The callback's identity is not tracked anywhere else in the class; it matters only at a
        // full bind or when its presence changes.
        onMutation();
        this.onCountryClick = onCountryClick;
        return this;
    }
}
