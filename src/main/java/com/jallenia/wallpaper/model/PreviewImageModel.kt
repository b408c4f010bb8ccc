/*
 * Image model for the preview screen, written to and read from a Parcel field by field in a fixed
 * order.
 */
package com.jallenia.wallpaper.model

import android.os.Parcel
import android.os.Parcelable

/** An image handed to the preview screen. */
data class PreviewImageModel(val id: Int, val type: Int, val url: String) : Parcelable {
    /**
     * The order id, type, url must match the reads in createFromParcel, or the fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PreviewImageModel> {
        /**
         * readString()!! throws on a null string; since url is non-null, writeToParcel never
         * produces one.
         */
        override fun createFromParcel(parcel: Parcel) = PreviewImageModel(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<PreviewImageModel>(size)
    }
}
