/*
 * Turns RecommendationsScreenData into a Parcelable holder and back, so the screen's data can pass
 * through a Parcel. fromData converts the domain object into parcel types and toData converts it
 * back. writeToParcel and CREATOR.createFromParcel write and read the same eight values in the
 * same order. equals, hashCode and toString all use those eight fields.
 */
package com.evsazo.shop.product.recommendations.addonpage.ui

import android.os.Parcel
import android.os.Parcelable
import analytics.mapper.Measurement
import analytics.mapper.toMeasurement
import analytics.mapper.toEvent
import analytics.mapper.toSimpleEvent
import app.productcard.ProductCardDataParcel
import app.recommendations.ui.ProductStateParcel
import product.basket.RecommendationsScreenData

class RecommendationsScreenDataParcel(
    private val backNavigationMeasurement: Measurement,
    private val confirmationMessage: String,
    private val continueShoppingMeasurement: Measurement,
    private val continueToBasketMeasurement: Measurement,
    private val pageViewMeasurement: Measurement,
    private val product: ProductStateParcel,
    private val recommendationsTitle: String,
    private val recommendations: List<ProductCardDataParcel>
) : Parcelable {

    /**
     * The page-view measurement uses toSimpleEvent while the other three use toEvent; fromData
     * turns both kinds back with toMeasurement.
     */
    fun toData(): RecommendationsScreenData = RecommendationsScreenData(
        backNavigationMeasurement = backNavigationMeasurement.toEvent(),
        confirmationMessage = confirmationMessage,
        continueShoppingMeasurement = continueShoppingMeasurement.toEvent(),
        continueToBasketMeasurement = continueToBasketMeasurement.toEvent(),
        pageViewMeasurement = pageViewMeasurement.toSimpleEvent(),
        product = product.toProductState(),
        recommendationsTitle = recommendationsTitle,
        recommendations = recommendations.map(ProductCardDataParcel::toProductCardData)
    )

    /**
     * The write order must match the read order in createFromParcel exactly. A Parcel has no field
     * names, so moving one line here without moving its partner would read values into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(backNavigationMeasurement, flags)
        parcel.writeString(confirmationMessage)
        parcel.writeParcelable(continueShoppingMeasurement, flags)
        parcel.writeParcelable(continueToBasketMeasurement, flags)
        parcel.writeParcelable(pageViewMeasurement, flags)
        // product is written with its own writeToParcel rather than writeParcelable, so no class
        // marker is stored. That is why createFromParcel reads it straight through
        // ProductStateParcel.CREATOR.
        product.writeToParcel(parcel, flags)
        parcel.writeString(recommendationsTitle)
        // The size is written before the items so the reader knows how many to read. For example,
        // 3 recommendations give an int 3 followed by three item writes.
        parcel.writeInt(recommendations.size)
        recommendations.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * No file descriptors or other special objects are reported in the contents.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares all eight fields in declaration order and stops at the first one that differs.
     * recommendations uses List equality, so it compares element by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationsScreenDataParcel) return false
        if (backNavigationMeasurement != other.backNavigationMeasurement) return false
        if (confirmationMessage != other.confirmationMessage) return false
        if (continueShoppingMeasurement != other.continueShoppingMeasurement) return false
        if (continueToBasketMeasurement != other.continueToBasketMeasurement) return false
        if (pageViewMeasurement != other.pageViewMeasurement) return false
        if (product != other.product) return false
        if (recommendationsTitle != other.recommendationsTitle) return false
        if (recommendations != other.recommendations) return false
        return true
    }

    /**
     * Each step multiplies the running result by 31 before adding the next field's hash, so field
     * order matters. Two hashes 1 then 2 give 31*1+2 = 33, while 2 then 1 give 63. Int overflow
     * wraps silently.
     */
    override fun hashCode(): Int {
        var result = backNavigationMeasurement.hashCode()
        result = 31 * result + confirmationMessage.hashCode()
        result = 31 * result + continueShoppingMeasurement.hashCode()
        result = 31 * result + continueToBasketMeasurement.hashCode()
        result = 31 * result + pageViewMeasurement.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + recommendationsTitle.hashCode()
        result = 31 * result + recommendations.hashCode()
        return result
    }

    override fun toString(): String =
        "RecommendationsScreenDataParcel(backNavigationMeasurement=$backNavigationMeasurement" +
            ", confirmationMessage=$confirmationMessage" +
            ", continueShoppingMeasurement=$continueShoppingMeasurement" +
            ", continueToBasketMeasurement=$continueToBasketMeasurement" +
            ", pageViewMeasurement=$pageViewMeasurement" +
            ", product=$product" +
            ", recommendationsTitle=$recommendationsTitle" +
            ", recommendations=$recommendations)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationsScreenDataParcel> =
            object : Parcelable.Creator<RecommendationsScreenDataParcel> {
                // Each !! throws a NullPointerException if the parcel holds null where a value is
                // expected. The measurements are read with this class's class loader.
                override fun createFromParcel(parcel: Parcel): RecommendationsScreenDataParcel =
                    RecommendationsScreenDataParcel(
                        parcel.readParcelable<Measurement>(RecommendationsScreenDataParcel::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readParcelable<Measurement>(RecommendationsScreenDataParcel::class.java.classLoader)!!,
                        parcel.readParcelable<Measurement>(RecommendationsScreenDataParcel::class.java.classLoader)!!,
                        parcel.readParcelable<Measurement>(RecommendationsScreenDataParcel::class.java.classLoader)!!,
                        ProductStateParcel.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readInt().let { size ->
                            ArrayList<ProductCardDataParcel>(size).apply {
                                // Reads exactly the number of items given by the size written
                                // earlier. The ArrayList is sized ahead to hold them. A size of 0
                                // gives an empty list.
                                repeat(size) { add(ProductCardDataParcel.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    )

                // Returns an array of the requested length filled with nulls.
                override fun newArray(size: Int): Array<RecommendationsScreenDataParcel?> =
                    arrayOfNulls(size)
            }

        /**
         * Does the reverse of toData. All four measurements go back through toMeasurement, and
         * each recommendation is converted by ProductCardDataParcel.CREATOR.fromProductCardData.
         */
        fun fromData(data: RecommendationsScreenData): RecommendationsScreenDataParcel =
            RecommendationsScreenDataParcel(
                backNavigationMeasurement = data.backNavigationMeasurement.toMeasurement(),
                confirmationMessage = data.confirmationMessage,
                continueShoppingMeasurement = data.continueShoppingMeasurement.toMeasurement(),
                continueToBasketMeasurement = data.continueToBasketMeasurement.toMeasurement(),
                pageViewMeasurement = data.pageViewMeasurement.toMeasurement(),
                product = ProductStateParcel.fromProductState(data.product),
                recommendationsTitle = data.recommendationsTitle,
                recommendations = data.recommendations.map(ProductCardDataParcel.CREATOR::fromProductCardData)
            )
    }
}
