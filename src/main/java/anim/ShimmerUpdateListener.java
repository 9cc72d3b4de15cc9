package anim;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Moves the consumption banner's shine image along with its animator: each frame places the image
 * at the animated x offset, from off the left edge to the screen's width.
 */
public final class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView image;
    public final int widthPixels;

    public ShimmerUpdateListener(ImageView image, int widthPixels) {
        this.image = image;
        this.widthPixels = widthPixels;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.image.setTranslationX((Float) animation.getAnimatedValue());
    }
}
