package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.i_2;

import com.google.android.material.card.MaterialCardView;
import com.miveza.esimcarrierapp.R;

import actions.ActionListener;
import clicks.BindingClickListener;
import functions.Callback0;
import results.VoidResult;

/**
 * Banner card binding. The card forwards clicks through clickListener to the callback variable.
 */
public final class BannerCardBinding extends ImageBaseBinding implements ActionListener {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;
    public final MaterialCardView card;
    public final BindingClickListener clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.tv_banner_title, 1);
        viewIndexes.put(R.id.tv_banner_text, 2);
        viewIndexes.put(R.id.imageView4, 3);
    }

    public BannerCardBinding(View root) {
        this(root, i_2.n0(root, 4, null, viewIndexes));
    }

    // Takes the views mapped from the layout, indexed as in viewIndexes.
    private BannerCardBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3]);
        // Views without a field are only type-checked.
        TextView bannerText = (TextView) bindings[2];
        TextView bannerTitle = (TextView) bindings[1];

        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Created once in the constructor and reused on every pass.
        this.clickListener = new BindingClickListener(1, 1, this);
        l0();
    }

    @Override
    public final void f0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by l0, so the click listener is attached on the first pass after l0
        // and not on each callback change.
        if ((dirtyFlags & 2L) != 0L) {
            this.card.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean j0() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void onAction(int sourceId) {
        // The local copy makes the null check and the invoke use the same reference. A null
        // callback makes a click do nothing.
        Callback0 callback = this.callback;
        if (callback != null) {
            VoidResult result = (VoidResult) callback.invoke();
        }
    }

    @Override
    public final void l0() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        q0();
    }

    @Override
    public final boolean o0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u0(int variableId, Object variable) {
        boolean handled = false;
        // Variable id 38 is the callback. Any other id returns false.
        if (38 == variableId) {
            this.callback = (Callback0) variable;
            synchronized (this) {
                // Bit 1 marks the callback as changed. f0 does not test this bit.
                dirtyFlags |= 1L;
            }
            X(38);
            q0();
            handled = true;
        }
        return handled;
    }
}
