/*
 * Data binding for a notification item with a single image view and no bound expressions. The
 * constructor maps two slots, hands the image to the superclass, registers itself on the root
 * under R.id.dataBinding and calls invalidateAll. executeBindings then only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miveza.esimcarrierapp.R;

public final class NotificationsItemBinding extends ImageHolderBinding {
    public static final SparseIntArray viewIndexes;
    /**
     * Begins at -1, so a pass is reported as pending from construction until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Index 0 is the root. The highest index here plus one must equal the length passed to mapBindings,
        // which is 2.
        sparseIntArray.put(R.id.iv_notifications, 1);
    }

    public NotificationsItemBinding(View root) {
        this(root, mapBindings(null, root, 2, null, viewIndexes));
    }

    // Takes the views mapped from the layout, indexed as in viewIndexes.
    private NotificationsItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag stored under this id is how the library later finds the binding for this view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id counts as handled, and no variable is stored.
        return true;
    }
}
