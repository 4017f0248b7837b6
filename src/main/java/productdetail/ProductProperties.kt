/*
 * A product identifier made Parcelable by @Parcelize, holding only a product id.
 */
package productdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductProperties(val productId: String) : ProductIdentifier(), Parcelable
