/*
 * Turns a list of country-code strings into one list model per code, in list order, using the code
 * as both the model id and the country it shows.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex;

import kotlin.jvm.internal.Intrinsics;

import app.di.SupportedCountryBindingModel;

import com.miveza.esimcarrierapp.ui.core.AppEpoxyController;

import java.util.List;

public final class SupportedCountriesController extends AppEpoxyController {
    public SupportedCountriesController() {
        super(null);
    }

    @Override
    public void generateModels(List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The list is cast unchecked, so a non-String element throws ClassCastException here; an
        // empty list adds no models.
        for (String it : (List<String>) data) {
            SupportedCountryBindingModel supportedCountryBindingModel = new SupportedCountryBindingModel();
            supportedCountryBindingModel.id(it);
            supportedCountryBindingModel.countryCode(it);
            add(supportedCountryBindingModel);
        }
    }
}
