package com.miveza.esimcarrierapp.ui.pages.main.profile.secretmenu

import app.base.hilt.SecretMenuModel
import app.di.SecretItemBindingModel
import com.miveza.esimcarrierapp.ui.core.AppEpoxyController

/**
 * One cell_secret_item row per stored key; [onCopy] gets the row whose copy icon was clicked.
 */
class SecretMenuEpoxyController(private val onCopy: (SecretMenuModel) -> Unit) :
    AppEpoxyController<SecretMenuModel>() {

    override fun generateModels(data: List<SecretMenuModel>) {
        // The position is the id: the same key may be listed twice.
        data.forEachIndexed { index, item ->
            SecretItemBindingModel()
                .id(index.toLong())
                .secretItem(item)
                .onCopy { clicked -> clicked?.let(onCopy) }
                .addTo(this)
        }
    }
}
