/*
 * Sealed, parcelable base for the identifiers that select a product page.
 */
package productdetail

import android.os.Parcelable

sealed class ProductIdentifier : Parcelable
