/*
 * Sheet controller that shows content in a centered SlideUpDialog built against a plain Context.
 * show only builds the dialog and commit displays it, so callers must call them in that order.
 * Calling dismiss or commit before show throws an uninitialized-property exception, because the
 * dialog field is still null.
 */
package app.ui.sheet;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class DialogController extends SheetController {
    public final Context context;
    public SlideUpDialog dialog;
    /**
     * SlideUpDialog reads this one flag for both back-press cancelling and cancelling on a touch
     * outside the dialog.
     */
    public final boolean cancelable;

    public DialogController(Context context, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        super(onDismissListener);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.cancelable = cancelable;
    }

    @Override // app.ui.sheet.SheetController
    public final void show(Function1 content) {
        // Each call replaces the previous dialog without dismissing it, so later dismiss and
        // commit calls act only on the newest one.
        this.dialog = new SlideUpDialog(this, content, this.context);
    }

    @Override // app.ui.sheet.SheetController
    public final void dismiss() {
        SlideUpDialog slideUpDialog = this.dialog;
        if (slideUpDialog != null) {
            slideUpDialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    @Override // app.ui.sheet.SheetController
    public final void commit() {
        SlideUpDialog slideUpDialog = this.dialog;
        if (slideUpDialog != null) {
            slideUpDialog.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }
}
