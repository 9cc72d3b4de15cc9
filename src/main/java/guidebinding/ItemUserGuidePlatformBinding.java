package guidebinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_user_guide_platform.xml (an ImageView alone, the root being the image), written in the pattern
 * of the generated bindings beside it; layoutType tells which of the one-image layouts it holds.
 */
public final class ItemUserGuidePlatformBinding implements ViewBinding {
  public final ImageView rootView;

  public final ImageView platformImage;

  public final int layoutType;

  public ItemUserGuidePlatformBinding(ImageView rootView, ImageView platformImage, int layoutType) {
    this.rootView = rootView;
    this.platformImage = platformImage;
    this.layoutType = layoutType;
  }

  @Override
  public final ImageView getRoot() {
    return rootView;
  }
}
