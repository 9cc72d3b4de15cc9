/*
 * Lazily splits an input into the ranges between matches. calculateNext produces either the gap
 * before the next match from getNextMatch or the tail after the last match. next resets nextState
 * so that the following call computes again. A non-zero limit caps the number of ranges, and the
 * last one holds the rest of the input.
 */
package text.matching

import java.util.NoSuchElementException

internal class MatchRangeIterator(private val sequence: MatchSequence) : Iterator<IntRange> {
    // -1: not computed yet, 0: no more items, 1: nextItem is ready
    private var nextState = -1

    private var nextItem: IntRange? = null

    private var nextSearchIndex = 0

    private var nextIndex = 0

    private var counter = 0

    init {
        nextSearchIndex = sequence.startIndex.coerceIn(0, sequence.input.length)
        nextIndex = nextSearchIndex
    }

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }

        // Example: input length 5 with an empty match at 5 sets nextSearchIndex to 6, which gives
        // the empty tail range 5..4.
        if (sequence.limit > 0 && ++counter >= sequence.limit || nextSearchIndex > sequence.input.length) {
            nextItem = nextIndex..sequence.input.lastIndex
            nextSearchIndex = -1
        } else {
            val match = sequence.getNextMatch.invoke(sequence.input, nextSearchIndex)

            if (match == null) {
                nextItem = nextIndex..sequence.input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextItem = nextIndex until index
                nextIndex = index + length

                // Stepping one index past a zero-length match keeps the search from finding it
                // again, so the loop always moves forward.
                nextSearchIndex = nextIndex + if (length == 0) 1 else 0
            }
        }

        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }
}
