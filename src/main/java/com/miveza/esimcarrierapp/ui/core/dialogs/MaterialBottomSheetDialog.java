package com.miveza.esimcarrierapp.ui.core.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.t0_2;

import checks.ArgChecks;

import app.databinding.BottomSheetSkeletonBinding;

import app.pipeline.o_2;

import lang.LazyValue;

import app.ui.sheet.DialogController;
import app.ui.sheet.FragmentSheetController;
import app.ui.sheet.SheetController;

public abstract class MaterialBottomSheetDialog {

    public final SheetController strategy;

    public final LazyValue layoutInflater;

    public abstract void bind(BottomSheetSkeletonBinding binding);

    /**
     * When dimBackground is false, the sheet is hosted by the fragment manager and isCancellable
     * is ignored. When it is true, a dialog controller is used instead. onDismissListener is
     * passed on without a null check.
     */
    public MaterialBottomSheetDialog(o_2 context, boolean dimBackground, boolean isCancellable, DialogInterface.OnDismissListener onDismissListener) {
        ArgChecks.checkNotNullParameter(context, "context");

        SheetController sheetController;
        if (!dimBackground) {
            t0_2 supportFragmentManager = context.getSupportFragmentManager();
            ArgChecks.checkNotNullExpressionValue(supportFragmentManager, "context.supportFragmentManager");
            sheetController = new FragmentSheetController(supportFragmentManager, onDismissListener);
        } else {
            sheetController = new DialogController(context, isCancellable, onDismissListener);
        }
        this.strategy = sheetController;

        // The sheet is shown before layoutInflater is assigned, so anything show runs
        // synchronously cannot use that field yet.
        sheetController.show(new MaterialBottomSheetDialog$onCreate$1(this));

        LazyValue inflaterLazy = kotlin.a.c(new MaterialBottomSheetDialog$layoutInflater$2(context));
        this.layoutInflater = inflaterLazy;
    }

    public final void dismiss() {
        // This dismisses through whichever controller the constructor chose.
        this.strategy.dismiss();
    }

}
