/*
 * Inflates the region plans screen and holds its back button, title and plans list. Each child is
 * found by id in turn, and a missing one throws a NullPointerException naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.miveza.esimcarrierapp.R;

/**
 * View binding of activity_region_searched_bundles.xml, written in the pattern of the generated bindings beside it.
 */
public final class ActivityRegionSearchedBundlesBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivBack;

  public final TextView tvTitle;

  public final EpoxyRecyclerView rvRegionBundles;

  public ActivityRegionSearchedBundlesBinding(LinearLayout root, ImageView ivBack, TextView tvTitle, EpoxyRecyclerView rvRegionBundles) {
    this.root = root;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvRegionBundles = rvRegionBundles;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityRegionSearchedBundlesBinding inflate(LayoutInflater inflater) {
    // No parent is given and the view is not attached; the caller adds the root.
    View rootView = inflater.inflate(R.layout.activity_region_searched_bundles, null, false);
    // Lookups run in declaration order, so the error names the first id absent from the layout.
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_back)));
    }
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
    }
    EpoxyRecyclerView rvRegionBundles = ViewBindings.findChildViewById(rootView, R.id.rv_region_bundles);
    if (rvRegionBundles == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_region_bundles)));
    }
    // The layout's root must be a LinearLayout, or the cast throws.
    return new ActivityRegionSearchedBundlesBinding((LinearLayout) rootView, ivBack, tvTitle, rvRegionBundles);
  }
}
