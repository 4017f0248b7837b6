/*
 * Maps a description response to Description, showing the translation disclaimer only for a
 * non-blank label, so a label of "  " or a missing disclaimer gives false.
 */
package shop.pdp.description

import com.evsazo.shop.product.detail.data.description.DescriptionResponse

internal fun DescriptionResponse.toDescription() = Description(
    title = title,
    description = description,
    htmlDescription = htmlDescription,
    showTranslationDisclaimer = translationDisclaimer?.label.isNullOrBlank().not(),
    translationDisclaimerLabel = translationDisclaimer?.label,
    m2Id = m2?.id
)
