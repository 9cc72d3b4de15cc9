/*
 * Shows a loading list of eight notification shimmer cells inside a LinearLayoutCompat and keeps
 * their bindings in step with this one. The static IncludedLayouts table tells mapBindings that
 * the root in slot 0 includes cell_notification_shimmer at slots 1 to 8, so the constructor
 * receives eight CellBinding children and registers each with setContainedBinding. The binding has
 * no variables of its own: executeBindings, hasPendingBindings and invalidateAll clear or set its
 * one flag and pass the call on to each child.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.miveza.esimcarrierapp.R;


public final class NotificationListBindingImpl extends CellBaseBinding {
    public static final IncludedLayouts includedLayouts;
    public long mDirtyFlags;
    public final CellBinding mboundView1;
    public final CellBinding mboundView2;
    public final CellBinding mboundView3;
    public final CellBinding mboundView4;
    public final CellBinding mboundView5;
    public final CellBinding mboundView6;
    public final CellBinding mboundView7;
    public final CellBinding mboundView8;

    static {
        // Nine slots: the root plus one per included cell.
        IncludedLayouts holder = new IncludedLayouts(9);
        includedLayouts = holder;
        // Row 0 describes includes under the view in slot 0; names, target slots and layout ids
        // line up by position, so entry k of each array describes one cell.
        String[] layoutNames = {"cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer", "cell_notification_shimmer"};
        ((String[][]) holder.layouts)[0] = layoutNames;
        ((int[][]) holder.indexes)[0] = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
        ((int[][]) holder.layoutIds)[0] = new int[]{R.layout.cell_notification_shimmer, R.layout.cell_notification_shimmer, R.layout.cell_notification_shimmer, R.layout.cell_notification_shimmer, R.layout.cell_notification_shimmer, R.layout.cell_notification_shimmer, R.layout.cell_notification_shimmer, R.layout.cell_notification_shimmer};
    }

    public NotificationListBindingImpl(View root) {
        super(root, null);
        this.mDirtyFlags = -1L;
        // No view-id table is given, because each mapped view is either the root or an include.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, includedLayouts, null);
        CellBinding cellBinding = (CellBinding) bindings[1];
        this.mboundView1 = cellBinding;
        // Only a non-null child is registered as contained in this binding.
        if (cellBinding != null) {
            setContainedBinding(cellBinding);
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        CellBinding cellBinding2 = (CellBinding) bindings[2];
        this.mboundView2 = cellBinding2;
        if (cellBinding2 != null) {
            setContainedBinding(cellBinding2);
        }
        CellBinding cellBinding3 = (CellBinding) bindings[3];
        this.mboundView3 = cellBinding3;
        if (cellBinding3 != null) {
            setContainedBinding(cellBinding3);
        }
        CellBinding cellBinding4 = (CellBinding) bindings[4];
        this.mboundView4 = cellBinding4;
        if (cellBinding4 != null) {
            setContainedBinding(cellBinding4);
        }
        CellBinding cellBinding5 = (CellBinding) bindings[5];
        this.mboundView5 = cellBinding5;
        if (cellBinding5 != null) {
            setContainedBinding(cellBinding5);
        }
        CellBinding cellBinding6 = (CellBinding) bindings[6];
        this.mboundView6 = cellBinding6;
        if (cellBinding6 != null) {
            setContainedBinding(cellBinding6);
        }
        CellBinding cellBinding7 = (CellBinding) bindings[7];
        this.mboundView7 = cellBinding7;
        if (cellBinding7 != null) {
            setContainedBinding(cellBinding7);
        }
        CellBinding cellBinding8 = (CellBinding) bindings[8];
        this.mboundView8 = cellBinding8;
        if (cellBinding8 != null) {
            setContainedBinding(cellBinding8);
        }
        // Tagging the root and then invalidating schedules the first pass for this binding and all
        // its children.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // With no expressions of its own, the flag is only cleared; executeBindingsOn then runs
        // each child's pending bindings in slot order.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mboundView3);
        executeBindingsOn(this.mboundView4);
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.mboundView6);
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.mboundView8);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if its own flag is set or if any child has pending work; the children are
        // checked in slot order and the check stops at the first true.
        return this.mboundView1.hasPendingBindings() || this.mboundView2.hasPendingBindings() || this.mboundView3.hasPendingBindings() || this.mboundView4.hasPendingBindings() || this.mboundView5.hasPendingBindings() || this.mboundView6.hasPendingBindings() || this.mboundView7.hasPendingBindings() || this.mboundView8.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Each child is invalidated before requestRebind, so the scheduled pass has work for
            // every cell.
            this.mDirtyFlags = 1L;
        }
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        this.mboundView5.invalidateAll();
        this.mboundView6.invalidateAll();
        this.mboundView7.invalidateAll();
        this.mboundView8.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist, yet every id is reported as handled.
        return true;
    }
}
