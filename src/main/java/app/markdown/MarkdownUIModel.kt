/*
 * Holds a title and Markdown text that can travel in a Parcel: writeToParcel writes title then
 * text, and CREATOR reads them back in that same order.
 */
package app.markdown

import android.os.Parcel
import android.os.Parcelable

data class MarkdownUIModel(
    val title: String,
    val text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<MarkdownUIModel> = object : Parcelable.Creator<MarkdownUIModel> {
            // Reads must follow the write order; the non-null assertions throw if either string
            // comes back null.
            override fun createFromParcel(parcel: Parcel) = MarkdownUIModel(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<MarkdownUIModel>(size)
        }
    }
}
