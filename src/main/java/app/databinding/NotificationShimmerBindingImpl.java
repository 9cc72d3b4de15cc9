/*
 * Binds one notification placeholder cell wrapped in a ShimmerFrameLayout, with no variables or
 * expressions. The constructor maps five views and checks their types, clears the root's mapping
 * tag, tags the root with this binding and schedules a bind. executeBindings only clears the flag,
 * so the views show what the layout defines.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miveza.esimcarrierapp.R;

public final class NotificationShimmerBindingImpl extends CellBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 1 to 4 come from view ids, and slot 0 is the root.
        sparseIntArray.put(R.id.mainView, 1);
        viewIds.put(R.id.iv_read_indicator, 2);
        viewIds.put(R.id.actvNotification, 3);
        viewIds.put(R.id.actvTimeDuration, 4);
    }

    public NotificationShimmerBindingImpl(View root) {
        super(null, root);
        this.mDirtyFlags = -1L;
        // A view whose type differs from its cast below makes construction fail with
        // ClassCastException.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIds);
        // The remaining views have no bindings; they are only type-checked here
        AppCompatTextView notificationView = (AppCompatTextView) bindings[3];
        AppCompatTextView timeDurationView = (AppCompatTextView) bindings[4];
        ImageView readIndicatorView = (ImageView) bindings[2];
        ConstraintLayout mainView = (ConstraintLayout) bindings[1];
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) bindings[0];
        shimmerFrameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit only keeps hasPendingBindings true until executeBindings clears it,
            // since there is nothing to bind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object newValue, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, though the cell declares no variables.
        return true;
    }
}
