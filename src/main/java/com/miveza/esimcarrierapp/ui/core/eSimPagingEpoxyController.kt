/*
 * Adapts EpoxyPagerController to the shared ListLoaderModel and ListErrorModel rows, so subclasses
 * supply only the data row and the empty screen, with an optional loader and HTTP error handler.
 * The loader ignores the append flag, while the error row's height depends on it.
 */
package com.miveza.esimcarrierapp.ui.core

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import app.di.ListErrorModel
import app.di.ListLoaderModel

internal abstract class eSimPagingEpoxyController<T : Any>(
    dataProvider: (data: T) -> EpoxyModel<*>,
    loadingScreenProvider: (id: String) -> DataBindingEpoxyModel = { ListLoaderModel() },
    emptyScreenModelProvider: () -> DataBindingEpoxyModel,
    onHttpError: (statusCode: Int) -> Unit = { _ -> }
) :
    EpoxyPagerController<T>(
        // LOADER:
        { id, _ -> loadingScreenProvider(id) },
        // DATA:---
        dataProvider,
        // ERROR:
        { errorText, isError ->
            (
                ListErrorModel().apply {
                    errorText(errorText)
                    // The id is built from the text, so two errors with the same message share an
                    // id.
                    id("error $errorText")
                    // The append flag, named isError here, picks the height: -2 for append errors
                    // and -1 for refresh errors.
                    if (isError) height(-2)
                    else height(-1)
                }
                )
        },
        // EMPTY:---
        { emptyScreenModelProvider() },
        // DISTINCT LOADING:---
        { data -> data !is ListLoaderModel }, onHttpError = onHttpError
    )
