/*
 * Bottom sheet whose body comes from a caller-supplied function. The function receives this sheet
 * instance and must return a View, which bind adds to the skeleton's card container.
 */
package app.ui.sheet;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.BottomSheetSkeletonBinding;

import kotlin.jvm.functions.Function1;

import androidx.appcompat.app.AppCompatActivity;

import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog;

public final class ComposeBottomSheet extends MaterialBottomSheetDialog {
    public final Function1 content;
    public final String tag;

    public ComposeBottomSheet(AppCompatActivity context, Function1 content, boolean cancelable, boolean expanded, DialogInterface.OnDismissListener onDismissListener) {
        super(context, cancelable, expanded, onDismissListener);
        Intrinsics.checkNotNullParameter(context, "context");
        this.content = content;
        this.tag = "";
    }

    @Override // com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
    public final void bind(BottomSheetSkeletonBinding bottomSheetSkeletonBinding) {
        Intrinsics.checkNotNullParameter(bottomSheetSkeletonBinding, "skeletonBinding");
        // The function's result is cast to View, so a content function that returns anything else
        // fails here with a ClassCastException.
        bottomSheetSkeletonBinding.card.addView((View) this.content.invoke(this));
    }
}
