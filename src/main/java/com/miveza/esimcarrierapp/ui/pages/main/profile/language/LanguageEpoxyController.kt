/*
 * Builds one language row per entity and forwards row taps to a single callback set from outside.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.language

import com.miveza.esimcarrierapp.ui.core.AppEpoxyController
import app.di.LanguageItemModel
import app.language.DeviceLanguageEntity

class LanguageEpoxyController : AppEpoxyController<DeviceLanguageEntity>() {
    /**
     * Null until setOnLanguageListener runs; taps before that are dropped.
     */
    private var languageListener: ((DeviceLanguageEntity) -> Unit)? = null

    override fun generateModels(data: List<DeviceLanguageEntity>) {
        // Row ids come from each entity's hashCode, so equal entities share an id.
        data.forEachIndexed { _, languageMode ->
            LanguageItemModel()
                .id(languageMode.hashCode().toLong())
                .language(
                    languageMode
                )
                .languageListener { languageModeClick -> languageListener?.invoke(languageModeClick) }
                .addTo(this)
        }
    }

    fun setOnLanguageListener(callback: (DeviceLanguageEntity) -> Unit) {
        languageListener = callback
    }

}
