/*
 * Applies each frame of a height animation to the expandable: the animator's current Int value
 * becomes f0's layout height, whichever type was given.
 */
package ti

import android.animation.ValueAnimator
import com.dalbera.views.expandable.Expandable

// Both modes resize the expandable's content view to the animated height
class ExpandableAnimatorListener(
    private val expandable: Expandable,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                val value = animator.animatedValue as Int
                val layoutParams = expandable.f0?.layoutParams
                layoutParams?.height = value
                // Reassigning the params makes the view lay itself out again, so the height change
                // shows; a null f0 makes every step a no-op.
                expandable.f0?.layoutParams = layoutParams
            }
            else -> {
                val value = animator.animatedValue as Int
                val layoutParams = expandable.f0?.layoutParams
                layoutParams?.height = value
                expandable.f0?.layoutParams = layoutParams
            }
        }
    }
}
