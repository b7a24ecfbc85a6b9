package com.landetro.express.utils.ui.extension

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts from a context (an activity calls them without a receiver).
 */
fun Context.toast(@StringRes resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * Fragment form: the context is passed first, the duration defaults to short.
 */
fun toast(context: Context, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(context, resId, duration).show()

fun toast(context: Context, message: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(context, message, duration).show()
