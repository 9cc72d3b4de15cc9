package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.miveza.esimcarrierapp.R;

/**
 * Data-binding base of bottom_sheet_login_to_receive_gift.xml (the wallet-credit sheet), written in
 * the pattern of the generated bases beside it; WalletReceivedItemBinding implements it. The close
 * icon and the confirm button are ActionBinding's icon and button; message is the bound amount
 * text (variable 43).
 */
public abstract class WalletReceivedBinding extends ActionBinding {
    public final TextView descriptionText;

    public WalletReceivedBinding(Object obj, View view, Button button, ImageView imageView, TextView textView, TextView descriptionText) {
        super(obj, view, button, imageView, textView);
        this.descriptionText = descriptionText;
    }

    public final ImageView getCloseIcon() {
        return iconImage;
    }

    public final Button getConfirmButton() {
        return actionButton;
    }

    public final String getMessage() {
        return textValue;
    }

    public final void setMessage(String message) {
        setVariable(43, message);
    }

    public static WalletReceivedBinding inflate(LayoutInflater inflater) {
        return new WalletReceivedItemBinding(inflater.inflate(R.layout.bottom_sheet_login_to_receive_gift, null, false));
    }
}
