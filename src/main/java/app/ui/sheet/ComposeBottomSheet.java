package app.ui.sheet;

import android.content.DialogInterface;
import android.view.View;

import ba.t_2;

import app.databinding.BottomSheetSkeletonBinding;

import app.function.c_2;

import app.pipeline.o_2;

import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog;

/**
 * Sheet whose body is built by a function; the tag is always empty.
 */
public final class ComposeBottomSheet extends MaterialBottomSheetDialog {
    public final c_2 content;
    public final String tag;

    public ComposeBottomSheet(o_2 context, c_2 content, boolean cancelable, boolean expanded, DialogInterface.OnDismissListener onDismissListener) {
        super(context, cancelable, expanded, onDismissListener);
        t_2.i(context, "context");
        this.content = content;
        this.tag = "";
    }

    @Override // com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
    public final void bind(BottomSheetSkeletonBinding bottomSheetSkeletonBinding) {
        t_2.i(bottomSheetSkeletonBinding, "skeletonBinding");
        // The content function is called with this dialog, and its result must be a View, since it
        // is cast before being added to the card.
        bottomSheetSkeletonBinding.card.addView((View) this.content.invoke(this));
    }
}
