/*
 * Counts a story segment down in 25 ms steps on the main thread and publishes each remaining time
 * through a StateFlow that observers collect. startTimer begins from a given length, and
 * resumeTimer continues from the last remaining time. reset cancels the running job and
 * republishes the constructor length as stopped.
 */
package com.miveza.esimcarrierapp.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timer.StoryTimerState

import kotlin.time.Duration.Companion.milliseconds

class StoryTimer(val millis: Long) {
    private val state = MutableStateFlow(
        StoryTimerState(
            remainingTime = millis.milliseconds.inWholeMilliseconds,
            isRunning = false
        )
    )
    /**
     * Shared by startTimer and resumeTimer, and only they change it.
     */
    private var remainingTime = 0L
    private var timerJob: Job? = null
    private val tickTime = 25L


    fun startTimer(millis: Long) {
        // A second start while a countdown runs is ignored, so the original length is kept.
        if (timerJob?.isActive == true)
            return

        remainingTime = millis.milliseconds.inWholeMilliseconds

        timerJob = CoroutineScope(Dispatchers.Main).launch {
            state.value = StoryTimerState(
                remainingTime = remainingTime,
                isRunning = true
            )
            // With 100 ms, the loop publishes 75, 50, 25 and 0 as running, then the stopped state
            // below.
            while (remainingTime > 0) {
                delay(tickTime)
                remainingTime -= tickTime
                state.value = StoryTimerState(
                    remainingTime = remainingTime,
                    isRunning = true
                )
            }
            state.value = StoryTimerState(
                remainingTime = 0L,
                isRunning = false
            )
        }
    }

    fun resumeTimer() {
        if (timerJob?.isActive == true) {
            return
        }
        // Each launch gets its own scope that nothing owns, so only reset stops it.
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            state.value = StoryTimerState(
                remainingTime = remainingTime,
                isRunning = true
            )
            while (remainingTime > 0) {
                delay(tickTime)
                remainingTime -= tickTime
                state.value = StoryTimerState(
                    remainingTime = remainingTime,
                    isRunning = true
                )
            }

            state.value = StoryTimerState(
                remainingTime = 0L,
                isRunning = false
            )
        }
    }

    fun reset() {
        timerJob?.cancel()
        state.value = StoryTimerState(
            remainingTime = millis.milliseconds.inWholeMilliseconds,
            isRunning = false
        )
    }

    /**
     * Exposes the MutableStateFlow itself, so anyone holding it can also write to it.
     */
    val stateFlow = state

}
