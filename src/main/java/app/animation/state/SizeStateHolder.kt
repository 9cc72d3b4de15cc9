/*
 * Holds a Compose-observable size state that starts from a packed value of 0L.
 */
package app.animation.state

import androidx.compose.animation.core.f_2
import androidx.compose.runtime.mutableStateOf
import unit.PackedIntSize

class SizeStateHolder(transition: f_2) : SizeHolder {
    val sizeState = mutableStateOf(PackedIntSize(0L))
}
