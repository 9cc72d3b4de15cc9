/*
 * Inflates fragment_my_esim and binds its TabLayout and ViewPager2 under a ConstraintLayout root.
 * Both children are required. The nested checks fall through to one throw, which names whichever
 * id was tried last.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

public final class TabsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TabLayout tabs;

  public final ViewPager2 pager;

  public TabsBinding(ConstraintLayout root, TabLayout tabs,
      ViewPager2 pager) {
    this.root = root;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates fragment_my_esim with no parent; throws when the tabs or the pager are missing.
   */
  public static TabsBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_my_esim, null, false);
    // id moves to viewpager only after the tabs are found; a missing TabLayout is reported as
    // tab_layout, and a missing pager as viewpager.
    int id = R.id.tab_layout;
    TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
    if (tabs != null) {
      id = R.id.viewpager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager != null) {
        // Reached only when both lookups succeed; any other path ends at the throw below.
        return new TabsBinding((ConstraintLayout) rootView, tabs, pager);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
