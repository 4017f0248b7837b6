/*
 * Makes the four seller ids Parcelable so an Android Parcel can carry them and rebuild an equal
 * object.
 */
package app.seller

import android.os.Parcel
import android.os.Parcelable

data class SellerDetailsParameters(
    val offerId: String?,
    val productId: String?,
    val sellerId: String,
    val sellingOfferId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the same order createFromParcel reads, because Parcel values are matched by
     * position, not name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
        out.writeString(productId)
        out.writeString(sellerId)
        out.writeString(sellingOfferId)
    }

    companion object CREATOR : Parcelable.Creator<SellerDetailsParameters> {

        override fun createFromParcel(`in`: Parcel): SellerDetailsParameters {
            // The third read is cast to non-null String, matching the non-null sellerId written
            // third.
            return SellerDetailsParameters(
                offerId = `in`.readString(),
                productId = `in`.readString(),
                sellerId = `in`.readString() as String,
                sellingOfferId = `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<SellerDetailsParameters?> {
            return arrayOfNulls(size)
        }
    }
}
