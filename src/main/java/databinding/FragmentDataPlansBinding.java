/*
 * Inflates the data plans screen: a search field, an Epoxy carousel, a tab strip and a ViewPager2.
 * inflate can attach the root to a given parent, then looks up the four children in nested checks.
 * The first one missing falls through to the exception, which names it through id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.miveza.esimcarrierapp.R;

/**
 * View binding of fragment_data_plans.xml, written in the pattern of the generated bindings beside it.
 */
public final class FragmentDataPlansBinding implements ViewBinding {
  public final LinearLayout root;

  public final SearchView searchView;

  public final EpoxyRecyclerView carousel;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public FragmentDataPlansBinding(LinearLayout root, SearchView searchView, EpoxyRecyclerView carousel,
      TabLayout tabLayout, ViewPager2 viewPager) {
    this.root = root;
    this.searchView = searchView;
    this.carousel = carousel;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentDataPlansBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters suited to
    // parent without being added. Adding is then done only when attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_data_plans, parent, false);
    if (attachToParent) parent.addView(rootView);
    // id is reassigned before each lookup, so when a check fails it already names that view: a
    // missing tab layout leaves id at R.id.tab_layout and skips the view pager check.
    int id = R.id.search_view;
    SearchView searchView = ViewBindings.findChildViewById(rootView, id);
    if (searchView != null) {
      id = R.id.carousel;
      EpoxyRecyclerView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel != null) {
        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
          id = R.id.view_pager;
          ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
          if (viewPager != null) {
            return new FragmentDataPlansBinding((LinearLayout) rootView, searchView, carousel, tabLayout, viewPager);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
