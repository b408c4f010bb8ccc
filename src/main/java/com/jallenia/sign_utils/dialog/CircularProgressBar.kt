/*
 * Draws a progress ring: a pale full circle as the track and a red arc over it from the top.
 */
package com.jallenia.sign_utils.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top with [progress] out of 100.
 */
class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 10 * resources.displayMetrics.density
        color = Color.parseColor("#FFE0D6")
    }
    /**
     * Copying track keeps its stroke, changing only the colour.
     */
    private val bar = Paint(track).apply { color = Color.parseColor("#F53629") }

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Half the stroke is inset so the ring stays inside the view: a 20px stroke gives a 10px
        // inset.
        val inset = track.strokeWidth / 2
        val oval = RectF(inset, inset, width - inset, height - inset)
        canvas.drawArc(oval, 0f, 360f, false, track)
        // -90 starts the arc at the top; progress 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90f, progress * 3.6f, false, bar)
    }
}
