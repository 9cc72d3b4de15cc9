/*
 * Abstract data binding base with title and subtitle texts and two further views. One constructor
 * takes five TextViews; the other takes AppCompat texts with an image and a layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

  public final TextView title;

  public final TextView subtitle;

  public final View first;

  public final View second;

  /**
   * Set only by the first constructor and left null by the second; being a non-final Object, it
   * can be reassigned later.
   */
  public Object third;

  public Object tag;

  public TextPairBinding(Object bindingComponent, View root, TextView title, TextView subtitle,
      TextView first, TextView second, TextView third) {
    super(bindingComponent, root, 0);
    this.title = title;
    this.subtitle = subtitle;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public TextPairBinding(Object bindingComponent, View root, AppCompatTextView title,
      AppCompatTextView subtitle, ImageView first, ConstraintLayout second) {
    super(bindingComponent, root, 0);
    this.title = title;
    this.subtitle = subtitle;
    this.first = first;
    this.second = second;
  }
}
