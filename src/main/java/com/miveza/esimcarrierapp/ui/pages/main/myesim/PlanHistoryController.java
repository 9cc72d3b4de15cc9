/*
 * Builds one Epoxy list model per transaction history entry in the given list, keyed by that
 * entry's hash code, for a plan history list.
 */
package com.miveza.esimcarrierapp.ui.pages.main.myesim;

import kotlin.jvm.internal.Intrinsics;

import app.di.PlanHistoryModel;

import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistory;
import com.miveza.esimcarrierapp.ui.core.AppEpoxyController;

import java.util.List;

public final class PlanHistoryController extends AppEpoxyController {
    public PlanHistoryController() {
        super(null);
    }

    @Override
    public void generateModels(List list) {
        // A null list fails this check; an empty list simply adds no models.
        Intrinsics.checkNotNullParameter(list, "data");
        // The raw list is cast per element, so any element that is not a TransactionHistory throws
        // ClassCastException.
        for (TransactionHistory transactionHistory : (List<TransactionHistory>) list) {
            PlanHistoryModel model = new PlanHistoryModel();
            // Two entries with equal hash codes get the same model id.
            model.id(transactionHistory.hashCode());
            model.transactionHistory(transactionHistory);
            model.transactionHistory = transactionHistory;
            add(model);
        }
    }
}
