/*
 * Parcels BasketButtonData by writing the product id and offer id, then the add and remove
 * analytics parcels inline, one after another. CREATOR reads the same fields in the same order and
 * calls the nested creators directly, because no class name or length is written for them.
 */
package basket.button

import android.os.Parcel
import android.os.Parcelable
import product.basket.BasketButtonData

data class BasketButtonDataParcel(
    private val productId: String,
    private val offerId: String,
    private val basketAddAnalytics: BasketAddAnalyticsParcel,
    private val basketRemoveAnalytics: BasketRemoveAnalyticsParcel,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketButtonDataParcel> {
            override fun createFromParcel(parcel: Parcel): BasketButtonDataParcel {
                return BasketButtonDataParcel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    BasketAddAnalyticsParcel.CREATOR.createFromParcel(parcel),
                    BasketRemoveAnalyticsParcel.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<BasketButtonDataParcel?> = arrayOfNulls(size)
        }

        // Converts the button data into its parcelable form.
        fun BasketButtonData.fromData(): BasketButtonDataParcel {
            return BasketButtonDataParcel(
                productId = productId,
                offerId = offerId,
                basketAddAnalytics = with(BasketAddAnalyticsParcel) { basketAddAnalytics.fromData() },
                basketRemoveAnalytics = with(BasketRemoveAnalyticsParcel) { basketRemoveAnalytics.fromData() },
            )
        }
    }

    fun toData(): BasketButtonData {
        return BasketButtonData(
            productId = productId,
            offerId = offerId,
            basketAddAnalytics = basketAddAnalytics.toData(),
            basketRemoveAnalytics = basketRemoveAnalytics.toData(),
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(offerId)

        // Each nested parcel appends its own fields to the same Parcel, so the remove data starts
        // right where the add data ends.
        basketAddAnalytics.writeToParcel(out, flags)
        basketRemoveAnalytics.writeToParcel(out, flags)
    }
}
