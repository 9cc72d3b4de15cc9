/*
 * Text span that runs its callback when tapped and optionally suppresses the link underline.
 */
package settings;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.function.Function0;

public final class LinkClickableSpan extends ClickableSpan {
    public final boolean underlined;
    public final Function0 onClick;
    public LinkClickableSpan(Function0 onClick, boolean z) {
        this.onClick = onClick;
        this.underlined = z;
    }
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        this.onClick.invoke();
    }
    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // true keeps ClickableSpan's default look, link color plus underline; false skips that
        // call, so the text keeps its own color and only the underline is turned off.
        if (this.underlined) {
            super.updateDrawState(ds);
        } else {
            ds.setUnderlineText(false);
        }
    }
}
