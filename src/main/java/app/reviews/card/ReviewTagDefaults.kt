package app.reviews.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import strings.R

/**
 * The icon and heading of a review's pros and of its cons.
 */
internal object ReviewTagDefaults {
    val prosIcon: Int = drawables.R.drawable.ic_review_pro
    val consIcon: Int = drawables.R.drawable.ic_review_con

    val prosTitle: String
        @Composable get() = stringResource(R.string.review_pros_title)

    val consTitle: String
        @Composable get() = stringResource(R.string.review_cons_title)
}
