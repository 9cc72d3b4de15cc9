/*
 * Shows a row of progress bars, one per story, and moves through the stories on a timer or on next
 * and previous calls. init must run first: it builds the StoryViewAdapter that holds the models,
 * position, timer and pager hooks, and it starts the collectors. A timer run that ends at zero
 * calls next. Detaching from the window cancels the collectors, and only another init call
 * restarts them.
 */
package com.miveza.esimcarrierapp.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.databinding.LayoutStoryViewBinding
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import settings.StoryModel

class StoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val binding: LayoutStoryViewBinding
    /**
     * Only init sets this, so calling next, previous or setProgressDrawable before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: StoryViewAdapter
    // The scope of the collectors that init starts; a later init or leaving the window cancels it.
    private var storyScope: CoroutineScope? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_story_view, this, false)
        addView(view)
        binding = LayoutStoryViewBinding.bind(view)
    }

    /**
     * Advances one story, and the page hooks get position + 1, or the same position on the last
     * story. With three stories at position 0, page 1 is shown, model 0 is marked finished and
     * model 1 starts with the full duration. Position then becomes 1 and the timer restarts. At
     * the last position the timer is reset but not restarted, so the stories stop there.
     */
    fun next() {
        val modelList = adapter.models
        adapter.onPageChanged?.invoke(if (adapter.position == modelList.size - 1) adapter.position else adapter.position + 1)
        adapter.viewPager?.setCurrentItem(if (adapter.position == modelList.size - 1) adapter.position else adapter.position + 1) // Move to next page
        with(adapter.timer) {
            reset()
            if (adapter.position == modelList.size - 1) {
                adapter.onPageChanged?.invoke(modelList.size - 1)
                adapter.viewPager?.setCurrentItem(modelList.size - 1)
            } else {
                (modelList[adapter.position] as StoryModel).also {
                    it.isRunning = false
                    it.currentValue = 0L
                    it.currentProgress = 1000
                }

                adapter.updateModel(adapter.position)

                (modelList[adapter.position + 1] as StoryModel).also {
                    it.isRunning = true
                    it.currentValue = adapter.durationMillis.inWholeMilliseconds
                    it.currentProgress = 0
                }

                adapter.position = (++adapter.position).also {
                    adapter.updateModel(it)
                }.also {
                    startTimer(3.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
                }
            }
        }
    }



    /**
     * Steps back one story, or restarts the first story at position 0, and always restarts the
     * timer with the full duration after adapter.refresh. From position 2, page 1 is shown, model
     * 2 is cleared, models 0 and 1 are marked full and position becomes 1.
     */
    fun previous() {

        adapter.viewPager?.setCurrentItem(if(adapter.position == DEFAULT_POSITION) adapter.position else adapter.position - 1) // Move to previous page
        adapter.onPageChanged?.invoke(if(adapter.position == DEFAULT_POSITION) adapter.position else adapter.position - 1)

        with(adapter.timer) {
            reset()

            //If position is at Zero
            if(adapter.position == DEFAULT_POSITION) {
                adapter.models.also {
                    (it[adapter.position] as StoryModel).also { model ->
                        model.isRunning = false
                        model.currentValue = adapter.durationMillis.inWholeMilliseconds
                        model.currentProgress = 0
                    }
                }
            } else {
                adapter.models.also {
                    (it[adapter.position] as StoryModel).also { model ->
                        model.isRunning = false
                        model.currentValue = adapter.durationMillis.inWholeMilliseconds
                        model.currentProgress = 0
                    }

                    // Every story before the current one is marked full, including the one being
                    // stepped back to.
                    for (i in 0 until adapter.position) {
                        (it[i] as StoryModel).also { model ->
                            model.isRunning = false
                            model.currentValue = adapter.durationMillis.inWholeMilliseconds
                            model.currentProgress = 100
                        }
                    }
                    // Step back to the previous story model
                    adapter.position = (--adapter.position)
                    //Then finally refresh adapter after updating states
                }
            }
            adapter.refresh()
            startTimer(adapter.durationMillis.inWholeMilliseconds)
        }
    }

    /**
     * Shows one progress bar per story and starts the first story's timer; a story whose timer
     * runs out moves on to the next.
     */
    fun init(numberOfStories: Int) {
        adapter = StoryViewAdapter(List(numberOfStories) { StoryModel() })
        // GridLayoutManager needs at least one span, so zero stories still get one column.
        // Otherwise each story gets its own column in a single row.
        binding.rvStoryProgress.layoutManager = GridLayoutManager(context, numberOfStories.coerceAtLeast(1))
        binding.rvStoryProgress.adapter = adapter
        adapter.models.firstOrNull()?.isRunning = true
        // The collectors of an earlier call stop, so only this adapter's timer moves the stories.
        storyScope?.cancel()
        val scope = CoroutineScope(Dispatchers.Main).also { storyScope = it }
        scope.launch { adapter.observeStories() }
        scope.launch {
            adapter.timer.stateFlow.collect {
                // A timer state that has stopped with no time left counts as a finished story and
                // triggers next.
                if (!it.isRunning && it.remainingTime == 0L) next()
            }
        }
        // With no stories there is no model to run, so the timer is not started.
        if (numberOfStories > 0) adapter.timer.startTimer(adapter.durationMillis.inWholeMilliseconds)
    }

    /**
     * Stops the collectors so the timer no longer drives this view, and reattaching does not
     * resume them.
     */
    override fun onDetachedFromWindow() {
        storyScope?.cancel()
        super.onDetachedFromWindow()
    }

    fun setProgressDrawable(@DrawableRes drawable: Int) {
        adapter.setProgressDrawable(drawable)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


}
