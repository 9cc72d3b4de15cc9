/*
 * Exposes a transition's current target and initial states, read afresh from it on every access
 * rather than stored, alongside a size state that starts at packed 0L.
 */
package app.animation.state

import alignment.ContentAlignment
import androidx.compose.animation.core.f_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection
import segment.TransitionSegment
import unit.PackedIntSize
import java.util.LinkedHashMap

class AnimatedContentHolder(
    val transition: f_2,
    var contentAlignment: ContentAlignment,
    layoutDirection: LayoutDirection
) : TransitionSegment {
    override val targetState: Any?
        get() = transition.c().a()
    override val initialState: Any?
        get() = transition.c().c()

    val sizeState = mutableStateOf(PackedIntSize(0L))

    /**
     * Insertion-ordered map keyed by state values, so iteration follows the order entries were
     * first added; a null key is allowed.
     */
    val sizeMap = LinkedHashMap<Any?, Any?>()
}
