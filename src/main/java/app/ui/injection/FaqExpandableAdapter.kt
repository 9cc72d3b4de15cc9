package app.ui.injection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.FaqResponse
import app.databinding.GroupItemViewBinding
import app.databinding.TextItemBinding

// Adapter class, which extends the BaseExpandableListAdapter
class FaqExpandableAdapter(private val faqList: List<FaqResponse>) : BaseExpandableListAdapter() {

    // This Function used to inflate parent rows view
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?,
                              parent: ViewGroup?): View {
        // The binding is kept in the row's tag so recycled rows can reuse it
        val faqHeaderBinding = if (convertView == null) {
            GroupItemViewBinding.inflate(LayoutInflater.from(parent?.context), parent, false).also { it.root.tag = it }
        } else convertView.tag as GroupItemViewBinding

        // The icon follows the expanded state on every bind, because recycled rows keep the
        // previous row's image.
        faqHeaderBinding.ivExpand.run {
            if (isExpanded) {
                setImageResource(R.drawable.minus_circle)
            } else {
                setImageResource(R.drawable.plus_circle)
            }
        }
        // The cast throws if the question is null or not a String.
        faqHeaderBinding.tvQuestion.text = faqList[groupPosition].question as String

        return faqHeaderBinding.root
    }

    // This Function used to inflate child rows view
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?,
                              parent: ViewGroup?): View {
        // A recycled child row always carries the TextItemBinding set at inflation, so the tag
        // cast holds.
        val childBinding = if (convertView == null) {
            TextItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false).also { it.root.tag = it }
        } else convertView.tag as TextItemBinding

        // Each group has exactly one child, its answer. The cast throws if the answer is null or
        // not a String.
        childBinding.textView.text = faqList[groupPosition].answer as String

        return childBinding.root
    }

    // This Function used to get Group Count
    override fun getGroupCount(): Int = faqList.size

    // This Function used to get Children Count
    override fun getChildrenCount(groupPosition: Int): Int = 1

    // This Function used to get the Group
    override fun getGroup(groupPosition: Int): Any? = faqList[groupPosition].question

    // This Function used to get the Child
    override fun getChild(groupPosition: Int, childPosition: Int): Any? = faqList[groupPosition].answer

    // This Function used to get the Group Id
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    // This Function used to get the Child Id
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = (groupPosition * 10 + childPosition).toLong()

    // This Function used to check the stable Id
    override fun hasStableIds(): Boolean = true

    /**
     * Answer rows are display only and never report as selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false
}
