/*
 * Switches a button between its normal look and an optional selected background and text color
 * taken from styled attributes. init records the normal background and text colors after the theme
 * is applied. selected(true) re-records them unless the selected drawable is already shown, then
 * applies the selected look. selected(false) restores the recorded look.
 */
package com.landetro.express.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Button

import androidx.annotation.ColorInt

import com.landetro.express.view.R

/**
 * Button, which can change background and text colors on state changed
 */
class SelectableButton @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0,
                                                 defStyleRes: Int = 0)
    : Button(context, attrs, defStyleAttr, defStyleRes) {

    var selectedDrawable: Drawable? = null
    private var normalBackground: Drawable? = null
    /**
     * Placeholder until init records the real text colors.
     */
    private var normalTextColor = ColorStateList.valueOf(0)
    @ColorInt
    var selectedTextColor = 0

    /**
     * Runs after the property initializers above, so the values recorded here are not overwritten
     * by them.
     */
    init {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SelectableButton, defStyle, 0)
        try {
            selectedDrawable = array.getDrawable(R.styleable.SelectableButton_selectedBackground)
            selectedTextColor = array.getColor(R.styleable.SelectableButton_selectedTextColor, 0)
        } finally {
            // In finally, so the TypedArray is returned even if reading an attribute throws.
            array.recycle()
        }

        normalBackground = background
        normalTextColor = textColors
    }

    fun selected(selected: Boolean) {
        // With no selected drawable, selected(true) falls to the restore branch and shows the
        // normal look.
        if (selected && selectedDrawable != null) {
            // This guard keeps the original background and text color when selected(true) is
            // called again while already selected.
            if (background !== selectedDrawable) {
                normalBackground = background
                normalTextColor = textColors
            }
            background = selectedDrawable
            // Zero means no selected color was given, so the current text color stays.
            if (selectedTextColor != 0) {
                setTextColor(selectedTextColor)
            }
        } else {
            // A null recorded background leaves the current background, but the text color is
            // still reset.
            if (normalBackground != null) {
                background = normalBackground
            }
            setTextColor(normalTextColor)
        }
    }
}
