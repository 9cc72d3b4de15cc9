/*
 * Exposes one call that returns a Flow of Resource wrapping a list of LanguageResponseModel. The
 * call is handed to a new ApiFlowWrapper as a lambda that passes this use case and the
 * continuation to LanguageUseCaseInvoke1Kt.
 */
package com.miveza.esimcarrierapp.domain.use_case.language;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import app.language.LanguageRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import com.miveza.esimcarrierapp.data.remote.model.Resource;
import com.miveza.esimcarrierapp.data.remote.model.LanguageResponseModel;
import java.util.List;

public final class LanguageUseCase {

    public final LanguageRepository repository;

    public LanguageUseCase(LanguageRepository repository) {
        this.repository = repository;
    }

    public final Flow<Resource<List<LanguageResponseModel>>> getLanguage() {
        // A fresh wrapper per call means every getLanguage call yields an independent Flow.
        return new ApiFlowWrapper().invoke(c -> LanguageUseCaseInvoke1Kt.invoke(this, (Continuation) c));
    }
}
