/*
 * Shares an ImageView's drawable as a JPEG. createShareUri renders the drawable to a bitmap at its
 * intrinsic size, writes it to a fixed cache file and maps that file to a content URI through
 * FileProvider. shareImage then sends the URI in an ACTION_SEND chooser. Any failure, including a
 * view with no drawable, ends in a log entry and an error toast.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares an image view's picture through the app's FileProvider (moved out of AppUtils, whose other members are
 * library internals).
 */
public final class ImageShare {
    /**
     * Gets shareable URI for an image, or null if the view has no drawable
     */
    public static Uri createShareUri(Context context, ImageView imageView) throws IOException {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return null;

        // Create a bitmap from the drawable
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() == null) {
                throw new IllegalArgumentException("bitmap is null");
            }
            // A BitmapDrawable's intrinsic size can differ from its bitmap's pixels because of
            // density scaling. For example, a 100x100 bitmap at 160 dpi on a 320 dpi screen
            // reports 200x200, so a scaled copy of that size is made.
            if (width != bitmapDrawable.getBitmap().getWidth() || height != bitmapDrawable.getBitmap().getHeight()) {
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
            } else {
                bitmap = bitmapDrawable.getBitmap();
            }
        } else {
            // Other drawables are drawn into a new bitmap, which requires their bounds to cover
            // the whole bitmap. The old bounds are put back afterwards, so the view keeps drawing
            // the drawable where it did before.
            Rect bounds = drawable.getBounds();
            int oldLeft = bounds.left;
            int oldTop = bounds.top;
            int oldRight = bounds.right;
            int oldBottom = bounds.bottom;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);
            drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom);
        }

        if (bitmap != null) {
            // Save to cache
            File imagePath = new File(context.getCacheDir(), "images/share_temp_image.jpg");
            File parent = imagePath.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }

            try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                // Quality 100 is the highest JPEG setting. The stream is closed by
                // try-with-resources even if writing fails.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }

            // The FileProvider maps the cached file under its configured root to a content URI.
            return FileProvider.getUriForFile(context, "com.miveza.esimcarrierapp.fileprovider", imagePath);
        }

        return null;
    }

    /**
     * Shares the image shown in {@code imageView} through a chooser; shows a toast on failure.
     */
    public static void shareImage(Context context, ImageView imageView, String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Uri uri = createShareUri(context, imageView);
            if (uri == null) {
                // A null URI is turned into an exception so that it takes the same log-and-toast
                // path as any other failure.
                throw new Exception(context.getString(com.miveza.esimcarrierapp.R.string.unable_to_generate_image_uri));
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("image/jpeg");
            // Grants the receiving app read access to the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            Log.e("ImageShareUtil", "Error sharing image", e);
            Toast.makeText(context, context.getString(com.miveza.esimcarrierapp.R.string.error_sharing_image), Toast.LENGTH_SHORT).show();
        }
    }
}
