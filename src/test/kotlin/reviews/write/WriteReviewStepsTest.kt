/*
 * Checks two write-review steps through their view models: the rate step's Next button follows the
 * chosen rating, and the title step checks the typed title against a regex validator and trims it.
 * Both tests share one tracker built on noTracking.
 */
package reviews.write

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.accessibility.AccessibilityManager
import app.analytics.noTracking
import app.reviews.ui.RatingArgument
import fendelix.RateStepViewModel
import form.validation.RegexValidation
import form.validation.RegexValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import title.TitleViewModel
import zalraria.ReviewNavigationTracker

@RunWith(RobolectricTestRunner::class)
class WriteReviewStepsTest {

    private val tracker = ReviewNavigationTracker(noTracking)

    @Test
    fun nextIsEnabledOnlyAfterARating() {
        // The saved-state argument starts the step with a rating of -1f, and with it Next must be
        // disabled.
        val viewModel = RateStepViewModel(SavedStateHandle(mapOf("ARG_WRITE_REVIEW_RATING" to RatingArgument(-1f))), tracker)
        assertFalse(viewModel.state.isNextButtonEnabled)

        viewModel.onRatingSelected(4f, "reviewflow:rating")
        // Runs what is queued on the main looper, so any state update posted there lands before
        // the assertions.
        ShadowLooper.idleMainLooper()

        assertTrue(viewModel.state.isNextButtonEnabled)
        assertEquals(4f, viewModel.state.rating)
    }

    @Test
    fun aTitleOverTheMaximumShowsTheServersError() {
        val viewModel = TitleViewModel(AccessibilityManager(RuntimeEnvironment.getApplication()), tracker)
        // The pattern admits 0 to 10 characters of any kind. "A title that is too long" has 24, so
        // submit must set the rule's message as the error.
        val validator = RegexValidator(listOf(RegexValidation("^.{0,10}$", "At most 10 characters")))

        viewModel.title = TextFieldValue("A title that is too long")
        viewModel.submit(validator, "reviewflow:title")
        assertEquals("At most 10 characters", viewModel.error)

        // Untrimmed this is 9 characters, already within 10. The test also expects submit to write
        // the trimmed "Great" back into the title.
        viewModel.title = TextFieldValue("  Great  ")
        viewModel.submit(validator, "reviewflow:title")
        assertNull(viewModel.error)
        assertEquals("Great", viewModel.title.text)
    }
}
