// Stand-in for Epoxy's Paging 3 controller (com.airbnb.android:epoxy-paging3), which no registry
// here serves: an EpoxyController over Paging's own AsyncPagingDataDiffer. Each item of the current
// snapshot becomes a model through buildItemModel; binding a model asks the differ for its item,
// which makes Paging load the pages around it, as the real controller does.
package com.airbnb.epoxy.paging3

import android.annotation.SuppressLint
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

abstract class PagingDataEpoxyController<T : Any> : EpoxyController() {

    private val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        },
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        }
    )

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    final override fun buildModels() {
        addModels(differ.snapshot().mapIndexed { position, item -> buildItemModel(position, item) })
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        if (position < differ.itemCount) differ.getItem(position)
    }

    suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)
}
