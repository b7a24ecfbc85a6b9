/*
 * Finishes an event once its ending animation completes. It clears the button container, marks the
 * event done with a partial sync as the follow-up callback, and starts the photo upload for the
 * event.
 */
package com.landetro.express.activities

import android.animation.Animator
import android.widget.FrameLayout
import com.landetro.express.R
import com.landetro.express.service.PhotoIntentService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EndingEventAnimatorListener(private val activity: EventActivity) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        activity.findViewById<FrameLayout>(R.id.event_button_container).removeAllViews()
        activity.eventViewModel.setEventAsDone {
            activity.synchronization.partialSync()
        }
        activity.launch {
            // The order channel subscription is cancelled only one second after setEventAsDone is
            // called.
            delay(1000)
            activity.eventViewModel.cancelOrderChannelSubscription()
        }
        PhotoIntentService.uploadEventPhotos(activity.eventId)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
