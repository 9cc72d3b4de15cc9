/*
 * Binds one row's views from four variables that setVariable stores by id; each store sets a bit
 * in dirtyFlags and requests a rebind. executeBindings then clears the bits under a lock and
 * refreshes only the views tied to the bits that were set. The string in footerView drives the
 * flag image, the badge icon and the title, and the Boolean in subtitleText chooses which of
 * cardView and secondaryView is visible. A click on the root layout calls the Function2 in
 * itemModel with footerView and itemData. Bit 16, set only by invalidateAll, forces every view
 * update at once.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miveza.esimcarrierapp.R;

import java.util.LinkedHashMap;

import com.miveza.esimcarrierapp.generated.callback.OnClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import datastore.CountryLookup;
import settings.CountryFlags;

public final class CountryItemBinding extends CardItemBinding implements OnClickListener.Listener {

    public final ConstraintLayout rootLayout;
    public final OnClickListener clickListener;
    /**
     * Bits 1, 2, 4 and 8 mark itemData, subtitleText, footerView and itemModel as changed, and bit
     * 16 means a full rebind; the flags are only read or written while holding this binding's
     * lock.
     */
    public long dirtyFlags;

    public CountryItemBinding(View view) {
        // Six tagged views are collected and read by index in the private constructor: 0 root
        // layout, 1 cardView, 2 iconImage, 3 secondaryView, 4 badgeView, 5 titleText.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, null));
    }

    private CountryItemBinding(View view, Object[] objArr) {
        super(null, view, (CardView) objArr[1], (CardView) objArr[3], (ImageView) objArr[2], (ImageView) objArr[4], (TextView) objArr[5]);
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        ((CardView) this.secondaryView).setTag(null);
        this.iconImage.setTag(null);
        ((ImageView) this.badgeView).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        this.clickListener = new OnClickListener(this, 1);
        // Runs last, once every field is set, so the first pass sees bit 16 and updates all views;
        // it also overwrites the -1 start value with 16.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int cardVisibility;
        int secondaryVisibility;
        // Reading and zeroing the flags in one locked step means a setVariable arriving while
        // views update sets its bit for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnClickListener bindingClickListener = this.clickListener;
        Boolean visibleFlag = (Boolean) this.subtitleText;
        String str = (String) this.footerView;
        // safeUnbox turns a null Boolean into false, so an unset value shows cardView and hides
        // secondaryView.
        boolean shown = (dirty & 18) != 0 ? ViewDataBinding.safeUnbox(visibleFlag) : false;
        if ((dirty & 18) == 0) {
            secondaryVisibility = 0;
            cardVisibility = 0;
        } else {
            if (shown) {
                dirty |= 64;
                cardVisibility = 256;
            } else {
                dirty |= 32;
                cardVisibility = 128;
            }
            dirty |= cardVisibility;
            // With shown true, secondaryView is visible (0) and cardView invisible (4); with false
            // the two swap, and the invisible one keeps its layout space.
            secondaryVisibility = shown ? 0 : 4;
            cardVisibility = shown ? 4 : 0;
        }
        // Runs when footerView changed (bit 4) or on a full rebind (bit 16). Example: setting only
        // footerView leaves dirty at 4, 4 & 20 is non-zero, and the visibility and listener blocks
        // are skipped.
        if ((dirty & 20) != 0) {
            ImageView imageView = this.iconImage;
            Intrinsics.checkNotNullParameter(imageView, "<this>");
            LinkedHashMap linkedHashMap = CountryFlags.flagCache;
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            imageView.setImageDrawable(CountryFlags.getFlagDrawable(context2, str));
            ImageView imageView2 = (ImageView) this.badgeView;
            Intrinsics.checkNotNullParameter(imageView2, "<this>");
            // With a null code the badge lookup is skipped, so the badge keeps whatever image it
            // had.
            if (str != null) {
                imageView2.setImageResource(CountryLookup.find(str).iconRes);
            }
            TextView textView = this.titleText;
            Intrinsics.checkNotNullParameter(textView, "<this>");
            // Null is replaced because getCountryName rejects a null code.
            if (str == null) {
                str = "";
            }
            Context context3 = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            textView.setText(CountryFlags.getCountryName(context3, str));
        }
        if ((dirty & 18) != 0) {
            this.cardView.setVisibility(cardVisibility);
            ((CardView) this.secondaryView).setVisibility(secondaryVisibility);
        }
        // Only a full rebind sets the listener, since clickListener is fixed at construction.
        if ((dirty & 16) != 0) {
            this.rootLayout.setOnClickListener(bindingClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View callbackArg_0) {
        // itemData and itemModel are read here at click time, which is why bits 1 and 8 trigger no
        // view update in executeBindings; a null itemModel makes the click do nothing.
        String str = (String) this.itemData;
        String str2 = (String) this.footerView;
        Function2 function2 = (Function2) this.itemModel;
        if (function2 != null) {
            Unit result = (Unit) function2.invoke(str2, str);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Each known id stores the value, sets its bit and schedules a rebind; an unknown id
        // returns false so the caller knows this binding does not hold it.
        if (14 == i) {
            this.itemData = (String) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else if (21 == i) {
            this.subtitleText = (Boolean) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(21);
            requestRebind();
        } else if (13 == i) {
            this.footerView = (String) obj;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            if (32 != i) {
                return false;
            }
            this.itemModel = (Function2) obj;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(32);
            requestRebind();
        }
        return true;
    }
}
