package com.ralterix.videogallery.ui.adapter

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/** Holder of BaseListAdAdapter's rows: looks up a view of the row, null when the layout has none. */
open class BaseListAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun <T : View> getViewOrNull(@IdRes id: Int): T? = itemView.findViewById(id)
}
