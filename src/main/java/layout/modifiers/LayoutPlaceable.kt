/*
 * Tracks a placeable's own size and its constraints, and recomputes the measured size and centring
 * offset whenever either of them changes.
 */
package layout.modifiers

import androidx.compose.ui.layout.i_2
import geometry.PackedConstraints
import geometry.PackedIntOffset
import geometry.PackedIntSize
import kotlin.jvm.internal.g_2
import offsets.IntOffsetUtils

internal abstract class LayoutPlaceable : MeasurableLayout {
    var position = PackedIntOffset.Zero
    var measuredWidth = 0
    var measuredHeight = 0
    open val height get() = size.height
    open val width get() = size.width
    private var size: PackedIntSize = g_2.a(0, 0)
    private var constraints: PackedConstraints = i_2.b

    fun setSize(newSize: PackedIntSize) {
        // Equal values return early, so recalculateLayout runs only on a real change.
        if (size == newSize) return

        size = newSize
        recalculateLayout()
    }

    fun setConstraints(constraints: PackedConstraints) {
        if (this.constraints == constraints) return

        this.constraints = constraints
        recalculateLayout()
    }

    fun recalculateLayout() {
        // Example: size 100 with a width range of 0..80 gives a measured width of 80 and an x
        // offset of (80 - 100) / 2 = -10, which centres the content.
        measuredWidth = size.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        measuredHeight = size.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        position = IntOffsetUtils.offsetOf(
            (measuredWidth - size.width) / 2,
            (measuredHeight - size.height) / 2,
        )
    }

    abstract fun placeAt(position: PackedIntOffset, zIndex: Float, layerBlock: Function1<*, *>?)
}
