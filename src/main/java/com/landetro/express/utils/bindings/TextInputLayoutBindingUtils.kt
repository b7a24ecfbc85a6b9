/*
 * Binding adapter that mirrors a LiveData string into a TextInputLayout's error text.
 */
package com.landetro.express.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import com.google.android.material.textfield.TextInputLayout
import com.landetro.express.utils.getParentActivity

// TextInputLayout
@BindingAdapter("error")
fun setError(view: TextInputLayout, resId: MutableLiveData<String>?) {
    // Nothing is observed when no parent activity is found; a null value clears the error.
    view.getParentActivity()?.let { lifecycleOwner ->
        resId?.observe(lifecycleOwner, {
            view.error = it
        })
    }
}
