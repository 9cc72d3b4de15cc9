package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.miveza.esimcarrierapp.R;

import checks.ArgChecks;

/**
 * Sets the height of its LinearLayout from the Integer held in the inherited imageView field,
 * which is bound as variable id 16.
 */
public final class LinearItemBinding extends ImageHolderBinding {
    public long dirtyFlags = -1L;
    public final LinearLayout linearLayout;

    public LinearItemBinding(View view) {
        this(view, androidx.databinding.i_2.n0(view, 1, null, null));
    }

    // Binds the views of a layout that has been mapped once.
    private LinearItemBinding(View view, Object[] bindings) {
        // imageView stays null until u0 receives id 16.
        super(view, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.linearLayout = linearLayout;
        this.linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        l0();
    }

    @Override
    public final void f0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer height = null;
        // Mask 3 matches either a new height (bit 1) or the first pass after construction (bit 2).
        if ((dirtyFlags & 3L) != 0) {
            height = (Integer) this.imageView;
        }
        int heightPx = 0;
        if ((dirtyFlags & 3L) != 0) {
            heightPx = androidx.databinding.i_2.r0(height);
        }
        if ((dirtyFlags & 3L) != 0) {
            View linearLayout = this.linearLayout;
            ArgChecks.checkParameterNotNull(linearLayout, "<this>");
            // layoutParams.height is in pixels, or MATCH_PARENT (-1) or WRAP_CONTENT (-2).
            // getLayoutParams returns null for a view without params, which would throw on the
            // next line.
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.height = heightPx;
            // Setting the params back, rather than only changing them, makes the view request a
            // new layout.
            linearLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final boolean j0() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void l0() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        q0();
    }

    @Override
    public final boolean o0(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean u0(int i, Object obj) {
        boolean handled;
        if (16 == i) {
            // A value that is not an Integer throws ClassCastException before any flag is set.
            this.imageView = (Integer) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            X(16);
            q0();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
