/*
 * Renders the helpfulness section under a review: a small caption, then a row with thumbs-up and
 * thumbs-down count buttons and, while no feedback exists, an underlined report link. Everything
 * shown is read from the Review, and clicks go straight to the caller's lambdas, so the caller
 * must supply an updated Review for counts or icons to change. In any state other than
 * NO_FEEDBACK_GIVEN, both buttons get enabled = false and the report link is not composed.
 */
package app.reviews.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import feedback.FeedbackState
import app.review.model.Review
import app.reviews.card.FeedbackStyles.getFeedbackColor
import app.reviews.card.FeedbackStyles.getFeedbackIconRes
import app.reviews.card.FeedbackStyles.withContentDescription
import app.theme.AppTheme
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import app.ui.components.PainterIcon2

@Composable
fun ReviewItemFeedback(
    review: Review,
    onInappropriateClick: () -> Unit,
    onThumbsDownClick: () -> Unit,
    onThumbsUpClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.review_is_helpful_text_description),
            style = AppTheme.typography.body.copy(
                fontSize = 12.sp,
            ),
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label is the raw count, and the icon comes from getFeedbackIconRes; for example,
            // POSITIVE_FEEDBACK_GIVEN shows the selected thumbs-up.
            AppTextButton(
                text = review.positiveFeedbackCount.toString(),
                onClick = onThumbsUpClick,
                modifier = Modifier.withContentDescription(
                    pluralStringResource(
                        R.plurals.review_positive_feedback_content_description,
                        review.positiveFeedbackCount,
                        review.positiveFeedbackCount,
                    )
                ),
                style = ButtonStyle2.tertiaryButton(
                    contentPadding = PaddingValues(end = 8.dp),
                    iconSize = 40.dp,
                ),
                startIcon = PainterIcon2(
                    painter = painterResource(review.feedbackState.getFeedbackIconRes()),
                ),
                enabled = review.feedbackState == FeedbackState.NO_FEEDBACK_GIVEN,
            )
            // Mirrors the thumbs-up button with a 4dp leading gap and no end padding, and takes
            // its thumbs-down drawable from getFeedbackColor.
            AppTextButton(
                text = review.negativeFeedbackCount.toString(),
                onClick = onThumbsDownClick,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .withContentDescription(
                        pluralStringResource(
                            R.plurals.review_negative_feedback_content_description,
                            review.negativeFeedbackCount,
                            review.negativeFeedbackCount,
                        )
                    ),
                style = ButtonStyle2.tertiaryButton(
                    contentPadding = PaddingValues(end = 0.dp),
                    iconSize = 40.dp,
                ),
                startIcon = PainterIcon2(
                    painter = painterResource(review.feedbackState.getFeedbackColor()),
                ),
                enabled = review.feedbackState == FeedbackState.NO_FEEDBACK_GIVEN,
            )

            // Uses the same condition as the buttons' enabled flag, so the report link appears
            // only while voting is still possible.
            if (review.feedbackState == FeedbackState.NO_FEEDBACK_GIVEN) {
                Text(
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .clickable(onClick = onInappropriateClick),
                    text = buildAnnotatedString {
                        // The link colour and underline are applied as a span around the appended
                        // label, while the caption style sets the rest.
                        withStyle(
                            SpanStyle(
                                color = AppTheme.colors.link,
                                textDecoration = TextDecoration.Underline,
                            )
                        ) {
                            append(stringResource(R.string.review_is_inappropriate_text_label))
                        }
                    },
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}
