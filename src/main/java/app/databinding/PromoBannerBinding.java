/*
 * Binds a promo card whose image sweeps across the screen in a looping animation and whose taps
 * run an optional callback. The constructor maps the card and the image, adds attach listeners
 * that start and stop the animator, and builds a click relay with source id 1. executeBindings
 * builds the animator and sets the card's click listener when bit 2 is dirty. setVariable with id
 * 35 stores the callback under bit 1. The tap handler reads the callback at click time, so a new
 * callback takes effect without rebuilding the animator.
 */
package app.databinding;

import android.animation.ValueAnimator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.miveza.esimcarrierapp.R;

import anim.ShimmerUpdateListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.miveza.esimcarrierapp.generated.callback.OnClickListener;
import kotlin.Unit;
import id.DimensionsKt;

public final class PromoBannerBinding extends ImageBaseBinding implements OnClickListener.Listener {
  /**
   * The card and image at slots 0 and 1 are absent from this map; mapBindings finds them through
   * their binding tags, which the constructor then clears.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public final MaterialCardView card;

  public final OnClickListener clickListener;

  public long dirtyFlags = -1L;

  /**
   * Replaced on each pass with bit 2 set; the attach listener restarts it and the detach listener
   * cancels it, so it runs only while the image is in a window.
   */
  private ValueAnimator shimmerAnimator;

  static {
    VIEW_IDS.put(R.id.tv_banner_title, 2);
    VIEW_IDS.put(R.id.tv_banner_text, 3);
  }

  public PromoBannerBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
  }

  private PromoBannerBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[1]);
    // Type checks of the mapped views; the base binding keeps no reference to them.
    TextView bannerText = (TextView) bindings[3];
    TextView bannerTitle = (TextView) bindings[2];

    this.image.setTag(null);
    // The isStarted check keeps an attach event from restarting a loop that executeBindings has
    // already started, and a cancelled animator reports not started, so it starts again on
    // reattach.
    this.image.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        if (shimmerAnimator != null && !shimmerAnimator.isStarted()) {
          shimmerAnimator.start();
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        if (shimmerAnimator != null) {
          shimmerAnimator.cancel();
        }
      }
    });
    this.card = (MaterialCardView) bindings[0];
    this.card.setTag(null);
    setRootTag(root);
    // Source id 1 comes back as sourceId on every click; the handler ignores it because the card
    // is the only clickable source.
    this.clickListener = new OnClickListener(this, 1);
    // Sets dirty bit 2 and requests a rebind; that first pass creates the animator and attaches
    // the click listener.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only invalidateAll sets bit 2, so setting the callback (bit 1) leaves the running animator
    // and the listener in place.
    if ((dirtyFlags & 0x2L) != 0) {
        ImageView image = this.image;
        Intrinsics.checkNotNullParameter(image, "<this>");
        // Slides the image across the screen width in an endless loop.
        int widthPixels = image.getResources().getDisplayMetrics().widthPixels;
        // Runs from the offset given by DimensionsKt.getToPx(-120) up to the screen width in pixels, over
        // 6000 ms.
        if (shimmerAnimator != null) {
            // Cancelling the previous animator first keeps two loops from driving the same image
            // at once.
            shimmerAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(DimensionsKt.getToPx(-120), widthPixels);
        animator.setDuration(6000);
        // Each pass jumps back to the start and the loop never ends.
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ShimmerUpdateListener(image, widthPixels));
        shimmerAnimator = animator;
        animator.start();
        // The card forwards its clicks to the relay, which calls _internalCallbackOnClick below.
        this.card.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the field once, so the null check and the call use the same reference even if
    // setVariable runs in between.
    Function0 listener = callback;

    // callback != null
    boolean callbackJavaLangObjectNull = false;

    callbackJavaLangObjectNull = (listener) != (null);
    if (callbackJavaLangObjectNull) {
        // The Unit result is discarded; when no callback is set, a tap does nothing.
        Unit result = (Unit) listener.invoke();
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 2 marks a full pass, while bit 1 is reserved for callback changes made through
        // setVariable.
        this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean returnValueCallback = true;
    // Only variable id 35 is handled: it stores the callback and sets bit 1, and any other id
    // returns false to report it was not consumed.
    if (35 == variableId) {
      this.callback = (Function0) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      // Notifies property observers of this binding before scheduling the rebind.
      notifyPropertyChanged(35);
      requestRebind();
    } else {
      returnValueCallback = false;
    }
    return returnValueCallback;
  }
}
