/*
 * Sheet controller that shows content as a BottomSheetFragment through a FragmentManager. show
 * registers a SheetFragmentFactory on the manager and then builds the fragment, so a
 * BottomSheetFragment the framework recreates gets the same content and dismiss listener. commit
 * then shows the fragment. Calling dismiss or commit before show throws an uninitialized-property
 * exception.
 */
package app.ui.sheet;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import com.miveza.esimcarrierapp.ui.core.dialogs.BottomSheetFragment;

import java.util.Calendar;

public final class FragmentSheetController extends SheetController {
    public final FragmentManager fragmentManager;
    public BottomSheetFragment sheet;

    public FragmentSheetController(FragmentManager fragmentManager, DialogInterface.OnDismissListener onDismissListener) {
        super(onDismissListener);
        this.fragmentManager = fragmentManager;
    }

    @Override // app.ui.sheet.SheetController
    public final void show(Function1 content) {
        this.fragmentManager.setFragmentFactory(new SheetFragmentFactory(this, content));
        this.sheet = new BottomSheetFragment(content, this.dismissListener);
    }

    @Override // app.ui.sheet.SheetController
    public final void dismiss() {
        if (this.sheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sheet");
            throw null;
        }
        // The fragment is dismissed only while it is visible, so a repeated dismiss, or one after
        // the user has closed the sheet, does nothing.
        if (this.sheet.isVisible()) {
            if (this.sheet != null) {
                this.sheet.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sheet");
                throw null;
            }
        }
    }

    @Override // app.ui.sheet.SheetController
    public final void commit() {
        DialogFragment dialogFragment = this.sheet;
        if (dialogFragment != null) {
            // The fragment tag is the current time in milliseconds, so sheets shown in different
            // milliseconds get different tags.
            dialogFragment.show(this.fragmentManager, String.valueOf(Calendar.getInstance().getTimeInMillis()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sheet");
            throw null;
        }
    }
}
