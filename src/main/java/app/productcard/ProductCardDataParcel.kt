/*
 * Packs a whole product card's data into a Parcel and rebuilds it, handing each nested part to its
 * own parcel wrapper. fromProductCardData turns the domain ProductCardData into this wrapper,
 * writeToParcel and createFromParcel serialize it in one fixed field order, and toProductCardData
 * converts it back. The click measurement passes through the toMeasurement and toEvent mappers,
 * and the basket button through fromData and toData.
 */
package app.productcard

import android.os.Parcel
import android.os.Parcelable
import analytics.mapper.toEvent
import analytics.mapper.toMeasurement
import basket.button.BasketButtonDataParcel.Companion.fromData
import analytics.mapper.Measurement
import basket.button.BasketButtonDataParcel
import product.basket.ProductCardData

data class ProductCardDataParcel(
    private val basketButton: BasketButtonDataParcel,
    private val clickMeasurement: Measurement,
    private val fromPrice: ListPriceParcel?,
    private val imageUrl: String,
    private val price: PriceParcel,
    private val productId: String,
    private val subtitle: String,
    private val title: String,
) : Parcelable {

    /**
     * Field order is basket button, measurement, fromPrice flag and body, image, price, id,
     * subtitle, title; createFromParcel reads in the same order, so any change must be made in
     * both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        basketButton.writeToParcel(out, flags)
        // Unlike the other nested values, the measurement goes through writeParcelable, which
        // records its class, so the reader needs a class loader to restore it.
        out.writeParcelable(clickMeasurement, flags)
        // A 0 means no from-price; a 1 means the ListPriceParcel fields follow inline.
        if (fromPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fromPrice.writeToParcel(out, flags)
        }
        out.writeString(imageUrl)
        price.writeToParcel(out, flags)
        out.writeString(productId)
        out.writeString(subtitle)
        out.writeString(title)
    }

    override fun describeContents(): Int = 0

    fun toProductCardData(): ProductCardData {
        return ProductCardData(
            basketButton = basketButton.toData(),
            clickMeasurement = clickMeasurement.toEvent(),
            fromPrice = fromPrice?.toListPrice(),
            imageUrl = imageUrl,
            price = price.toPrice(),
            productId = productId,
            subtitle = subtitle,
            title = title,
        )
    }

    companion object CREATOR : Parcelable.Creator<ProductCardDataParcel> {
        override fun createFromParcel(parcel: Parcel): ProductCardDataParcel {
            return ProductCardDataParcel(
                basketButton = BasketButtonDataParcel.CREATOR.createFromParcel(parcel),
                clickMeasurement = parcel.readParcelable<Measurement>(ProductCardDataParcel::class.java.classLoader)!!,
                fromPrice = if (parcel.readInt() == 0) {
                    null
                } else {
                    ListPriceParcel.createFromParcel(parcel)
                },
                imageUrl = parcel.readString()!!,
                price = PriceParcel.createFromParcel(parcel),
                productId = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                title = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ProductCardDataParcel?> = arrayOfNulls(size)

        fun fromProductCardData(data: ProductCardData): ProductCardDataParcel {
            return ProductCardDataParcel(
                basketButton = data.basketButton.fromData(),
                clickMeasurement = data.clickMeasurement.toMeasurement(),
                fromPrice = data.fromPrice?.let { ListPriceParcel.fromListPrice(it) },
                imageUrl = data.imageUrl,
                price = PriceParcel.fromPrice(data.price),
                productId = data.productId,
                subtitle = data.subtitle,
                title = data.title,
            )
        }
    }
}
