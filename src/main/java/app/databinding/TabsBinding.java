package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.RootBinding;

/**
 * Holds a tab row and its ViewPager2 under one root ConstraintLayout; getRoot returns that root.
 */
public final class TabsBinding implements RootBinding {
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
}
