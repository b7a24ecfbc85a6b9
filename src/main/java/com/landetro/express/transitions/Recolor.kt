/*
 * A transition that records a ColorDrawable background colour and a TextView text colour at start
 * and at end. It builds one colour animator per value that changed and plays them together.
 */
package com.landetro.express.transitions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * Animates a change of a view's solid background colour and of a TextView's text colour
 * (TimerButton switching between its started and stopped looks).
 */
class Recolor : Transition() {

    override fun getTransitionProperties(): Array<String> = PROPERTIES

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        (view.background as? ColorDrawable)?.let { transitionValues.values[PROPNAME_BACKGROUND] = it.color }
        (view as? TextView)?.let { transitionValues.values[PROPNAME_TEXT_COLOR] = it.currentTextColor }
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        if (startValues == null || endValues == null) return null
        val view = endValues.view
        val animators = ArrayList<Animator>()

        val startBackground = startValues.values[PROPNAME_BACKGROUND] as Int?
        val endBackground = endValues.values[PROPNAME_BACKGROUND] as Int?
        val background = view.background as? ColorDrawable
        // The end colour is already applied when the animator is created. The drawable is set back
        // to the start colour so that the first frame does not jump.
        if (startBackground != null && endBackground != null && startBackground != endBackground && background != null) {
            background.color = startBackground
            // ObjectAnimator sets the "color" property through the drawable's setColor.
            // ArgbEvaluator blends the two colours, including alpha.
            animators.add(ObjectAnimator.ofObject(background, "color", ArgbEvaluator(), startBackground, endBackground))
        }

        val startTextColor = startValues.values[PROPNAME_TEXT_COLOR] as Int?
        val endTextColor = endValues.values[PROPNAME_TEXT_COLOR] as Int?
        if (view is TextView && startTextColor != null && endTextColor != null && startTextColor != endTextColor) {
            // Reset to the start colour for the same reason as the background. The "textColor"
            // property is set through setTextColor(int).
            view.setTextColor(startTextColor)
            animators.add(ObjectAnimator.ofObject(view, "textColor", ArgbEvaluator(), startTextColor, endTextColor))
        }

        // No change returns null, so the transition does nothing. A single change returns its
        // animator, and both changes run together in one set.
        return when (animators.size) {
            0 -> null
            1 -> animators[0]
            else -> AnimatorSet().apply { playTogether(animators) }
        }
    }

    companion object {
        private const val PROPNAME_BACKGROUND = "com.landetro.express.transitions:Recolor:background"
        private const val PROPNAME_TEXT_COLOR = "com.landetro.express.transitions:Recolor:textColor"
        private val PROPERTIES = arrayOf(PROPNAME_BACKGROUND, PROPNAME_TEXT_COLOR)
    }
}
