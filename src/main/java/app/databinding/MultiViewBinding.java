/*
 * Holds a container with a title, caption, subtitle and icon, plus a variant number that selects
 * the root. The single constructor fixes variant at 3, so getRoot takes its default branch and
 * returns the container uncast. getContainer casts the container to ConstraintLayout in every
 * branch.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MultiViewBinding implements ViewBinding {
  /**
   * Chooses the branch in getRoot; the constructor always sets it to 3.
   */
  public final int variant;

  public final View container;

  public final ImageView icon;

  /**
   * caption and subtitle are typed as View although the constructor takes TextViews, so text calls
   * on them need a cast.
   */
  public final View caption;

  public final View subtitle;

  public final TextView title;

  public MultiViewBinding(View container, TextView title, TextView caption, TextView subtitle,
      AppCompatImageView icon) {
    this.variant = 3;
    this.container = container;
    this.title = title;
    this.caption = caption;
    this.subtitle = subtitle;
    this.icon = icon;
  }

  /**
   * All three branches perform the same cast, so a container that is not a ConstraintLayout throws
   * ClassCastException whatever the variant.
   */
  public final ConstraintLayout getContainer() {
    int variant = this.variant;
    View container = this.container;
    switch (variant) {
      case 0:
        return (ConstraintLayout) container;
      case 1:
        return (ConstraintLayout) container;
      default:
        return (ConstraintLayout) container;
    }
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return getContainer();
      case 1:
        return getContainer();
      case 2:
        return getContainer();
      default:
        return container;
    }
  }
}
