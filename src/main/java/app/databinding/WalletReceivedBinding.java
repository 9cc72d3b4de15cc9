package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miveza.esimcarrierapp.R;

/**
 * Binding of bottom_sheet_login_to_receive_gift.xml (the wallet-credit sheet of an affiliate link),
 * written in the pattern of WalletReceivedItemBinding, whose layout it repeats with a description:
 * the amount (variable 43, the sheet's message) is shown as is and inside the "you've just received"
 * title. The close icon and the confirm button are ActionBinding's icon and button.
 */
public class WalletReceivedBinding extends ActionBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final TextView amountText;
    public final TextView descriptionText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_featured_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.btn_continue, 8);
    }

    public WalletReceivedBinding(View root) {
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private WalletReceivedBinding(View root, Object[] bindings) {
        super(null, root, (Button) bindings[8], (ImageView) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.descriptionText = (TextView) bindings[7];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static WalletReceivedBinding inflate(LayoutInflater inflater) {
        return new WalletReceivedBinding(inflater.inflate(R.layout.bottom_sheet_login_to_receive_gift, null, false));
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
        this.textValue = message;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String amount = this.textValue;
        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, amount);
            TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(R.string.you_ve_just_received_a_in_your_wallet, amount));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 43) {
            return false;
        }
        setMessage((String) variable);
        return true;
    }
}
