/*
 * Inflates the searched-countries screen's layout and holds its seven views as final fields. The
 * root is cast to LinearLayout, and each child is looked up by id in a fixed order. The first
 * child that is missing stops inflation with a NullPointerException that names its resource. The
 * screen's listeners toggle rvSearch through the activity's binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.miveza.esimcarrierapp.R;

/**
 * View binding of activity_country_searched_bundles.xml, written in the pattern of the generated bindings beside it.
 */
public final class ActivityCountrySearchedBundlesBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivBack;

  public final TextView tvTitle;

  public final SearchView searchview;

  public final ChipGroup cgSearchedBundles;

  /**
   * Country suggestions; RootLayoutListener and WindowInsetsHandler show this list only while the
   * keyboard is open.
   */
  public final EpoxyRecyclerView rvSearch;

  public final EpoxyRecyclerView rvCountryBundles;

  /**
   * Takes views that have already been found, so every field is non-null once built.
   */
  public ActivityCountrySearchedBundlesBinding(LinearLayout root, ImageView ivBack, TextView tvTitle, SearchView searchview, ChipGroup cgSearchedBundles, EpoxyRecyclerView rvSearch, EpoxyRecyclerView rvCountryBundles) {
    this.root = root;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.searchview = searchview;
    this.cgSearchedBundles = cgSearchedBundles;
    this.rvSearch = rvSearch;
    this.rvCountryBundles = rvCountryBundles;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityCountrySearchedBundlesBinding inflate(LayoutInflater inflater) {
    // There is no parent and the view is not attached, so the caller sets the returned root as
    // content itself.
    View rootView = inflater.inflate(R.layout.activity_country_searched_bundles, null, false);
    // Each lookup is checked before the next one, so the exception names the first missing id, for
    // example iv_back ahead of tv_title.
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_back)));
    }
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
    }
    SearchView searchview = ViewBindings.findChildViewById(rootView, R.id.searchview);
    if (searchview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.searchview)));
    }
    ChipGroup cgSearchedBundles = ViewBindings.findChildViewById(rootView, R.id.cg_searched_bundles);
    if (cgSearchedBundles == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cg_searched_bundles)));
    }
    EpoxyRecyclerView rvSearch = ViewBindings.findChildViewById(rootView, R.id.rv_search);
    if (rvSearch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_search)));
    }
    EpoxyRecyclerView rvCountryBundles = ViewBindings.findChildViewById(rootView, R.id.rv_country_bundles);
    if (rvCountryBundles == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_country_bundles)));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityCountrySearchedBundlesBinding((LinearLayout) rootView, ivBack, tvTitle, searchview, cgSearchedBundles, rvSearch, rvCountryBundles);
  }
}
