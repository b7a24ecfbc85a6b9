package com.landetro.express.utils.ui.extension

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ViewAnimator
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a snackbar with the given text on the view's nearest suitable parent.
 */
fun snackbar(view: View, @StringRes resId: Int, duration: Int = Snackbar.LENGTH_SHORT) =
    Snackbar.make(view, resId, duration).show()

/**
 * Every descendant of this view, depth first (a parent before its children); the view itself is
 * not included, and a view that is not a ViewGroup has none.
 */
fun View.childrenRecursiveSequence(): Sequence<View> = sequence {
    if (this@childrenRecursiveSequence is ViewGroup) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            yield(child)
            yieldAll(child.childrenRecursiveSequence())
        }
    }
}

/**
 * The next view fades in while the current one fades out.
 */
fun ViewAnimator.applyAlphaAnimation(durationMillis: Long = 300L) {
    inAnimation = AlphaAnimation(0f, 1f).apply { duration = durationMillis }
    outAnimation = AlphaAnimation(1f, 0f).apply { duration = durationMillis }
}
