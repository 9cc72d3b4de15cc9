package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.miveza.esimcarrierapp.R;

/**
 * Login prompt binding. Only the close icon and the login button get fields; the other mapped
 * views are cast but not kept.
 */
public final class LoginPromptBinding extends BaseLoginPromptBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.iv_close, 1);
        viewIndexes.put(R.id.iv_featured_icon, 2);
        viewIndexes.put(R.id.tv_title, 3);
        viewIndexes.put(R.id.tv_text, 4);
        // The highest index is 5, so the array from mapBindings must have length 6, with index 0 the root.
        viewIndexes.put(R.id.btn_login, 5);
    }

    public LoginPromptBinding(View root) {
        this(root, mapBindings(null, root, 6, null, viewIndexes));
    }

    // Takes the views mapped from the layout, indexed as in viewIndexes.
    private LoginPromptBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[5], (ImageView) bindings[1]);
        // Views without a field are only type-checked.
        ImageView featuredIcon = (ImageView) bindings[2];
        TextView textView = (TextView) bindings[4];
        TextView titleView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding.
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
            // dirtyFlags starts at -1, so hasPendingBindings reports pending before the first executeBindings.
            // invalidateAll sets it to 1 and executeBindings resets it to 0.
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
        return true;
    }
}
