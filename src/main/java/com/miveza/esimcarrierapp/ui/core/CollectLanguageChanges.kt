/*
 * Suspends while forwarding each language-change event to a StringFlowCollector for the activity.
 */
package com.miveza.esimcarrierapp.ui.core

internal suspend fun collectLanguageChanges(activity: BaseActivity) {
    activity.viewModel.languageChangedEvent.collect(StringFlowCollector(activity))
}
