package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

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
        // The highest index is 5, so the array from n0 must have length 6, with index 0 the root.
        viewIndexes.put(R.id.btn_login, 5);
    }

    public LoginPromptBinding(View root) {
        this(root, i_2.n0(root, 6, null, viewIndexes));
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
            // dirtyFlags starts at -1, so j0 reports pending before the first f0. l0 sets it to 1
            // and f0 resets it to 0.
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
        return true;
    }
}
