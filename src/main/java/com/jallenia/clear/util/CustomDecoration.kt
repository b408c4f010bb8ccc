/*
 * Gives every RecyclerView item the same fixed offsets on all four sides, taken from constructor
 * values that default to 0.
 */
package com.jallenia.clear.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CustomDecoration(
    private val paddingTop:Int=0,
    private val paddingBottom:Int=0,
    private val paddingLeft:Int=0,
    private val paddingRight:Int=0,
):RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // All four sides are overwritten below, so the super call's result never survives.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = paddingLeft
        outRect.right = paddingRight
        outRect.top = paddingTop
        outRect.bottom = paddingBottom

    }
}
