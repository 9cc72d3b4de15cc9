package timer

/**
 * One reading of a StoryTimer: the milliseconds left of the story and whether it is counting down.
 */
data class StoryTimerState(val remainingTime: Long, val isRunning: Boolean)
