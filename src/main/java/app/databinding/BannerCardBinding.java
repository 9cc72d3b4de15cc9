/*
 * Binds a card layout whose whole surface forwards clicks to a Kotlin no-argument callback. The
 * constructor maps four views from the root, keeps the card, builds a click listener and calls
 * invalidateAll, and the next executeBindings attaches that listener to the card. setVariable
 * stores the callback under variable id 38. The click path reads the callback only when a click
 * arrives, so a callback swapped in later takes effect without re-attaching anything. dirtyFlags
 * is shared between threads and is guarded by the object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.miveza.esimcarrierapp.R;

import com.miveza.esimcarrierapp.generated.callback.OnClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class BannerCardBinding extends ImageBaseBinding implements OnClickListener.Listener {
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the
     * three ids here need the length of 4 used below.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Bit 1 marks a new callback and bit 2 a full invalidation; -1 has every bit set, so a pending
     * pass is reported until executeBindings first runs.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView card;
    public final OnClickListener clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.tv_banner_title, 1);
        viewIndexes.put(R.id.tv_banner_text, 2);
        viewIndexes.put(R.id.imageView4, 3);
    }

    public BannerCardBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIndexes));
    }

    // Takes the views mapped from the layout, indexed as in viewIndexes.
    private BannerCardBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3]);
        // Views without a field are only type-checked.
        TextView bannerText = (TextView) bindings[2];
        TextView bannerTitle = (TextView) bindings[1];

        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);

        setRootTag(root);
        // The listener gets this binding as its Listener and source id 1; _internalCallbackOnClick
        // ignores the source id.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a bit set by a concurrent
            // setVariable lands in the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the invalidation bit attaches the listener. Trace: the constructor leaves 2, so the
        // first pass attaches it and clears the flags to 0; a later setVariable leaves 1, which
        // skips this branch, and the new callback is still used on the next click.
        if ((dirtyFlags & 2L) != 0L) {
            this.card.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read into a local once, so the null check and the call see the same value;
        // with no callback set a click does nothing, and the Unit result is dropped.
        Function0 callback = this.callback;
        if (callback != null) {
            Unit result = (Unit) callback.invoke();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (38 == variableId) {
            this.callback = (Function0) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(38);
            requestRebind();
            handled = true;
        }
        return handled;
    }
}
