/*
 * Passes an optional list of items to add to the basket through an Android Parcel. The outer class
 * writes a marker int, then a count, then each Item's own fields, and createFromParcel must read
 * them back in exactly that order. A null list is written as the marker 0 alone.
 */
package com.evsazo.shop.basket2.ui

import android.os.Parcel
import android.os.Parcelable

data class BasketArguments(
    val itemsToAdd: List<Item>?
): Parcelable {
    data class Item(
        val productId: String,
        val offerId: String,
        val quantity: Int,
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productId)
            dest.writeString(offerId)
            dest.writeInt(quantity)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            /**
             * Fields are read in the order writeToParcel wrote them, and both strings are assumed
             * non-null.
             */
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (itemsToAdd == null) writeInt(0)
            else {
                // Layout for two items: 1, 2, then productId, offerId and quantity for the first
                // item, then the same for the second.
                writeInt(1)
                writeInt(itemsToAdd.size)
                itemsToAdd.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BasketArguments> {
        override fun createFromParcel(parcel: Parcel): BasketArguments {
            val items = when (parcel.readInt()) {
                0 -> null
                else -> (1..parcel.readInt()).map { Item.createFromParcel(parcel) }
            }
            return BasketArguments(items)
        }

        override fun newArray(size: Int): Array<BasketArguments?> {
            return arrayOfNulls(size)
        }
    }
}
