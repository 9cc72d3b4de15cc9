/*
 * Maps a root view's children into a five-slot array and hands the image at slot 1 and the
 * EpoxyRecyclerView at slot 4 to the RecyclerImageBinding base. It tracks one dirty flag. It has
 * no variables and no bound expressions, so a binding pass only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.miveza.esimcarrierapp.R;

public final class BalanceBinding extends RecyclerImageBinding {
  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is the root, so the count of
   * 5 passed to mapBindings covers slots 0 to 4.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 at once;
   * every read and write takes the binding's own lock.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.ivClose, 1);
    VIEW_IDS.put(R.id.tvTitle, 2);
    VIEW_IDS.put(R.id.tvDescription, 3);
    VIEW_IDS.put(R.id.rvBalance, 4);
  }

  public BalanceBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEW_IDS));
  }

  private BalanceBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[1], (EpoxyRecyclerView) bindings[4]);
    // Type checks of the mapped views; the base binding keeps no reference to them.
    TextView descriptionText = (TextView) bindings[3];
    TextView titleText = (TextView) bindings[2];

    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so that the first pass is scheduled.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is bound to the views, so executing only clears the pending state that
        // hasPendingBindings reports.
        this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }
}
