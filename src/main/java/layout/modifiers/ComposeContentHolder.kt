/*
 * Holds a key, a content lambda and a composition reference, with a dirty flag and an observable
 * active state that starts as true.
 */
package layout.modifiers

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.internal.a
import composition.CompositionReference
import kotlin.jvm.internal.g_2

internal class ComposeContentHolder(
    var key: Any?,
    content: a,
) {
    var dirty = false

    var composition: CompositionReference? = null

    val active: ParcelableSnapshotMutableState = g_2.H(true)

    var contentLambda: Function2<*, *, *> = content
}
