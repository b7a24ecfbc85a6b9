package com.landetro.express.ui.custom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a section header (e.g. the first letter of a client's name) at the left of the first row
 * of each section. [headerOffset] is the space added above such a row, [headerShift] how far below
 * the row's top the header text sits; with [sticky] the current section's header stays at the top
 * until the next section pushes it away.
 */
class RecyclerSectionItemDecoration(
    private val headerOffset: Int,
    private val headerShift: Int,
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        isFakeBoldText = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.textSize = headerShift * 0.75f
        var previousHeader: CharSequence? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val header = sectionCallback.getSectionHeader(position)
            // A header is drawn once per section: at its first row, or (sticky) at the top row.
            if (header == previousHeader || !(sectionCallback.isSection(position) || (sticky && i == 0))) continue
            previousHeader = header
            var baseline = (child.top + headerShift).toFloat()
            if (sticky) {
                baseline = maxOf(headerShift.toFloat(), baseline)
                // The next section's first row pushes the sticky header up.
                if (i + 1 < parent.childCount) {
                    val next = parent.getChildAt(i + 1)
                    val nextPosition = parent.getChildAdapterPosition(next)
                    if (nextPosition != RecyclerView.NO_POSITION && sectionCallback.isSection(nextPosition)) {
                        baseline = minOf(baseline, next.top.toFloat())
                    }
                }
            }
            c.drawText(header, 0, header.length, parent.paddingLeft.toFloat() + headerShift / 4f, baseline, paint)
        }
    }

    interface SectionCallback {
        fun isSection(position: Int): Boolean

        fun getSectionHeader(position: Int): CharSequence
    }
}
