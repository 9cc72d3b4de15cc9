/*
 * Data binding for a banner card that runs a Kotlin callback on click. setVariable with id 27
 * stores a Function0 in the inherited callback field. The first executeBindings after
 * invalidateAll attaches a single click handler to the card. _internalCallbackOnClick invokes
 * whatever callback is stored at the moment it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miveza.esimcarrierapp.generated.callback.OnClickListener;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.ViewDataBinding;
import com.miveza.esimcarrierapp.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RewardsBannerBinding extends ImageBaseBinding implements OnClickListener.Listener {
    /**
     * Maps three child view ids to their slots in the mapBindings array. Slot 0 is the root card.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public final MaterialCardView cardView;
    public long dirtyFlags = -1L;
    public final OnClickListener clickHandler;

    static {
        viewIdToIndex.put(R.id.tv_banner_title, 1);
        viewIdToIndex.put(R.id.tv_banner_text, 2);
        viewIdToIndex.put(R.id.imageView3, 3);
    }

    public RewardsBannerBinding(View view) {
        // Four slots: the card root plus the title, text and image found through viewIdToIndex.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdToIndex));
    }

    // Binds the views of a layout that has been mapped once.
    private RewardsBannerBinding(View view, Object[] bindings) {
        // The image in slot 3 is handed to the superclass constructor.
        super(null, view, (ImageView) bindings[3]);
        TextView bannerText = (TextView) bindings[2];
        TextView bannerTitle = (TextView) bindings[1];
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        setRootTag(view);
        // Created once with source id 1. The handler object never changes, so swapping the
        // callback needs no new listener.
        clickHandler = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2, set by invalidateAll, attaches the listener. Setting the callback sets bit 1
        // and skips this step, which is enough because the click path reads the field each time.
        if ((dirtyFlags & 2L) != 0L) {
            cardView.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View callbackArg_0) {
        Function0 callback = this.callback;
        // With no callback stored, the click is ignored. The id argument is not checked.
        if ((callback != null ? 1 : 0) != 0) {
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
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean handled;
        if (27 == i) {
            this.callback = (Function0) obj;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(27);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
