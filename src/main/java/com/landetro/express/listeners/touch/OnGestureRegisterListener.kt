/*
 * Turns touches on a view into swipe, click and long-press callbacks for subclasses. onTouch
 * records the touched view and hands the event to a GestureDetector. The detector's inner listener
 * reads that recorded view and calls the abstract hooks. A fling counts as a swipe only along its
 * dominant axis, and only when both its distance and velocity exceed 100. An upward swipe that
 * starts near the view's bottom goes to onSwipeTopPanel instead of onSwipeTop.
 */
package com.landetro.express.listeners.touch

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class OnGestureRegisterListener(context: Context, val offsetFromBottom: Double = 0.18) : View.OnTouchListener {
    abstract fun onSwipeRight(view: View?)

    abstract fun onSwipeLeft(view: View?)

    abstract fun onSwipeTop(view: View?)

    abstract fun onSwipeBottom(view: View?)

    abstract fun onSwipeTopPanel(view: View?)

    abstract fun onClick(view: View?)

    abstract fun onLongClick(view: View?): Boolean


    private val gestureDetector: GestureDetector
    /**
     * Set on every onTouch before the detector runs, so each callback gets the view of the current
     * gesture; it stays null until the first touch.
     */
    private var view: View? = null
    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        this.view = view
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true for the down event tells the detector the gesture is wanted, so later
         * move and up events still arrive for fling and tap detection.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            onLongClick(view)
            super.onLongPress(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick(view)
            return super.onSingleTapUp(e)
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                val heightPx = view?.resources?.displayMetrics?.heightPixels ?: 0
                val screenHeight = view?.height ?: 0

                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // Ties go to the vertical branch, so an exact diagonal is treated as a vertical
                // swipe.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight(view)
                        } else {
                            onSwipeLeft(view)
                        }
                        return true
                    }
                } else {
                    if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom(view)
                        } else {
                            // Compares the start's distance from the view bottom with a share of
                            // the display height. For example, with a 2000 px display and 0.18,
                            // the limit is 360; a 1900 px view and a start at y 1600 give 300, so
                            // onSwipeTopPanel is called.
                            if (((screenHeight - e1.y) <= (heightPx * offsetFromBottom))) {
                                onSwipeTopPanel(view)
                                return true
                            }
                            onSwipeTop(view)
                        }
                        return true
                    }
                }
            } catch (exception: Exception) {
                // Any exception is only printed, and the fling is then reported as unhandled.
                exception.printStackTrace()
            }
            return false
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    init {
        gestureDetector = GestureDetector(context, GestureListener())
    }
}
