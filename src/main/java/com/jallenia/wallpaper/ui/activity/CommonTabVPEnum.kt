package com.jallenia.wallpaper.ui.activity

import android.os.Parcel
import android.os.Parcelable

/** The avatar and emoji-pack kinds of the class pagers; [type] is the server's type code. */
enum class CommonTabVPEnum(val type: Int) : Parcelable {
    /**
     * The codes 4 and 5 are the same tags HeadImageBrowseActivity uses for avatars and emojis.
     */
    TOUXIANG(4),    //头像
    BIAOQINGBAO(5); //表情包

    companion object CREATOR : Parcelable.Creator<CommonTabVPEnum> {
        /**
         * Parcels carry the constant's name. An unknown name makes valueOf throw, and a null
         * string fails on !!.
         */
        override fun createFromParcel(parcel: Parcel): CommonTabVPEnum = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CommonTabVPEnum?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the name, not the ordinal, so reordering constants keeps parcels readable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
