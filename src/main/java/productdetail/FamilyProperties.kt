/*
 * Identifies a product by its family id and implements Parcelable by hand: writeToParcel stores
 * only that id, and the creator reads it back.
 */
package productdetail

import android.os.Parcel
import android.os.Parcelable

data class FamilyProperties(
    val familyId: String
) : ProductIdentifier() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(familyId)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyProperties> = FamilyPropertiesCreator()
    }

    class FamilyPropertiesCreator : Parcelable.Creator<FamilyProperties> {
        /**
         * Throws if the parcel held a null string where the id was expected.
         */
        override fun createFromParcel(parcel: Parcel) =
            FamilyProperties(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<FamilyProperties?>(size = size)
    }
}
