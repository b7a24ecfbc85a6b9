/*
 * Acts only on the reject dialog's positive button. If a reject button is cached, it collapses the
 * button with a 400 ms circular reveal and rejects the event when that animation ends. Otherwise
 * it rejects at once.
 */
package com.landetro.express.activities

import android.animation.Animator
import android.content.DialogInterface
import android.view.ViewAnimationUtils
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class RejectClickListener(private val activity: EventActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which != DialogInterface.BUTTON_POSITIVE) return
        val rejectButton = activity.buttonContainerCache["rejectButton"]
        if (rejectButton != null) {
            // The reveal is centred on the button and shrinks from a radius equal to its width
            // down to zero, so a 200-pixel-wide button collapses from radius 200 to nothing.
            val anim: Animator = ViewAnimationUtils.createCircularReveal(
                rejectButton,
                rejectButton.width / 2,
                rejectButton.height / 2,
                rejectButton.width.toFloat(),
                0f
            )
            anim.duration = 400
            anim.interpolator = FastOutSlowInInterpolator()
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Android also calls onAnimationEnd after a cancel, so the rejection still runs if
                // the reveal is interrupted.
                override fun onAnimationEnd(animation: Animator) { activity.rejectEvent() }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            anim.start()
        } else {
            activity.rejectEvent()
        }
    }
}
