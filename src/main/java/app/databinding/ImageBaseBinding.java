package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import function.Callback;

public abstract class ImageBaseBinding extends ViewDataBinding {

  public final ImageView image;

  /**
   * Callback variable, null until it is set.
   */
  public Callback callback;

  public ImageBaseBinding(Object bindingComponent, View root, ImageView image) {
    super(0, root, bindingComponent);
    this.image = image;
  }
}
