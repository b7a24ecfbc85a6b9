/*
 * Confirms the rejection of an event from a dialog, where only the positive button acts and any
 * other button is ignored. If the activity has cached a reject button view, that view collapses
 * with a circular reveal and rejectEvent runs when the animation ends. Otherwise the event is
 * rejected at once.
 */
package com.landetro.express.ui.event

import android.animation.Animator
import android.content.DialogInterface
import android.view.View
import android.view.ViewAnimationUtils
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class RejectEventClickListener(private val activity: EventActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (i) {
            DialogInterface.BUTTON_POSITIVE -> {
                val view: View? = activity.buttonContainerCache["rejectButton"]
                if (view != null) {
                    // The circle shrinks around the view's centre, from a radius equal to the
                    // view's width down to zero. For example, a 200×80 button starts at (100, 40)
                    // with a radius of 200.
                    val centerX = view.width / 2
                    val centerY = view.height / 2

                    ViewAnimationUtils.createCircularReveal(view, centerX, centerY, view.width.toFloat(), 0f).apply {
                        duration = 400
                        interpolator = FastOutSlowInInterpolator()
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animator: Animator) {
                                activity.rejectEvent()
                            }

                            override fun onAnimationCancel(animator: Animator) {}
                            override fun onAnimationRepeat(animator: Animator) {}
                            override fun onAnimationStart(animator: Animator) {}
                        })
                    }.start()
                } else activity.rejectEvent()
            }
        }

    }
}
