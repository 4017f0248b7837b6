/*
 * A Parcelable value carrying an optional URI, extras bundle and action across process boundaries.
 * writeToParcel writes uri, bundle and string in that order, and the creator reads them back in
 * the same order. equals and hashCode both cover all three fields, and null fields count as equal
 * to each other.
 */
package app.startup

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class StartupContext(
        val uri: Uri?,
        val extras: Bundle?,
        val action: String?) : Parcelable {
    class StartupContextCreator : Parcelable.Creator<StartupContext> {
        /**
         * Read order and types must mirror writeToParcel, or fields will be misread.
         */
        override fun createFromParcel(parcel: Parcel) = StartupContext(
                parcel.readParcelable(StartupContext::class.java.classLoader),
                parcel.readBundle(StartupContext::class.java.classLoader),
                parcel.readString())
        override fun newArray(size: Int): Array<StartupContext?> = arrayOfNulls(size)    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeBundle(extras)
        out.writeString(action)
    }
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is StartupContext) {
            return false
        } else {
            if (uri != other.uri) {
                return false
            } else if (extras != other.extras) {
                return false
            } else if (action != other.action) {
                return false
            } else {
                return true
            }
        }
    }
    override fun hashCode(): Int {
        // Null fields hash as 0. For example, null uri and extras with action hash h give 0*31*31
        // + h = h.
        var hashcode = uri?.hashCode() ?: 0
        hashcode = hashcode * 31 + (extras?.hashCode() ?: 0)
        hashcode = hashcode * 31 + (action?.hashCode() ?: 0)
        return hashcode
    }
    override fun toString(): String {
        return "StartupContext(uri=${uri}, extras=${extras}, action=${action})"
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<StartupContext> = StartupContextCreator()
    }
}
