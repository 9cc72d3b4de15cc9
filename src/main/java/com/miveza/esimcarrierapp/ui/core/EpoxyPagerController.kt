/*
 * Extends Epoxy's Paging 3 controller to add one status row after the paged items: an error row, a
 * loading row or an empty-screen row. A load-state listener registered in init turns each refresh
 * and append LoadState into three flags plus an error message, passes HTTP status codes to
 * onHttpError and requests model builds. addModels reads those flags to choose the extra row, and
 * buildItemModel handles null items. Callers provide the row factories and a filter applied to the
 * list when an error is shown.
 */
package com.miveza.esimcarrierapp.ui.core

import android.util.Log
import androidx.paging.LoadState
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import retrofit2.HttpException
import java.util.Calendar

internal abstract class EpoxyPagerController<DataModel : Any>
constructor(
    private val loadingModelProvider: (Id: String, AppendLoading: Boolean) -> EpoxyModel<*>,
    private val dataModelProvider: (data: DataModel) -> EpoxyModel<*>,
    private val errorModelProvider: (errorText: String, isAppendError: Boolean) -> EpoxyModel<*>,
    private val emptyScreenModelProvider: () -> EpoxyModel<*>,
    private val errorModelDistincter: (data: EpoxyModel<*>) -> Boolean,
    private val message: String = EsimApp.appContext!!.getString(R.string.no_result_found),
    private val onHttpError: ((Int) -> Unit) = { }
) :
    PagingDataEpoxyController<DataModel>() {

    // True when the current status belongs to appended pages rather than a refresh; passed to the
    // loading and error providers.
    private var isAppend = false
    private var isError = false
    private var isLoading = false
    private var errorMessage: String? = ""

    init {
        addLoadStateListener {
            isAppend = false
            val refreshState = it.refresh
            val appendState = it.append
            // A refresh in progress counts as loading; otherwise the append state decides.
            setLoading(
                when {
                    refreshState is LoadState.Loading -> true
                    else -> {
                        // Reached whenever refresh is not loading, so isAppend becomes true even
                        // if append is not loading either.
                        isAppend = true
                        appendState is LoadState.Loading
                    }
                }
            )
            // Refresh errors take precedence over append errors. Example: refresh Error with
            // append Loading gives isLoading true, isError true and isAppend false.
            isError = when {
                refreshState is LoadState.Error -> {
                    isAppend = false
                    true
                }
                appendState is LoadState.Error -> {
                    isAppend = true
                    true
                }
                else -> false
            }
            // Uses the same precedence, taking the refresh error if there is one and the append
            // error otherwise.
            val loadStateError =
                (refreshState as? LoadState.Error) ?: (appendState as? LoadState.Error)
            (loadStateError?.error as? HttpException)?.let { it1 ->
                onHttpError.invoke(it1.code())
            }
            // This records the error message. isError keeps the value computed above, so an error
            // whose throwable has a null message still shows an error row.
            setErrorMessage(
                loadStateError?.error?.message
            )
        }
    }

    private fun setErrorMessage(errorMessage: String?) {
        // A non-null message forces isError on, and a null message leaves the flag the listener
        // computed.
        this.isError = if (errorMessage != null) {
            true
        } else {
            this.errorMessage = null
            isError
        }
        this.errorMessage = errorMessage
        // Each listener call therefore requests two model builds, one from setLoading and one
        // here.
        requestModelBuild()
    }

    private fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        requestModelBuild()
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // Error takes precedence over loading, and loading over empty. Example: with isError and
        // isLoading both true, only the error row is added.
        val combined = when {
            // The filter runs on the combined list, so errorModelDistincter can drop data models
            // as well as the new error row.
            isError -> (models + errorModelProvider(
                /* errorText = */ this.errorMessage ?: "",
                /* isAppendError = */ this.isAppend
            )).filter {
                errorModelDistincter(it)
            }
            // The id includes the current time in milliseconds, so each build produces a new
            // loading model id.
            isLoading -> (models + loadingModelProvider(
                /* Id = */ "loading${Calendar.getInstance().timeInMillis}",
                /* AppendLoading = */ this.isAppend
            )).toList()
            // The empty screen is added only when no error or loading applies and there are no
            // items.
            models.isEmpty() -> (models + emptyScreenModelProvider()).toList()
            else -> models.toList<EpoxyModel<*>>()
        }

        super.addModels(combined)
    }

    override fun buildItemModel(currentPosition: Int, item: DataModel?): EpoxyModel<*> {
        return when {
            // A null item is a paging placeholder: it shows as loading while a load runs and as
            // the empty screen otherwise.
            item == null && isLoading -> {
                loadingModelProvider.invoke(
                    "loading_init$currentPosition",
                    isAppend
                )
            }
            item == null        && !isLoading -> emptyScreenModelProvider()
            else                              -> dataModelProvider(item!!)
        }
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        // Epoxy hands swallowed exceptions here, and they are only logged at wtf level.
        Log.wtf("Exception ---->", exception.toString())
    }
}
