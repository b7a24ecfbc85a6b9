/*
 * Contract for a layout that opens and closes. Each of toggle, expand and collapse has a
 * no-argument overload and one that takes its own duration and interpolator. setDuration and
 * setInterpolator set defaults, and a listener receives the state changes.
 */
package com.landetro.express.view.expandablelayout

import android.animation.TimeInterpolator

import androidx.annotation.IntDef

interface ExpandableLayout {
    /**
     * With source retention, this annotation only lets lint restrict Int values to VERTICAL or
     * HORIZONTAL; it is gone at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(VERTICAL, HORIZONTAL)
    annotation class Orientation

    var expanded: Boolean

    fun toggle()

    fun toggle(duration: Long, interpolator: TimeInterpolator?)

    fun expand()

    fun expand(duration: Long, interpolator: TimeInterpolator?)

    fun collapse()

    fun collapse(duration: Long, interpolator: TimeInterpolator?)

    fun setDuration(duration: Int)

    fun setInterpolator(interpolator: TimeInterpolator)

    fun setListener(listener: ExpandableLayoutListener)

    companion object {
        const val VERTICAL = 1
        const val HORIZONTAL = 0

        const val DEFAULT_DURATION = 300
        const val DEFAULT_EXPANDED = false
    }
}
