/*
 * Moves a price value and its PromoPlacement through a Parcel and back into ProductPricing.Price,
 * with fromPrice and toPrice as the two conversion points.
 */
package app.productcard

import android.os.Parcel
import android.os.Parcelable
import app.product.pricing.ProductPricing
import app.product.pricing.PromoPlacement

data class PriceParcel(
    private val value: String?,
    private val type: PromoPlacement,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // value may be null; writeString and readString carry the null through unchanged.
        out.writeString(value)
        // The enum travels by its constant name; createFromParcel rebuilds it with valueOf, which
        // throws IllegalArgumentException if the name matches no constant.
        out.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    fun toPrice(): ProductPricing.Price {
        return ProductPricing.Price(
            value = value,
            type = type,
        )
    }

    companion object CREATOR : Parcelable.Creator<PriceParcel> {
        override fun createFromParcel(parcel: Parcel): PriceParcel {
            return PriceParcel(
                value = parcel.readString(),
                type = PromoPlacement.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<PriceParcel?> = arrayOfNulls(size)

        fun fromPrice(price: ProductPricing.Price): PriceParcel {
            return PriceParcel(
                value = price.value,
                type = price.type,
            )
        }
    }
}
