/*
 * Abstract data binding base exposing one ImageView and a messageText string variable for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressImageBinding extends ViewDataBinding {

  public static final int INITIAL_VALUE;

  public final ImageView image;

  /**
   * A plain public field that stays null until assigned.
   */
  public String messageText;

  static {
    INITIAL_VALUE = 0;
  }

  public ProgressImageBinding(Object bindingComponent, View root, ImageView image) {
    super(bindingComponent, root, 0);
    this.image = image;
  }
}
