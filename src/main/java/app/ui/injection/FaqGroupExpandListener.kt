/*
 * Shares the last expanded position through a mutable IntRef, so whoever holds it sees each
 * update; every expansion collapses that group in the activity's list and then overwrites it.
 */
package app.ui.injection

import android.widget.ExpandableListView
import com.miveza.esimcarrierapp.ui.pages.main.profile.FaqActivity
import kotlin.jvm.internal.Ref

// Keeps only one FAQ group open: collapses the previously expanded group
class FaqGroupExpandListener(
    private val lastPosition: Ref.IntRef,
    private val activity: FaqActivity
) : ExpandableListView.OnGroupExpandListener {

    override fun onGroupExpand(groupPosition: Int) {
        // -1 means no group recorded yet; re-expanding the same group skips the collapse.
        if (lastPosition.element != -1 && groupPosition != lastPosition.element) {
            activity.binding.list.collapseGroup(lastPosition.element)
        }
        lastPosition.element = groupPosition
    }
}
