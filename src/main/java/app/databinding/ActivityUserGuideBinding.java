/*
 * Inflates the user guide layout and exposes its back icon, title, tab strip and pager as final
 * fields. The binding only finds these views; it does not connect the TabLayout to the ViewPager2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.miveza.esimcarrierapp.R;

/**
 * View binding of activity_user_guide.xml, written in the pattern of the generated bindings beside it.
 */
public final class ActivityUserGuideBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivBack;

  public final TextView tvTitle;

  public final TabLayout tabLayout;

  public final ViewPager2 viewpager;

  public ActivityUserGuideBinding(LinearLayout root, ImageView ivBack, TextView tvTitle, TabLayout tabLayout,
      ViewPager2 viewpager) {
    this.root = root;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  public static ActivityUserGuideBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the caller still has to add the returned root to a window or
    // container.
    View rootView = inflater.inflate(R.layout.activity_user_guide, null, false);
    int id;
    // Lookups run in the order iv_back, tv_title, tab_layout, viewpager. The first null breaks out
    // with id holding that view's id, and no binding is built.
    missingId: {
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id = R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id = R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id = R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }
      // The root cast fails with ClassCastException unless the root of activity_user_guide is a
      // LinearLayout.
      return new ActivityUserGuideBinding((LinearLayout) rootView, ivBack, tvTitle, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the resource name, for example one
    // ending in id/tab_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
