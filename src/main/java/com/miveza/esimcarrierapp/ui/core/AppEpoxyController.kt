package com.miveza.esimcarrierapp.ui.core

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * @param provideEmptyModel function that provides a model which will be used when there are no
 * elements in the list. If this function isn't provided an empty list will cause the epoxy
 * controller to display nothing on the screen.
 */
abstract class AppEpoxyController<T>(
  private val provideEmptyModel: (() -> EpoxyModel<*>)? = null
) : TypedEpoxyController<List<T>>() {
  override fun buildModels(data: List<T>?) {
    when {
      // A null list builds nothing; an empty one builds only the provider's model, if any.
      data != null && data.isEmpty() -> provideEmptyModel?.invoke()?.addTo(this)
      data != null -> generateModels(data)
    }
  }

  /**
   * Tha method that creates the models necessary for EpoxyController to display the list.
   */
  abstract fun generateModels(data: List<T>)
}
