/*
 * A modifier that calls onSizeChanged only when the reported size differs from the last one. Its
 * equality and hashing follow the callback.
 */
package layout.modifiers

import androidx.compose.ui.platform.c1_2
import androidx.compose.ui.platform.t1_2
import geometry.PackedIntSize
import kotlin.jvm.internal.g_2

internal class OnSizeChangedModifier(private val onSizeChanged: (PackedIntSize) -> Unit) : t1_2(
    c1_2.a,
), SizeChangeObserver {
    /**
     * Starts at Int.MIN_VALUE in both dimensions, so the first reported size differs from it.
     */
    private var lastSize = g_2.a(Int.MIN_VALUE, Int.MIN_VALUE)

    override fun updateSize(size: PackedIntSize) {
        if (lastSize == size) return

        onSizeChanged(size)
        // Stored after the callback, so if onSizeChanged throws, the same size is reported again
        // on the next call.
        lastSize = size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnSizeChangedModifier) return false

        return onSizeChanged == other.onSizeChanged
    }

    override fun hashCode() = onSizeChanged.hashCode()
}
