/*
 * Concrete data binding for a shimmer-wrapped bundle item layout that has no bound expressions.
 * The constructor maps nine slots, checks each slot's type by casting it, clears the root's tag,
 * registers the binding on the root and calls invalidateAll. executeBindings then only clears
 * dirtyFlags, because there is nothing to apply. None of the mapped views is kept as a field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miveza.esimcarrierapp.R;

public final class BaseFragmentBindingImpl extends  BaseFragmentBinding {
    /**
     * The value -1 makes hasPendingBindings true from construction; invalidateAll then stores 1,
     * and each executeBindings pass brings it back to 0.
     */
    public  long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.iv_flag, 1);
        viewIndexes.put(R.id.tv_bundle_name, 2);
        viewIndexes.put(R.id.tv_bundle_location, 3);
        viewIndexes.put(R.id.view, 4);
        viewIndexes.put(R.id.iv_arrow, 5);
        viewIndexes.put(R.id.tv_bundle_capacity, 6);
        viewIndexes.put(R.id.tv_validity, 7);
        viewIndexes.put(R.id.ll_supported_countries, 8);
    }

    public BaseFragmentBindingImpl(View root) {
        // A length of 9 is the root at slot 0 plus the eight ids, whose highest index is 8; a
        // shorter array would make the read of bindings[8] throw.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIndexes));
    }

    // Takes the views mapped from the layout, indexed as in viewIndexes.
    private BaseFragmentBindingImpl(View root, Object[] bindings) {
        super(null, root);
        // Views without a field are only type-checked.
        ImageView arrowIcon = (ImageView) bindings[5];
        CardView flagCard = (CardView) bindings[1];
        ConstraintLayout supportedCountries = (ConstraintLayout) bindings[8];
        TextView capacityText = (TextView) bindings[6];
        TextView locationText = (TextView) bindings[3];
        TextView nameText = (TextView) bindings[2];
        TextView validityText = (TextView) bindings[7];
        View divider = (View) bindings[4];
        ((ShimmerFrameLayout) bindings[0]).setTag((Object) null);
        // setRootTag stores this binding on the root view so the library can find the binding from
        // the view later.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // requestRebind asks the library to run the pending bindings later instead of running them
        // right away.
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, but nothing is stored, so a caller gets true
        // while the binding is unchanged.
        return true;
    }
}
