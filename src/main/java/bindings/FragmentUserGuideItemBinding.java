/*
 * Holds the seven views of the user guide item layout: the root LinearLayout and six children
 * found by id. bind looks up the six ids in a fixed order; the first one that is missing leaves
 * the labelled block, and id still holds that lookup's id, so the thrown message names exactly the
 * view that was not found.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of fragment_user_guide_item.xml, written in the pattern of the generated bindings beside it.
 */
public final class FragmentUserGuideItemBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvTitle;

  public final TextView tvStep;

  public final TextView tvDescription;

  public final ViewPager2 vpGuide;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  public FragmentUserGuideItemBinding(LinearLayout root, TextView tvTitle, TextView tvStep, TextView tvDescription,
      ViewPager2 vpGuide, ImageView ivLeft, ImageView ivRight) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvStep = tvStep;
    this.tvDescription = tvDescription;
    this.vpGuide = vpGuide;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
  }

  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  /**
   * The id variable is assigned inside each lookup, so after a break it holds the id that failed,
   * for example R.id.vp_guide when the pager is absent.
   */
  public static FragmentUserGuideItemBinding bind(View rootView) {
    int id;
    missingId: {
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }
      TextView tvStep = ViewBindings.findChildViewById(rootView, id = R.id.tv_step);
      if (tvStep == null) {
        break missingId;
      }
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id = R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }
      ViewPager2 vpGuide = ViewBindings.findChildViewById(rootView, id = R.id.vp_guide);
      if (vpGuide == null) {
        break missingId;
      }
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id = R.id.iv_left);
      if (ivLeft == null) {
        break missingId;
      }
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id = R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }
      // The root view is cast unchecked; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentUserGuideItemBinding((LinearLayout) rootView, tvTitle, tvStep, tvDescription, vpGuide, ivLeft,
          ivRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
