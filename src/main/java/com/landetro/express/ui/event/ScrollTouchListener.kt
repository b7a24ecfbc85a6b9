package com.landetro.express.ui.event

import android.view.MotionEvent
import android.view.View

// Keeps the parent from intercepting touches until the finger is lifted.
object ScrollTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        v.parent.requestDisallowInterceptTouchEvent(true)

        val action = event.action
        // Masking drops the pointer-index bits, so the comparison sees only the action code.
        when (action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event to the view's own handling.
        return false
    }
}
