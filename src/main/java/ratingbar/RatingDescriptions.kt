/*
 * Turns a rating and a review count into a localized sentence and sets it as the semantics text.
 * buildDescription does the work, and applySemantics only writes a non-null result. Rating and
 * count phrases are joined with ". ".
 */
package ratingbar

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import java.text.NumberFormat
import logging.Logger
import resources.StringRes as PluralRes
import resources.StringRes

object RatingDescriptions {

    fun applySemantics(
        semantics: SemanticsPropertyReceiver,
        context: Context,
        rating: Float?,
        count: Int?,
    ) {
        val description = buildDescription(
            context = context,
            rating = rating,
            count = count,
        )

        if (description != null) {
            semantics.text = AnnotatedString(description)
        }
    }

    fun buildDescription(
        context: Context,
        rating: Float?,
        count: Int?,
    ): String? {
        // A missing rating and a zero rating give the same "no rating" string, and the count is
        // ignored in that case.
        if (rating == null || rating == 0f) {
            return context.getString(StringRes.noRating)
        }

        // A phrase is dropped when its formatting fails or when the count is null. If both phrases
        // are dropped, the result is null.
        return listOf(
            formatRating(rating)?.let { formatted ->
                context.getString(StringRes.ratingValue, formatted)
            },
            count?.let { value ->
                context.resources.getQuantityString(PluralRes.ratingCount, value, value)
            },
        )
            .filterNot { it.isNullOrBlank() }
            .joinToString(separator = ". ")
            .takeIf { it.isNotEmpty() }
    }

    /**
     * A formatting failure is logged and turns into a missing phrase instead of an error.
     */
    private fun formatRating(rating: Float): String? = try {
        numberFormat().format(rating)
    } catch (exception: IllegalArgumentException) {
        Logger.log(exception, "Unable to format rating $rating")
        null
    }

    /**
     * A new formatter is made on each call using the default locale. It prints at most one decimal
     * place and drops trailing zeros, so 4.0 becomes "4" and 4.56 becomes "4.6".
     */
    private fun numberFormat(): NumberFormat = NumberFormat.getNumberInstance()
        .apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 0
        }
}
