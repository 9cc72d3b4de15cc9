/*
 * Data binding for a country row. A String variable, set through setVariable with id 12 and held
 * in the inherited labelView field, drives both a flag image and a country name. executeBindings
 * takes and clears the dirty bits under the lock. When bit 1 or 2 is set, it asks CountryFlags for
 * a drawable and a display name for the same string.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import com.miveza.esimcarrierapp.R;
import java.util.LinkedHashMap;
import settings.CountryFlags;

public final class TextImageItemBinding extends BaseRegionCardBinding {
    public long dirtyFlags = -1L;
    public final TextView textView;

    public TextImageItemBinding(View view) {
        // Three slots, found without an id table: the ConstraintLayout root at 0, the image at 1
        // and the text at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    // Binds the views of a layout that has been mapped once.
    private TextImageItemBinding(View view, Object[] bindings) {
        // The image goes to the superclass, which exposes it as contentView. Tags on the mapped
        // views are then cleared.
        super(null, view, (ImageView) bindings[1]);
        ((ImageView) contentView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read even when nothing is dirty, but used only inside the branch below.
        String secondaryView = (String) this.labelView;
        // Mask 3 matches bit 1 from setVariable and bit 2 from invalidateAll. The first pass
        // therefore always runs this branch, even with a null label.
        if ((dirtyFlags & 3L) != 0L) {
            ImageView primaryView = (ImageView) this.contentView;
            Intrinsics.checkNotNullParameter(primaryView, "<this>");
            LinkedHashMap flagCache = CountryFlags.flagCache;
            Context context = primaryView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The label goes to getFlagDrawable as is, null included. Only the name lookup below
            // gets the empty-string fallback.
            primaryView.setImageDrawable(CountryFlags.getFlagDrawable(context, secondaryView));
            TextView textView = this.textView;
            Intrinsics.checkNotNullParameter(textView, "<this>");
            if (secondaryView == null) {
                secondaryView = "";
            }
            Context context2 = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            textView.setText(CountryFlags.getCountryName(context2, secondaryView));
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
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean handled;
        // Ids other than 12 return false and change nothing.
        if (12 == i) {
            this.labelView = (String) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(12);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
