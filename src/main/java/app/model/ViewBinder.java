/*
 * Abstract base for binders that push an object into a BindTarget and expose their values as a
 * map, plus two static helpers for keys and canvases. Subclasses supply bind and getValues;
 * createHelper and createPresenter wrap this binder in a BinderHandle that differs only by the int
 * 1 or 0. onAttachFab and onDetach are empty hooks for subclasses. insertBarrier looks up Canvas
 * barrier methods once per process and keeps them in shared static fields.
 */
package app.model;

import android.graphics.Canvas;
import android.os.Build;
import android.view.KeyEvent;

import util.ArgChecks;

import binding.Bindable;

import cache.BoundedCache;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import graphics.CanvasApi29;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import ui.BindTarget;
import ui.BinderHandle;

public abstract class ViewBinder implements Bindable {

    /**
     * Both handles stay null if the lookup failed, and insertBarrier then does nothing on the
     * reflective path.
     */
    public static Method reorderBarrierMethod;
    public static Method inorderBarrierMethod;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is never
     * retried.
     */
    public static boolean barrierReflectionReady;
    /**
     * One cache of capacity 4, shared by every subclass.
     */
    public static final BoundedCache cache = new BoundedCache(4);

    public abstract void bind(BindTarget target, Object obj);

    public BinderHandle createHelper() {
        return new BinderHandle(this, 1);
    }

    public BinderHandle createPresenter() {
        return new BinderHandle(this, 0);
    }

    public abstract Map getValues();

    public void onAttachFab(FloatingActionButton floatingActionButton) {
    }

    public void onDetach() {
    }

    // The native key code sits in the upper 32 bits of the key value
    public static final boolean hasKeyCode(int keyCode, KeyEvent keyEvent) {
        // Only the upper half is compared, so a key value whose upper 32 bits hold 29 matches
        // keyCode 29 whatever its lower bits are.
        return ((int) (androidx.compose.ui.input.key.KeyEvent_androidKt.getKey(keyEvent) >> 32)) == keyCode;
    }

    public static void insertBarrier(Canvas canvas, boolean reorder) {
        Method inorderMethod;
        ArgChecks.checkNotNull(canvas, "canvas");
        // From API 29 the CanvasApi29 path is taken, and the reflective fields are never read or
        // filled.
        if (Build.VERSION.SDK_INT >= 29) {
            CanvasApi29.INSTANCE.setBarrier(canvas, reorder);
            return;
        }
        if (!barrierReflectionReady) {
            int sdk = Build.VERSION.SDK_INT;
            try {
                // Only API 28 takes the route below; lower levels call getDeclaredMethod directly.
                if (sdk == 28) {
                    // Hidden methods are looked up by reflecting on getDeclaredMethod itself
                    Method reorderLookup = (Method) Class.class.getDeclaredMethod("getDeclaredMethod", new Class[]{String.class, new Class[0].getClass()}).invoke(Canvas.class, new Object[]{"insertReorderBarrier", new Class[0]});
                    reorderBarrierMethod = reorderLookup;
                    inorderBarrierMethod = (Method) Class.class.getDeclaredMethod("getDeclaredMethod", new Class[]{String.class, new Class[0].getClass()}).invoke(Canvas.class, new Object[]{"insertInorderBarrier", new Class[0]});
                } else {
                    reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
                    inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
                }
                Method reorderAccessible = reorderBarrierMethod;
                if (reorderAccessible != null) {
                    reorderAccessible.setAccessible(true);
                }
                Method inorderAccessible = inorderBarrierMethod;
                if (inorderAccessible != null) {
                    inorderAccessible.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
            }
            barrierReflectionReady = true;
        }
        try {
            // Exactly one method runs per call: reorder true picks the reorder barrier, false the
            // inorder one, and invocation failures are swallowed.
            if (reorder) {
                Method reorderMethod = reorderBarrierMethod;
                if (reorderMethod != null) {
                    reorderMethod.invoke(canvas, new Object[0]);
                }
            }
            if (!reorder && (inorderMethod = inorderBarrierMethod) != null) {
                inorderMethod.invoke(canvas, new Object[0]);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }
}
