/*
 * Turns raw touch events on a view into click, long-press and swipe callbacks that subclasses
 * implement. onTouch records the touched view and passes each event to an Android GestureDetector.
 * The detector's inner listener then calls the abstract methods with that stored view. A fling is
 * first sorted by its dominant axis, then checked against distance and velocity thresholds. An
 * upward fling that starts near the bottom of the view is reported as a panel swipe instead of a
 * plain top swipe.
 */
package com.landetro.express.ui.client

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * offsetFromBottom is a fraction of the display height: with 0.18 on a 2000 px display, an upward
 * fling starting within 360 px of the view's bottom counts as a panel swipe.
 */
abstract class OnGestureRegisterListener(context: Context, val offsetFromBottom: Double = 0.18) :
        View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())
    /**
     * This holds the view from the most recent onTouch and is handed to every callback; it is null
     * until the first touch.
     */
    private var view: View? = null

    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        this.view = view
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true reports the down event as handled, so the view keeps delivering the rest
         * of the gesture; without it taps and flings would never be detected.
         */
        override fun onDown(event: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // The Boolean returned by onLongClick is ignored here.
            onLongClick(this@OnGestureRegisterListener.view)
            super.onLongPress(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick(this@OnGestureRegisterListener.view)
            return super.onSingleTapUp(e)
        }

        /**
         * e1 is the event where the gesture started. For example, diffX 150, diffY -40 and
         * velocityX 300 pick the horizontal branch and fire onSwipeRight.
         */
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                val displayHeight = view?.resources?.displayMetrics?.heightPixels ?: 0
                val viewHeight = view?.height ?: 0
                // When both distances are equal, the vertical branch is taken.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight(view)
                        } else {
                            onSwipeLeft(view)
                        }
                        result = true
                    }
                } else {
                    if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom(view)
                        } else {
                            // An upward swipe starting close to the bottom edge is treated as a panel swipe
                            if (viewHeight - e1.y <= displayHeight * offsetFromBottom) {
                                onSwipeTopPanel(view)
                            } else {
                                onSwipeTop(view)
                            }
                        }
                        result = true
                    }
                }
            } catch (exception: Exception) {
                // An exception thrown by a callback is printed and swallowed; result is then still
                // false, because it is set only after the callback returns.
                exception.printStackTrace()
            }
            return result
        }
    }

    companion object {
        /**
         * Both thresholds are strict lower bounds: the distance is in pixels and the velocity is
         * in pixels per second.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    abstract fun onSwipeLeft(view: View?)
    abstract fun onSwipeRight(view: View?)
    abstract fun onSwipeTop(view: View?)
    abstract fun onSwipeTopPanel(view: View?)
    abstract fun onSwipeBottom(view: View?)
    abstract fun onClick(view: View?)
    abstract fun onLongClick(view: View?): Boolean
}
