/*
 * Runs an affiliation request for one affiliation ID through the affiliation repository, wrapped
 * as a flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.affiliation;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import kotlinx.coroutines.flow.Flow;

import affiliation.AffiliationRepository;

public final class AffiliationUseCase {
    public final AffiliationRepository affiliationRepository;

    public AffiliationUseCase(AffiliationRepository affiliationRepository) {
        this.affiliationRepository = affiliationRepository;
    }

    public final Flow invoke(String affiliationID) {
        // The ID must be non-null or the check throws before any flow is built. It is then
        // captured in the invoke block together with this use case.
        ArgChecks.checkNotNullParameter(affiliationID, "affiliationID");
        return new ApiFlowWrapper().invoke(new AffiliationUseCase$invoke$1(this, affiliationID, null));
    }
}
