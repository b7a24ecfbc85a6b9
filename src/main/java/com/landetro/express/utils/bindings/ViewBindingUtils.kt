/*
 * Binding adapters for view visibility and text colour, driven either by a LiveData flag observed
 * against the parent activity or by a plain boolean.
 */
package com.landetro.express.utils.bindings

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import com.landetro.express.R
import com.landetro.express.utils.getParentActivity

@BindingAdapter("mutableVisibility")
fun setMutableVisibility(view: View, visibility: MutableLiveData<Boolean>?) {
    // Hidden here means INVISIBLE, which keeps the view's layout space, unlike the
    // android:visibility adapter below, which uses GONE.
    view.getParentActivity()?.let { lifecycleOwner ->
        visibility?.observe(lifecycleOwner, { isVisible ->
            view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        })
    }
}
@BindingAdapter("android:visibility")
fun View.setVisibility(value: Boolean) {
    visibility =  if (value) View.VISIBLE else View.GONE
}

@BindingAdapter("markingScanTextColor")
fun TextView.setMarkingScanTextColor(value: Boolean) {
    // True gives the light green colour, false the very dark purple.
    setTextColor(if (value) ContextCompat.getColor(context, R.color.green_light)
    else ContextCompat.getColor(context, R.color.purple_very_dark))
}
