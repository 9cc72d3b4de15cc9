/*
 * Accessors for reveal geometry, scrim colour and overlay drawable, plus hooks that build and
 * destroy a reveal cache.
 */
package app.reveal;

import android.graphics.drawable.Drawable;

public interface CircularRevealable {

    void destroyRevealCache();

    void buildRevealCache();

    int getCircularRevealScrimColor();

    RevealInfo getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int color);

    void setRevealInfo(RevealInfo revealInfo);
}
