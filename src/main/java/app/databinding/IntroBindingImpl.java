/*
 * Binds a layout with a button, a logo and two texts, and runs a stored action when the button is
 * clicked. setVariable with id 39 stores a Function0 in the inherited tag field and requests a
 * rebind. A full invalidation attaches clickListener to the button, and onItemClick reads the tag
 * at click time and invokes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import listener.ActionListener;

import com.miveza.esimcarrierapp.R;

import kotlin.jvm.functions.Function0;

import callback.BindingClickListener;

public final class IntroBindingImpl extends TextBaseBinding implements ActionListener {
    /**
     * Constructed with this binding as its ActionListener argument.
     */
    public final BindingClickListener clickListener;
    public long mDirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_logo, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tv_description, 4);
    }

    public IntroBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIds));
    }

    private IntroBindingImpl(View root, Object[] bindings) {
        // The title in slot 3 and the description in slot 4 reach the superclass constructor in
        // reverse slot order.
        super(null, root, (Button) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((Button) this.first).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the first bind has a listener to attach.
        this.clickListener = new BindingClickListener(1, 1, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-rebind bit attaches the listener; a new action needs no reattach, because
        // onItemClick reads the tag on each click.
        if ((2 & dirtyFlags) != 0) {
            ((Button) this.first).setOnClickListener(this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // callback.ActionListener
    public final void onItemClick(int sourceId) {
        // sourceId is unused, and a null action makes the click do nothing.
        Function0 action = (Function0) this.tag;
        boolean hasAction = action != null;
        if (hasAction) {
            action.invoke();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (39 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and turns
            // the click into a no-op.
            this.tag = (Function0) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(39);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
