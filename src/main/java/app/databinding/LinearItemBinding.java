/*
 * Data binding that sets the height of a LinearLayout root from an Integer variable. setVariable
 * with id 16 stores the value in the inherited imageView field and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock. When either
 * bit is set, it writes the value as the layout height in pixels.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.miveza.esimcarrierapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class LinearItemBinding extends ImageHolderBinding {
    /**
     * Pending-change bits. -1 marks everything dirty until the constructor's invalidateAll
     * replaces it with 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout linearLayout;

    public LinearItemBinding(View view) {
        // mapBindings scans the view tree once and returns one slot, the root at index 0.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    // Binds the views of a layout that has been mapped once.
    private LinearItemBinding(View view, Object[] bindings) {
        // imageView stays null until setVariable receives id 16.
        super(view, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.linearLayout = linearLayout;
        this.linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer height = null;
        // Mask 3 covers both bits. After construction the flags are 2, so the first pass applies
        // the height. After setVariable(16, 48) they are 1, so the height becomes 48 px.
        if ((dirtyFlags & 3L) != 0) {
            height = (Integer) this.imageView;
        }
        int heightPx = 0;
        if ((dirtyFlags & 3L) != 0) {
            // safeUnbox turns a null Integer into 0, so a pass before any value is set makes the
            // height 0.
            heightPx = androidx.databinding.ViewDataBinding.safeUnbox(height);
        }
        if ((dirtyFlags & 3L) != 0) {
            View linearLayout = this.linearLayout;
            Intrinsics.checkNotNullParameter(linearLayout, "<this>");
            // The existing params are changed and set back, because setLayoutParams is what makes
            // the view lay out again.
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.height = heightPx;
            linearLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean handled;
        if (16 == i) {
            this.imageView = (Integer) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
