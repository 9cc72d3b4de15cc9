/*
 * Abstract data binding base for layouts that share a title and a subtitle. Its three constructors
 * fill first and second with a TextView pair, with a Button and an ImageView, or with an ImageView
 * alone.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

  public final TextView title;

  public final TextView subtitle;

  /**
   * Typed as View so it can hold either the TextView or the ImageView the constructors pass in.
   */
  public final View second;

  /**
   * A mutable Object that holds a TextView or a Button from the first two constructors and stays
   * null after the third.
   */
  public Object first;

  public Object tag;

  public TextBaseBinding(Object bindingComponent, View root, TextView title, TextView subtitle,
      TextView first, TextView second) {
    super(bindingComponent, root, 0);
    this.title = title;
    this.subtitle = subtitle;
    this.first = first;
    this.second = second;
  }

  public TextBaseBinding(Object bindingComponent, View root, Button first, ImageView second,
      TextView title, TextView subtitle) {
    super(bindingComponent, root, 0);
    this.first = first;
    this.second = second;
    this.title = title;
    this.subtitle = subtitle;
  }

  public TextBaseBinding(Object bindingComponent, View root, ImageView second, TextView title,
      TextView subtitle) {
    super(bindingComponent, root, 0);
    this.second = second;
    this.title = title;
    this.subtitle = subtitle;
  }
}
