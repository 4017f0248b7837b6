/*
 * Carries the added product's fields through a Parcel and back to a ProductState. writeToParcel
 * and createFromParcel must list the five fields in the same order, and the two booleans travel as
 * ints.
 */
package app.recommendations.ui

import android.os.Parcel
import android.os.Parcelable
import product.ProductState

/**
 * Parcelable form of the added product on the add-on page. It is written inline (no class header),
 * so it is read back through [CREATOR].
 */
data class ProductStateParcel(
    private val title: String,
    private val subtitle: String?,
    private val imageUrl: String?,
    private val isExplicitContent: Boolean,
    private val isExplicitContentVisible: Boolean,
) : Parcelable {

    fun toProductState(): ProductState =
        ProductState(title, subtitle, imageUrl, isExplicitContent, isExplicitContentVisible)

    /**
     * The write order here (title, subtitle, image url, then the two flags) is the read order in
     * createFromParcel; moving one field breaks both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(imageUrl)
        // true is written as 1 and false as 0.
        parcel.writeInt(if (isExplicitContent) 1 else 0)
        parcel.writeInt(if (isExplicitContentVisible) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductStateParcel> = object : Parcelable.Creator<ProductStateParcel> {
            // The title is read with !!, so a parcel without a title throws here; any non-zero int
            // reads back as true.
            override fun createFromParcel(parcel: Parcel): ProductStateParcel = ProductStateParcel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<ProductStateParcel?> = arrayOfNulls(size)
        }

        fun fromProductState(state: ProductState): ProductStateParcel = ProductStateParcel(
            state.title, state.subtitle, state.imageUrl, state.isExplicitContent, state.isExplicitContentVisible,
        )
    }
}
