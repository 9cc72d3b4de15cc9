/*
 * Base for objects that present a sheet: show builds it from a content function, commit displays
 * it and dismiss closes it. Every subclass shares the dismiss listener held here.
 */
package app.ui.sheet;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public abstract class SheetController {
    public final DialogInterface.OnDismissListener dismissListener;

    public abstract void commit();

    public abstract void dismiss();

    public abstract void show(Function1 content);

    public SheetController(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }
}
