package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

import com.miveza.esimcarrierapp.R;

/**
 * Binding for the notifications item. It has no variables, so dirtyFlags only records whether the
 * first pass is still pending.
 */
public final class NotificationsItemBinding extends ImageHolderBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Index 0 is the root. The highest index here plus one must equal the length passed to n0,
        // which is 2.
        sparseIntArray.put(R.id.iv_notifications, 1);
    }

    public NotificationsItemBinding(View root) {
        this(root, i_2.n0(root, 2, null, viewIndexes));
    }

    // Takes the views mapped from the layout, indexed as in viewIndexes.
    private NotificationsItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be fetched back from
        // the view.
        root.setTag(R.id.dataBinding, this);
        l0();
    }

    @Override
    public final void f0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j0() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void l0() {
        synchronized (this) {
            // f0 clears this flag and j0 reads it.
            this.dirtyFlags = 1L;
        }
        q0();
    }

    @Override
    public final boolean o0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u0(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }
}
