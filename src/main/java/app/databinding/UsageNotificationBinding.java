/*
 * Abstract data binding for a notification row with a shaped image and three text views. It
 * carries three public variables with no setters here: a UsageNotificationModel, a Function1
 * callback taking that model, and a boxed turnOff flag that may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.miveza.esimcarrierapp.data.remote.model.UsageNotificationModel;

public abstract class UsageNotificationBinding extends androidx.databinding.ViewDataBinding {
    public final ShapeableImageView imageView;

    public final TextView titleText;
    public final TextView messageText;
    public final TextView timeText;

    public UsageNotificationModel dataModel;

    public kotlin.jvm.functions.Function1<UsageNotificationModel, kotlin.Unit> callback;

    public Boolean turnOff;

    public UsageNotificationBinding(Object obj, View view, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.imageView = shapeableImageView;
        this.titleText = textView;
        this.messageText = textView2;
        this.timeText = textView3;
    }
}
