package com.miveza.esimcarrierapp.utils

import kotlinx.coroutines.flow.collectLatest
import settings.StoryModel

/**
 * Each new progress state cancels the previous block, so only the latest state is applied.
 */
internal suspend fun StoryViewAdapter.observeStories() {
    progressController.state.collectLatest {
        // Progress can arrive while currentPosition is out of range; such updates are dropped.
        if (currentPosition < stories.size) {
            val model = stories[currentPosition] as StoryModel
            model.isRunning = it.isRunning
            model.currentValue = it.currentValue
            refreshItem(currentPosition)
        }
    }
}
