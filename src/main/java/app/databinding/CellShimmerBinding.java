/*
 * Abstract data binding base for shimmer cells with no observable fields; EsimCardBinding extends
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CellShimmerBinding extends ViewDataBinding {

  public CellShimmerBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
