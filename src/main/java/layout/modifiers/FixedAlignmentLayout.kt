/*
 * A placeable whose size is fixed at construction. Its alignment is Int.MIN_VALUE for every
 * variant, and placing it does nothing.
 */
package layout.modifiers

import geometry.PackedIntOffset
import kotlin.jvm.internal.g_2

internal class FixedAlignmentLayout(width: Int, height: Int, private val variant: Int) : LayoutPlaceable() {
    init {
        setSize(g_2.a(width, height))
    }

    override fun calculateAlignment(alignmentLine: AlignmentLine): Int = when (variant) {
        0 -> Int.MIN_VALUE
        1 -> Int.MIN_VALUE
        else -> Int.MIN_VALUE
    }

    override fun placeAt(position: PackedIntOffset, zIndex: Float, layerBlock: Function1<*, *>?) {}
}
