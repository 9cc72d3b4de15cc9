/*
 * Binds a LinearLayoutCompat holding three included shimmer cell layouts and passes each binding
 * call on to them. The static block registers the includes at slots 1 to 3 under root index 0, so
 * mapBindings builds each child binding. invalidateAll, executeBindings and hasPendingBindings
 * first handle the parent's own flag, then reach all three children.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.miveza.esimcarrierapp.R;


public final class ShimmerListBinding extends CellBaseBinding {
  /**
   * Sized 4 to match the four slots passed to mapBindings, with slot 0 being the root.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(4);

  public final CellShimmerBinding cellOne;

  public final CellShimmerBinding cellThree;

  public final CellShimmerBinding cellTwo;

  public long dirtyFlags = -1L;

  static {
    // The three arrays are parallel: entry i of each gives the name, the slot and the layout id of
    // the same include.
    String[] layoutNames = {"cell_my_esim_shimmer", "cell_my_esim_shimmer", "cell_my_esim_shimmer"};
    int[] indexes = {1, 2, 3};
    int[] layoutIds = {R.layout.cell_my_esim_shimmer, R.layout.cell_my_esim_shimmer, R.layout.cell_my_esim_shimmer};
    ((String[][]) sIncludes.layouts)[0] = layoutNames;
    ((int[][]) sIncludes.indexes)[0] = indexes;
    ((int[][]) sIncludes.layoutIds)[0] = layoutIds;
  }

  public ShimmerListBinding(View root) {
    super(root, null);

    // With a null id map, only tagged views and the registered includes fill the slots.
    final Object[] bindings = ViewDataBinding.mapBindings(null, root, 4, sIncludes, null);

    this.cellOne = (CellShimmerBinding) bindings[1];
    // Registers the child as contained in this binding.
    if (cellOne != null) {
      setContainedBinding(cellOne);
    }
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.cellTwo = (CellShimmerBinding) bindings[2];
    if (cellTwo != null) {
      setContainedBinding(cellTwo);
    }
    this.cellThree = (CellShimmerBinding) bindings[3];
    if (cellThree != null) {
      setContainedBinding(cellThree);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // executeBindingsOn runs each child's pending bindings inside this pass instead of waiting for
    // the child's own scheduled rebind.
    executeBindingsOn(this.cellOne);
    executeBindingsOn(this.cellTwo);
    executeBindingsOn(this.cellThree);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
    // Any child with pending work keeps the parent pending; the children are checked in order one,
    // two, three.
    if (cellOne.hasPendingBindings()) {
        return true;
    }
    if (cellTwo.hasPendingBindings()) {
        return true;
    }
    if (cellThree.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1;
    }
    // All three children are invalidated before the parent requests its own rebind, so one pass
    // picks up every child.
    cellOne.invalidateAll();
    cellTwo.invalidateAll();
    cellThree.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }
}
