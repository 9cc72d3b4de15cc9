package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import checks.ArgChecks;

import com.bumptech.glide.FloatPacker;
import com.karumi.dexter.R;

import crash.CrashLogger;
import curves.ConstantCurve;
import curves.LinearCurve;
import curves.PolyCurve;
import errors.ErrorCode;
import geometry.PackedPoint;
import geometry.RectF2;
import provider.FileProviderConfig;
import app.pipeline.AppendHelper;
import theme.ThemeContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

/**
 * Holds static matrix, reflection, sharing and theming helpers beside the abstract curve API;
 * createCurve returns subclasses of this type.
 */
public abstract class AppUtils {
    /** An immutable, empty int[]. */
    public static final int[] EMPTY_INTS = new int[0];
    /** An immutable, empty long[]. */
    public static final long[] EMPTY_LONGS = new long[0];
    /** An immutable, empty Object[]. */
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /** The platform and the app theme attributes. */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

    /** Attr for the theme overlay to be applied on top of the base theme. */
    public static final int[] OVERLAY_THEME_ATTRS =
            {com.miveza.esimcarrierapp.R.attr.materialThemeOverlay};

    public static final ErrorCode DEFAULT_ERROR = new ErrorCode(1008);

    /**
     * Returns the index of the given {@code value} in the given sorted array of {@code int}s. If the
     * value is not present, returns the one's complement of the index where the value might be
     * inserted.
     *
     * @param size the number of leading elements to search
     * @param array the array to search; must be sorted
     * @param value the value to search for
     * @return the index of the value in the array, or {@code ~index} if the value is not found but
     *     would be inserted at {@code index}
     */
    public static int binarySearchInt(int size, int value, int[] array) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // An unsigned shift keeps the midpoint correct even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid; // value found
            }
        }
        // Negative for any miss, e.g. 5 in {1, 3, 7} gives ~2 = -3; size 0 gives -1. Only the
        // first size elements are read, and any one of several equal values may be returned.
        return ~low; // value not present
    }

    /**
     * Returns the index of the given {@code value} in the given sorted array of {@code long}s. If the
     * value is not present, returns the one's complement of the index where the value might be
     * inserted.
     *
     * @param size the number of leading elements to search
     * @param array the array to search; must be sorted
     * @param value the value to search for
     * @return the index of the value in the array, or {@code ~index} if the value is not found but
     *     would be inserted at {@code index}
     */
    public static int binarySearchLong(int size, long value, long[] array) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid; // value found
            }
        }
        // Same encoding as binarySearchInt, so the insertion point is recovered with ~result.
        return ~low; // value not present
    }

    /** Returns a new 4x4 identity matrix. */
    public static float[] newIdentityMatrix() {
        float[] matrix = new float[16];
        // Indices 0, 5, 10 and 15 are the diagonal in both row-major and column-major layouts.
        matrix[0] = 1.0f;
        matrix[5] = 1.0f;
        matrix[10] = 1.0f;
        matrix[15] = 1.0f;
        return matrix;
    }

    /** Creates a curve of the given type; a single time point always gives a constant curve. */
    public static AppUtils createCurve(int wavetype, double[] time, double[][] values) {
        // One sample forces type 2. With an empty time array and type 2, time[0] throws
        // ArrayIndexOutOfBoundsException.
        if (time.length == 1) {
            wavetype = 2;
        }
        // 0 gives a linear curve, 2 a constant one, and every other value a polynomial curve.
        switch (wavetype) {
            case 0:
                return new LinearCurve(time, values);
            case 2:
                return new ConstantCurve(time[0], values[0]);
            default:
                return new PolyCurve(time, values);
        }
    }

    /**
     * Applies a translation by ({@code x}, {@code y}) to the column-major {@code matrix}.
     */
    public static void translate(float[] matrix, float x, float y) {
        // This is the last column of matrix times a translation by (x, y, 0). The column-major
        // translation sits at 12 to 15, e.g. identity with (2, 3) sets matrix[12] = 2 and
        // matrix[13] = 3.
        float m03 = x * matrix[0] + y * matrix[4] + 0 * matrix[8] + matrix[12];
        float m13 = x * matrix[1] + y * matrix[5] + 0 * matrix[9] + matrix[13];
        float m23 = x * matrix[2] + y * matrix[6] + 0 * matrix[10] + matrix[14];
        float m33 = x * matrix[3] + y * matrix[7] + 0 * matrix[11] + matrix[15];
        matrix[12] = m03;
        matrix[13] = m13;
        matrix[14] = m23;
        matrix[15] = m33;
    }

    public abstract double[] getTimePoints();

    /**
     * Writes the position at time "t" into {@code pos}.
     *
     * @param t The time point
     * @param pos The output array
     */
    public abstract void positionIntoFloat(double t, float[] pos);

    public abstract void positionInto(double t, double[] pos);

    /**
     * get the slope at the given time
     *
     * @param t The time point
     */
    public abstract double slopeAt(double t);

    /**
     * get the position
     *
     * @param t The time point
     */
    public abstract double valueAt(double t);

    public abstract void slopeInto(double t, double[] slope);

    public static final Class loadClass(String name) {
        if (CrashLogger.isDisabled(AppUtils.class))
            return null;

        // A missing class gives null without logging; any other Throwable is logged before null is
        // returned.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException _unused) {
            return null;
        } catch (Throwable error) {
            CrashLogger.logError(AppUtils.class, error);
            return null;
        }
    }

    public static final Method findDeclaredMethod(Class clazz, String name, Class... parameters) {
        if (CrashLogger.isDisabled(AppUtils.class))
            return null;

        try {
            ArgChecks.checkNotNull(parameters, "args");
            try {
                // getDeclaredMethod finds methods of this class only, private ones included, but
                // not inherited ones.
                return clazz
                    .getDeclaredMethod(name, Arrays.copyOf(parameters, parameters.length));
            } catch (NoSuchMethodException ignored) {
                return null;
            }
        } catch (Throwable error) {
            CrashLogger.logError(AppUtils.class, error);
            return null;
        }
    }

    public static final Method findPublicMethod(Class clazz, String name, Class... parameters) {
        if (CrashLogger.isDisabled(AppUtils.class))
            return null;

        try {
            ArgChecks.checkNotNull(clazz, "clazz");
            try {
                // Unlike findDeclaredMethod, getMethod also finds inherited methods, but only
                // public ones.
                return clazz.getMethod(name, Arrays.copyOf(parameters, parameters.length));
            } catch (NoSuchMethodException ignored) {
                return null;
            }
        } catch (Throwable error) {
            CrashLogger.logError(AppUtils.class, error);
            return null;
        }
    }

    public static final Object invokeMethod(Class clazz, Object obj, Method method, Object... args) {
        if (CrashLogger.isDisabled(AppUtils.class))
            return null;

        try {
            ArgChecks.checkNotNull(clazz, "clazz");
            ArgChecks.checkNotNull(method, "method");
            ArgChecks.checkNotNull(args, "args");

            // A null obj is passed through for static methods. A non-null obj of the wrong type
            // throws ClassCastException, which is logged and returns null.
            Object result = obj != null ? clazz.cast(obj) : obj;
            try {
                // Exceptions from the invoked method are swallowed without logging, so a null
                // result can mean failure, a void method or a real null.
                return method.invoke(result, Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException | InvocationTargetException ignored) {
                return null;
            }
        } catch (Throwable error) {
            CrashLogger.logError(AppUtils.class, error);
            return null;
        }
    }

    /**
     * Transforms the given point by the {@code matrix}, dividing by the resulting w; a non-finite
     * reciprocal of w is replaced by zero.
     *
     * @param matrix Transformation matrix.
     * @param point Point to transform.
     * @return Packed representation of the transformed point.
     */
    public static final long transformPoint(float[] matrix, long point) {
        float x = PackedPoint.getX(point);
        float y = PackedPoint.getY(point);
        float uOverW =
            1 / (matrix[3] * x + matrix[7] * y + matrix[15]);
        boolean uOverWHasValue = !Float.isInfinite(uOverW) && !Float.isNaN(uOverW);
        if (!uOverWHasValue) {
            uOverW = 0f;
        }
        float u = uOverW * (matrix[0] * x + matrix[4] * y + matrix[12]);
        float v = uOverW * (matrix[1] * x + matrix[5] * y + matrix[13]);
        return FloatPacker.pack(u, v);
    }

    public static final void setIdentity(float[] matrix) {
        for (int i = 0; i < 4; ++i) {
            for (int j = 0; j < 4; ++j) {
                // Column-major index. All 16 entries are written, so the array needs at least 16
                // elements.
                int index = j * 4 + i;
                matrix[index] = (i == j) ? 1.0F : 0.0F;
            }
        }
    }

    /**
     * Transforms the given rectangle by the {@code matrix}, replacing {@code rect} by the bounds of
     * its four transformed corners.
     *
     * @param matrix Transformation matrix.
     * @param rect Rectangle to transform.
     */
    public static final void transformRect(float[] matrix, RectF2 rect) {
        // All four corners are transformed before rect is written, because each call reads rect's
        // original edges. Rotation or perspective can put any corner at an extreme.
        long topLeft = transformPoint(matrix, FloatPacker.pack(rect.left, rect.top));
        long bottomLeft = transformPoint(matrix, FloatPacker.pack(rect.left, rect.bottom));
        long topRight = transformPoint(matrix, FloatPacker.pack(rect.right, rect.top));
        long bottomRight = transformPoint(matrix, FloatPacker.pack(rect.right, rect.bottom));

        rect.left =
            Math.min(Math.min(PackedPoint.getX(topLeft), PackedPoint.getX(bottomLeft)), Math.min(PackedPoint.getX(topRight), PackedPoint.getX(bottomRight)));
        rect.top =
            Math.min(Math.min(PackedPoint.getY(topLeft), PackedPoint.getY(bottomLeft)), Math.min(PackedPoint.getY(topRight), PackedPoint.getY(bottomRight)));
        rect.right =
            Math.max(Math.max(PackedPoint.getX(topLeft), PackedPoint.getX(bottomLeft)), Math.max(PackedPoint.getX(topRight), PackedPoint.getX(bottomRight)));
        rect.bottom =
            Math.max(Math.max(PackedPoint.getY(topLeft), PackedPoint.getY(bottomLeft)), Math.max(PackedPoint.getY(topRight), PackedPoint.getY(bottomRight)));
    }

    /**
     * Create a wrapped context if the theme specifies an overlay that the context does not already
     * carry. Otherwise return the passed in Context.
     */
    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, OVERLAY_THEME_ATTRS, defStyleAttr, defStyleRes);
        // An id of 0 means no overlay is set, and the context is returned unchanged.
        final int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();

        // This avoids wrapping again when the context already carries this exact overlay.
        final boolean wrapped = context instanceof ThemeContextWrapper
            && ((ThemeContextWrapper) context).themeResId == themeOverlayId;
        if (themeOverlayId != 0 && !wrapped) {
            Context wrapper = new ThemeContextWrapper(context, themeOverlayId);

            // android:theme is read first, and the app theme attribute is used only when it is
            // unset. The base theme is then applied with force on the wrapper's theme.
            a = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
            int baseThemeId = a.getResourceId(0, 0);
            int fallbackThemeId = a.getResourceId(1, 0);
            a.recycle();

            if (baseThemeId == 0) {
                baseThemeId = fallbackThemeId;
            }
            if (baseThemeId != 0) {
                Resources.Theme theme = wrapper.getTheme();
                theme.applyStyle(baseThemeId, true);
            }
            return wrapper;
        }
        return context;
    }
}
