/*
 * Abstract binding for a dashboard screen that holds four icons, two Epoxy lists and eight text
 * fields, plus two response fields that are not set here. Subclasses call the constructor with the
 * views in a fixed positional order. inflate builds the concrete subclass for the plan details
 * sheet. The zero passed to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistoryResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse;

public abstract class BaseDashboardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView notificationIcon;
    public final ImageView settingsIcon;
    public final ImageView logoutIcon;
    public final ImageView refreshIcon;
    public final EpoxyRecyclerView historyList;
    public final EpoxyRecyclerView bundlesList;
    public final TextView balanceText;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView planText;
    public final TextView dataText;
    public final TextView validityText;
    public final TextView expiryText;

    public TransactionHistoryResponse transactionHistory;

    public UserBundlesResponse userBundles;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters are renamed on assignment: userText becomes nameText, userMail emailText and
     * userNumber phoneText, and bundleText, bundleData, bundleValidity and bundleExpiry become
     * planText, dataText, validityText and expiryText. Many of the views share a type, so only
     * their position tells them apart.
     */
    public BaseDashboardBinding(Object _bindingComponent, View _root, ImageView notificationIcon, ImageView settingsIcon,
                                   ImageView logoutIcon, ImageView refreshIcon, EpoxyRecyclerView historyList, EpoxyRecyclerView bundlesList,
                                   TextView balanceText, TextView userText, TextView userMail, TextView userNumber, TextView bundleText,
                                   TextView bundleData, TextView bundleValidity, TextView bundleExpiry) {
        super(_bindingComponent, _root, 0);
        this.notificationIcon = notificationIcon;
        this.settingsIcon = settingsIcon;
        this.logoutIcon = logoutIcon;
        this.refreshIcon = refreshIcon;
        this.historyList = historyList;
        this.bundlesList = bundlesList;
        this.balanceText = balanceText;
        this.nameText = userText;
        this.emailText = userMail;
        this.phoneText = userNumber;
        this.planText = bundleText;
        this.dataText = bundleData;
        this.validityText = bundleValidity;
        this.expiryText = bundleExpiry;
    }

    /**
     * Inflates bottom_sheet_esim_plan_details.xml into its data binding, PlanDetailsBinding.
     */
    public static BaseDashboardBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's own layout params are not applied,
        // and the caller must add the returned root to a hierarchy.
        return new PlanDetailsBinding(inflater.inflate(R.layout.bottom_sheet_esim_plan_details, null, false));
    }
}
