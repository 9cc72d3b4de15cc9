/*
 * Binds an already inflated supported-countries row: five country images and a text for further
 * countries. Unlike the inflating bindings, bind takes an existing view. It looks the six children
 * up from an id array and casts them into the constructor in the same order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of view_supported_countries.xml, written in the pattern of the generated bindings beside it.
 */
public final class ViewSupportedCountriesBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivCountryOne;

  public final ImageView ivCountryTwo;

  public final ImageView ivCountryThree;

  public final ImageView ivCountryFour;

  public final ImageView ivCountryFive;

  public final TextView tvAdditionalCountries;

  public ViewSupportedCountriesBinding(LinearLayout root, ImageView ivCountryOne, ImageView ivCountryTwo,
      ImageView ivCountryThree, ImageView ivCountryFour, ImageView ivCountryFive, TextView tvAdditionalCountries) {
    this.root = root;
    this.ivCountryOne = ivCountryOne;
    this.ivCountryTwo = ivCountryTwo;
    this.ivCountryThree = ivCountryThree;
    this.ivCountryFour = ivCountryFour;
    this.ivCountryFive = ivCountryFive;
    this.tvAdditionalCountries = tvAdditionalCountries;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ViewSupportedCountriesBinding bind(View rootView) {
    // Order matters: positions 0 to 4 are passed as ImageViews and position 5 as the TextView, so
    // reordering here requires the casts below to change with it.
    int[] ids = {R.id.iv_country_one, R.id.iv_country_two, R.id.iv_country_three, R.id.iv_country_four,
        R.id.iv_country_five, R.id.tv_additional_countries};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Stops at the first missing id: if iv_country_three is absent, i is 2 and the message names
      // it, and later ids are not looked up.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ViewSupportedCountriesBinding((LinearLayout) rootView, (ImageView) views[0], (ImageView) views[1],
        (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (TextView) views[5]);
  }
}
