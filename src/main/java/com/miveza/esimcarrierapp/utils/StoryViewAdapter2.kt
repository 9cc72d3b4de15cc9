/*
 * Mirrors each timer state onto the story at the current position, setting its running flag and
 * remaining time, then refreshing that item.
 */
package com.miveza.esimcarrierapp.utils

import kotlinx.coroutines.flow.collectLatest
import settings.StoryModel

internal suspend fun StoryViewAdapter.observeStories() {
    timer.stateFlow.collectLatest {
        if (position < models.size) {
            val model = models[position] as StoryModel
            model.isRunning = it.isRunning
            model.currentValue = it.remainingTime
            updateModel(position)
        }
    }
}
