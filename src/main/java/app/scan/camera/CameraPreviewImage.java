/*
 * Value holder that pairs a preview bitmap with a Rect of view bounds, giving equality, hashing
 * and a text form over both fields. The image field is typed Object, but the constructor only
 * accepts a Bitmap.
 */
package app.scan.camera;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPreviewImage {
    public final Object image;
    public final Rect viewBounds;

    public CameraPreviewImage(Bitmap image, Rect viewBounds) {
        this.image = image;
        this.viewBounds = viewBounds;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CameraPreviewImage)) {
            return false;
        }
        CameraPreviewImage cameraPreviewImage = (CameraPreviewImage) object;
        return Intrinsics.areEqual(this.image, cameraPreviewImage.image) && Intrinsics.areEqual(this.viewBounds, cameraPreviewImage.viewBounds);
    }

    @Override
    public final int hashCode() {
        Object object = this.image;
        // A null image adds 0, so the result is then just viewBounds.hashCode(). viewBounds is
        // dereferenced without a check, so it must be non-null here.
        return this.viewBounds.hashCode() + ((object == null ? 0 : object.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "CameraPreviewImage(image=" + this.image + ", viewBounds=" + this.viewBounds + ")";
    }
}
