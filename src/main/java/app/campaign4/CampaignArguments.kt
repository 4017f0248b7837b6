/*
 * Carries a campaign id and its shelf ids through a Parcel, and CREATOR rebuilds the object by
 * reading the fields in the same order writeToParcel writes them: the int first, then the string
 * list.
 */
package app.campaign4

import android.os.Parcel
import android.os.Parcelable

data class CampaignArguments(val campaignId: Int, val shelfIds: List<String>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(campaignId)
        out.writeStringList(shelfIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignArguments> = object : Parcelable.Creator<CampaignArguments> {

            // The non-null assertion throws if the parcel yields null where the shelf list should
            // be.
            override fun createFromParcel(parcel: Parcel) =
                CampaignArguments(
                    parcel.readInt(),
                    parcel.createStringArrayList()!!
                )

            override fun newArray(size: Int): Array<CampaignArguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
