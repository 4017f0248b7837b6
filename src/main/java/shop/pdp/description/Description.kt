/*
 * Parcelable product description model; the plain text, HTML text and disclaimer label may each be
 * null.
 */
package shop.pdp.description

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Description(
    val title: String,
    val description: String?,
    val htmlDescription: String?,
    val showTranslationDisclaimer: Boolean,
    val translationDisclaimerLabel: String?,
    val m2Id: String?
) : Parcelable
