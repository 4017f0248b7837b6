/*
 * Wraps a list-price dialog's title and Markdown description so it can travel in an Android
 * Parcel, converting to and from ProductPricing.ListPrice.Dialog through toDialog and fromDialog.
 */
package app.productcard

import android.os.Parcel
import android.os.Parcelable
import app.product.pricing.ProductPricing

data class DialogParcel(
    private val title: String,
    private val markdownDescription: String,
) : Parcelable {

    /**
     * Writes the title and then the description; createFromParcel reads them in that same order,
     * so the two sequences must stay in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(markdownDescription)
    }

    override fun describeContents(): Int = 0

    fun toDialog(): ProductPricing.ListPrice.Dialog {
        return ProductPricing.ListPrice.Dialog(
            title = title,
            markdownDescription = markdownDescription,
        )
    }

    companion object CREATOR : Parcelable.Creator<DialogParcel> {
        override fun createFromParcel(parcel: Parcel): DialogParcel {
            // The !! holds because writeToParcel only ever writes the two non-null strings.
            return DialogParcel(
                title = parcel.readString()!!,
                markdownDescription = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DialogParcel?> = arrayOfNulls(size)

        fun fromDialog(dialog: ProductPricing.ListPrice.Dialog): DialogParcel {
            return DialogParcel(
                title = dialog.title,
                markdownDescription = dialog.markdownDescription,
            )
        }
    }
}
