/*
 * Abstract data binding base with a button, an image, and two nullable Float variables, startValue
 * and endValue, for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class WalletCardBaseBinding extends ViewDataBinding {

  public static final int INITIAL_VALUE;

  public final Button button;

  public final ImageView image;

  /**
   * Both Float variables stay null until a caller assigns them.
   */
  public Float startValue;

  public Float endValue;

  static {
    INITIAL_VALUE = 0;
  }

  public WalletCardBaseBinding(Object bindingComponent, View root, Button button,
      ImageView image) {
    super(bindingComponent, root, 0);
    this.button = button;
    this.image = image;
  }
}
