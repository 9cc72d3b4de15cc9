/*
 * Abstract data binding base that takes the root first and registers no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CellBaseBinding extends ViewDataBinding {

  public CellBaseBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
