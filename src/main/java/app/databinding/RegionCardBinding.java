/*
 * Data binding for a shimmer-wrapped region card with no bound expressions. The constructor maps
 * three slots and passes the card and the country text to the superclass's content and label
 * slots. It then clears the root's tag, registers the binding and calls invalidateAll, after which
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miveza.esimcarrierapp.R;

public final class RegionCardBinding extends BaseRegionCardBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.cv_region, 1);
        viewIndexes.put(R.id.tv_country, 2);
    }

    public RegionCardBinding(View root) {
        // Three slots: the root at 0, cv_region at 1 and tv_country at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIndexes));
    }

    // Takes the views mapped from the layout, indexed as in viewIndexes.
    private RegionCardBinding(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[1], (TextView) bindings[2]);
        ((ShimmerFrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }
}
