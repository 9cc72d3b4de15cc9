/*
 * Holds the views of a bundle search result row: a flag image, a supported-countries view and four
 * text views. It also keeps variables for the result, a data label, a count, a list of strings and
 * a two-argument callback for a subclass to bind. The constructor only stores the views and passes
 * 0 as the observed-field count, so every variable stays null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesSearchResponse;
import com.miveza.esimcarrierapp.utils.SupportedCountriesView;

import kotlin.jvm.functions.Function2;

import java.util.List;

public abstract class BundlesSearchBinding extends androidx.databinding.ViewDataBinding {
    public BundlesSearchResponse searchResult;
    public String dataLabel;
    public Function2 listener;
    public final ImageView flagImage;
    public Integer count;
    public final SupportedCountriesView countriesView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView detailText;
    public List<String> items;

    public BundlesSearchBinding(Object obj, View view, ImageView imageView, SupportedCountriesView supportedCountriesView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.flagImage = imageView;
        this.countriesView = supportedCountriesView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.detailText = textView4;
    }
}
