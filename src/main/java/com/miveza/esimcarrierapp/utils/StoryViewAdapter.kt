package com.miveza.esimcarrierapp.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.components.StoryTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layouts.ProgressBinding
import settings.ProgressViewHolder
import settings.StoryModel
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The progress bars above the stories, one per StoryModel: a finished story's bar is full, the
 * running one fills as its timer counts down, later ones are empty. StoryView moves position.
 */
class StoryViewAdapter(
    val models: List<StoryModel>,
    val durationMillis: Duration = StoryModel().currentValue.milliseconds
) : RecyclerView.Adapter<ProgressViewHolder>() {

    var position = 0
    var viewPager: ViewPager2? = null

    /**
     * Told the page index whenever StoryView changes the story.
     */
    var onPageChanged: ((Int) -> Unit)? = null
    val timer = StoryTimer(durationMillis.inWholeMilliseconds)

    @DrawableRes
    private var progressDrawable = R.drawable.progress_bar_horizontal_white

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProgressViewHolder(this, ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = models.size

    override fun onBindViewHolder(holder: ProgressViewHolder, index: Int) {
        val model = models[index]
        val bar = holder.binding.root
        bar.progressDrawable = ContextCompat.getDrawable(bar.context, progressDrawable)
        // A running story shows the share of its duration already spent.
        bar.progress = if (model.isRunning) {
            val total = durationMillis.inWholeMilliseconds
            ((total - model.currentValue.coerceIn(0, total)) * bar.max / total).toInt()
        } else {
            model.currentProgress
        }
    }

    fun updateModel(index: Int) = notifyItemChanged(index)

    fun refresh() = notifyDataSetChanged()

    fun setProgressDrawable(@DrawableRes drawable: Int) {
        progressDrawable = drawable
        CoroutineScope(Dispatchers.Main).launch { setProgressDrawableDelayed() }
    }

    internal fun applyProgressDrawable() = refresh()
}
