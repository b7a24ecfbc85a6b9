/*
 * A transition that records each TextView's text as a string under one key at start and at end.
 * Only in out-in mode does it build an alpha animator that swaps the text at the midpoint.
 */
package com.landetro.express.transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * Animates a TextView's text change (TimerButton's label): with CHANGE_BEHAVIOR_OUT_IN the old text
 * fades out and the new text fades in, with CHANGE_BEHAVIOR_KEEP the text is swapped at once.
 */
class ChangeText : Transition() {

    private var changeBehavior = CHANGE_BEHAVIOR_KEEP

    /**
     * Values other than the two constants are ignored, and the previous behaviour stays in effect.
     * It returns this so that calls can be chained.
     */
    fun setChangeBehavior(changeBehavior: Int): ChangeText {
        if (changeBehavior == CHANGE_BEHAVIOR_KEEP || changeBehavior == CHANGE_BEHAVIOR_OUT_IN) {
            this.changeBehavior = changeBehavior
        }
        return this
    }

    override fun getTransitionProperties(): Array<String> = PROPERTIES

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    /**
     * A view that is not a TextView records nothing, and null text is stored as null.
     */
    private fun captureValues(transitionValues: TransitionValues) {
        (transitionValues.view as? TextView)?.let { transitionValues.values[PROPNAME_TEXT] = it.text?.toString() }
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // No animator is built if either capture is missing, the view is not a TextView, the text
        // is unchanged, or the behaviour is KEEP. In those cases the end text simply stays.
        if (startValues == null || endValues == null) return null
        val view = endValues.view as? TextView ?: return null
        val startText = startValues.values[PROPNAME_TEXT] as String?
        val endText = endValues.values[PROPNAME_TEXT] as String?
        if (startText == endText || changeBehavior != CHANGE_BEHAVIOR_OUT_IN) return null

        // The new text is already set: show the old one while fading out, then the new one fades in.
        view.text = startText
        // Alpha goes 1 to 0 to 1 over one animation. A fraction of 0.5 is the fully transparent
        // point, so the swap there cannot be seen. The flag makes the swap happen only once.
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f, 1f).apply {
            var swapped = false
            addUpdateListener {
                if (!swapped && it.animatedFraction >= 0.5f) {
                    swapped = true
                    view.text = endText
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                // Also runs when the animation is cancelled, so the view always ends with the new
                // text and full opacity.
                override fun onAnimationEnd(animation: Animator) {
                    view.text = endText
                    view.alpha = 1f
                }
            })
        }
    }

    companion object {
        const val CHANGE_BEHAVIOR_KEEP = 0
        const val CHANGE_BEHAVIOR_OUT_IN = 1

        /**
         * Prefixed with the package and class so that it does not clash with keys of other
         * transitions in the shared values map.
         */
        private const val PROPNAME_TEXT = "com.landetro.express.transitions:ChangeText:text"
        private val PROPERTIES = arrayOf(PROPNAME_TEXT)
    }
}
