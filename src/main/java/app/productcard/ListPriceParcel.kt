/*
 * Carries a list price (nullable value, nullable label and optional dialog) across a Parcel,
 * converting to and from ProductPricing.ListPrice. The nested dialog is written inline after a
 * presence flag rather than as a separate Parcelable, so createFromParcel must read the fields in
 * exactly the order writeToParcel writes them.
 */
package app.productcard

import android.os.Parcel
import android.os.Parcelable
import app.product.pricing.ProductPricing

data class ListPriceParcel(
    private val value: String?,
    private val label: String?,
    private val dialog: DialogParcel?,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(label)
        // A 0 or 1 int marks whether dialog fields follow; without it the reader could not tell a
        // missing dialog from the next field.
        if (dialog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dialog.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    fun toListPrice(): ProductPricing.ListPrice {
        return ProductPricing.ListPrice(
            value = value,
            label = label,
            dialog = dialog?.toDialog(),
        )
    }

    companion object CREATOR : Parcelable.Creator<ListPriceParcel> {
        override fun createFromParcel(parcel: Parcel): ListPriceParcel {
            return ListPriceParcel(
                value = parcel.readString(),
                label = parcel.readString(),
                dialog = if (parcel.readInt() == 0) {
                    null
                } else {
                    DialogParcel.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<ListPriceParcel?> = arrayOfNulls(size)

        fun fromListPrice(listPrice: ProductPricing.ListPrice): ListPriceParcel {
            return ListPriceParcel(
                value = listPrice.value,
                label = listPrice.label,
                dialog = listPrice.dialog?.let { DialogParcel.fromDialog(it) },
            )
        }
    }
}
