package com.landetro.express.ui.custom

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text of a recycled list row: adding a text watcher drops the ones added before, so the
 * row saves only into the item it shows now.
 */
class CustomEditTextForTextWatcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val textWatchers = ArrayList<TextWatcher>()

    override fun addTextChangedListener(watcher: TextWatcher?) {
        // The framework constructor may call this before the list exists.
        @Suppress("SENSELESS_COMPARISON")
        if (textWatchers != null) {
            textWatchers.forEach { super.removeTextChangedListener(it) }
            textWatchers.clear()
            watcher?.let { textWatchers.add(it) }
        }
        super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        @Suppress("SENSELESS_COMPARISON")
        if (textWatchers != null) textWatchers.remove(watcher)
        super.removeTextChangedListener(watcher)
    }
}
