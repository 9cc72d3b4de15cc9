/*
 * Abstract data binding base holding one ImageView and a no-argument Kotlin callback, which
 * PromoBannerBinding runs on card taps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class ImageBaseBinding extends ViewDataBinding {

  public final ImageView image;

  public Function0 callback;

  public ImageBaseBinding(Object bindingComponent, View root, ImageView image) {
    super(bindingComponent, root, 0);
    this.image = image;
  }
}
