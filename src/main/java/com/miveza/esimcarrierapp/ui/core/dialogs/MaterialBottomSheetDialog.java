/*
 * Base for bottom sheets whose content a subclass fills through bind. The constructor picks how
 * the sheet is hosted: a fragment-backed controller when dimBackground is false, a dialog
 * controller when it is true. It then shows the sheet right away with an action wrapping this
 * instance. dismiss closes the sheet through the same controller.
 */
package com.miveza.esimcarrierapp.ui.core.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.BottomSheetSkeletonBinding;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.sheet.DialogController;
import app.ui.sheet.FragmentSheetController;
import app.ui.sheet.SheetController;

public abstract class MaterialBottomSheetDialog {

    /**
     * Fixed at construction; every later dismiss goes through this controller.
     */
    public final SheetController strategy;

    public final Lazy layoutInflater;

    public abstract void bind(BottomSheetSkeletonBinding binding);

    public MaterialBottomSheetDialog(AppCompatActivity context, boolean dimBackground, boolean isCancellable, DialogInterface.OnDismissListener onDismissListener) {
        Intrinsics.checkNotNullParameter(context, "context");

        // With dimBackground false, isCancellable is not passed on, so it only takes effect in the
        // dialog case.
        SheetController sheetController;
        if (!dimBackground) {
            FragmentManager supportFragmentManager = context.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "context.supportFragmentManager");
            sheetController = new FragmentSheetController(supportFragmentManager, onDismissListener);
        } else {
            sheetController = new DialogController(context, isCancellable, onDismissListener);
        }
        this.strategy = sheetController;

        // show runs inside this constructor, before layoutInflater is assigned and before any
        // subclass constructor body. A subclass's bind should not count on fields set in its own
        // constructor.
        sheetController.show(new BottomSheetBindAction(this));

        // The inflater is made from the activity on first access only.
        Lazy inflaterLazy = LazyKt.lazy(new LayoutInflaterProvider(context));
        this.layoutInflater = inflaterLazy;
    }

    public final void dismiss() {
        // Delegates to whichever controller the constructor chose.
        this.strategy.dismiss();
    }

}
