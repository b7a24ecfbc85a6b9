/*
 * Compound view that inflates its own layout, then switches between an idle and a started look
 * while showing a chronometer. Every constructor runs init, which reads the TimerButton attributes
 * and assigns them through the property setters. Those setters look up child views, so the layout
 * must be inflated first. The started setter applies the text, the background and the visibility
 * of the image and chronometer in one step, and setStarted can wrap that change in a transition.
 * startTimer and stopTimer only drive the chronometer and do not touch the started state.
 */
package com.landetro.express.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.landetro.express.transitions.ChangeText
import com.landetro.express.transitions.Recolor
import com.landetro.express.view.R

import org.joda.time.DateTime

class TimerButton : FrameLayout {

    /**
     * Shown only when started is next set to false; changing this alone does not update the label.
     */
    var text: CharSequence? = null
    /**
     * Shown only when started is next set to true; changing this alone does not update the label.
     */
    var startedText: CharSequence? = null
    /**
     * Each read builds a new Drawable from the stored one's constant state, so every state switch
     * gives the view its own instance. The read is null when nothing was set or the drawable has
     * no constant state.
     */
    var timerButtonBackground: Drawable? = null
        get() {
            return field?.constantState?.newDrawable()
        }
    var timerButtonStartedBackground: Drawable? = null
        get() {
            return field?.constantState?.newDrawable()
        }
    var startedDrawable: Drawable? = null
        set(value) {
            field = value

            findViewById<AppCompatImageView>(R.id.check_image_view).setImageDrawable(value)
        }
    var textColor: ColorStateList = ColorStateList.valueOf(Color.GRAY)
        set(value) {
            field = value

            val button = findViewById<TextView>(R.id.check_button_text_view)
            button.setTextColor(textColor)
        }
    var chronometerTextColor: ColorStateList = ColorStateList.valueOf(Color.GRAY)
        set(value) {
            field = value

            val chronometer = findViewById<Chronometer>(R.id.timer_button_chronometer)
            chronometer.setTextColor(chronometerTextColor)
        }
    var started: Boolean = false
        set(value) {
            field = value

            // Skips view updates while the layout is not yet inflated. init sets the flag after
            // inflating, so its final assignment of started does apply the look.
            if (!isInitialize) return

            if (value) {
                val textView = findViewById<TextView>(R.id.check_button_text_view)
                textView.text = startedText
                background = this@TimerButton.timerButtonStartedBackground
                val imageView = findViewById<AppCompatImageView>(R.id.check_image_view)
                imageView.visibility = View.VISIBLE
                val chronometer = findViewById<Chronometer>(R.id.timer_button_chronometer)
                chronometer.visibility = View.VISIBLE
            } else {
                val textView = findViewById<TextView>(R.id.check_button_text_view)
                textView.text = text
                background = this@TimerButton.timerButtonBackground
                val imageView = findViewById<AppCompatImageView>(R.id.check_image_view)
                imageView.visibility = View.INVISIBLE
                val chronometer = findViewById<Chronometer>(R.id.timer_button_chronometer)
                chronometer.visibility = View.INVISIBLE
            }
        }
    private var isInitialize = false

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val array = context.obtainStyledAttributes(
                attrs, R.styleable.TimerButton, defStyle, 0)

        // Must come before every property assignment below, because the textColor,
        // chronometerTextColor, startedDrawable and started setters call findViewById on these
        // children.
        LayoutInflater.from(context).inflate(R.layout.timer_button, this, true)

        isInitialize = true

        try {

            text = array.getText(R.styleable.TimerButton_tb_text)
            startedText = array.getText(R.styleable.TimerButton_tb_startedText)

            // Overwritten only when the attribute is present, so the gray default stays otherwise.
            array.getColorStateList(R.styleable.TimerButton_tb_textColor)?.let {
                textColor = it
            }

            timerButtonBackground = array.getDrawable(R.styleable.TimerButton_tb_background)
            timerButtonStartedBackground = array.getDrawable(R.styleable.TimerButton_tb_startedBackground)

            array.getColorStateList(R.styleable.TimerButton_tb_chronometerTextColor)?.let {
                chronometerTextColor = it
            }

            startedDrawable = array.getDrawable(R.styleable.TimerButton_tb_startedDrawable)

            // Assigned last, so text, startedText and both backgrounds are already read when the
            // setter renders the idle or started state.
            started = array.getBoolean(R.styleable.TimerButton_tb_started, false)
        } finally {
            array.recycle()
        }
    }

    fun setStarted(isStarted: Boolean, withAnimation: Boolean = true) {
        if (withAnimation) {

            // The transition has to begin before started changes: beginDelayedTransition records
            // the current child state, and the setter's changes are then animated on the next
            // frame. Fade covers the image and chronometer switching between VISIBLE and
            // INVISIBLE.
            val changeTextTransition = ChangeText().setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN)

            TransitionManager.beginDelayedTransition(this, TransitionSet()
                    .addTransition(Recolor())
                    .addTransition(changeTextTransition)
                    .addTransition(Fade()))

        }

        started = isStarted
    }

    fun startTimer(startDateTime: DateTime? = null) {
        // Without a start time the count begins at zero now; stopping first makes a running
        // chronometer restart from the new base.
        if (startDateTime == null) {
            val chronometer = findViewById<Chronometer>(R.id.timer_button_chronometer)
            chronometer.also {
                it.stop()
                it.base = SystemClock.elapsedRealtime()
                it.start()
            }
        } else {
            findViewById<Chronometer>(R.id.timer_button_chronometer).also {
                it.stop()
            }

            // устанавливаем время от которого будет вестись отчет секундомера.
            // Если такое описание времени звучит непонятно, то смотри описание SystemClock.elapsedRealtime()
            val deltaTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
            // Converts the wall-clock start into the elapsedRealtime time base. Example: a wall
            // clock of 1,000,000 ms and an elapsedRealtime of 400,000 ms give a deltaTime of
            // 600,000 ms. A start at wall time 940,000 then gives a base of 340,000, and the
            // chronometer shows 400,000 − 340,000 = 60,000 ms, that is 01:00.
            val startTime = startDateTime.toDate().time - deltaTime
            findViewById<Chronometer>(R.id.timer_button_chronometer).also {
                it.base = startTime
            }

            findViewById<Chronometer>(R.id.timer_button_chronometer).also {
                it.start()
            }
        }
    }

    fun stopTimer() {
        // Resets the base to now after stopping, so the frozen display reads 00:00 until the next
        // startTimer.
        findViewById<Chronometer>(R.id.timer_button_chronometer)
                .also {
                    it.stop()
                    it.base = SystemClock.elapsedRealtime()
                }
    }
}
