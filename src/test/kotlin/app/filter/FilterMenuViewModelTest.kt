/*
 * Gets FilterMenuViewModel from the app's component view-model factory on a Robolectric activity.
 * The test drives it by selecting a filter and then typing a query. Results arrive through
 * LiveData that is observed forever, so its value is produced. awaitValue idles the main looper
 * and polls until the expected list appears.
 */
package app.filter

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.componentViewModelFactory
import app.events.FilterItemViewData
import app.events.FilterUiModel
import app.filter.ui.FilterMenuViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.FormattedText

/** A filter's detail page lists the values matching the typed text and knows whether one of them is chosen. */
@RunWith(RobolectricTestRunner::class)
class FilterMenuViewModelTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * The view model is created through ViewModelProvider with the activity as its owner and the
     * factory built from that activity.
     */
    private val viewModel = componentViewModelFactory(activity)
        .let { ViewModelProvider.create(activity, it, activity.defaultViewModelCreationExtras)[FilterMenuViewModel::class] }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 20 ms each time, so it waits
     * about 2 s at most. It returns the last read instead of failing, which leaves assertEquals to
     * report a mismatch.
     */
    private fun <T> awaitValue(read: () -> T?, expected: T): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (read() == expected) return expected
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun typedTextNarrowsTheValuesAndAChosenValueMakesTheFilterActive() {
        // observeForever keeps the LiveData active so that its value is computed; the observer
        // itself does nothing.
        val results = viewModel.filteredResults().also { it.observeForever {} }
        val active = viewModel.hasActiveFilters()
        viewModel.selectFilter(
            FilterUiModel.FilterContent.Basic(
                "brand", FormattedText.Empty, FormattedText.Empty, false, true, "Brand",
                listOf(FilterItemViewData("1", "Sonic"), FilterItemViewData("2", "Bosch", isSelected = true), FilterItemViewData("3", "Sony")),
            )
        )
        // The filter is Basic with three values. Only Bosch is selected, so before any query all
        // three are listed in their given order.
        assertEquals(listOf("Sonic", "Bosch", "Sony"), awaitValue({ results.value?.items?.map { it.title } }, listOf("Sonic", "Bosch", "Sony")))
        // active is read without waiting; the looper was just idled inside awaitValue.
        assertEquals(true, active.value)

        // "SON" matches Sonic and Sony but not Bosch, so the match ignores case. Bosch is the only
        // selected value, and once it is filtered out the test expects active to read false.
        viewModel.updateSearchQuery("SON")
        assertEquals(listOf("Sonic", "Sony"), awaitValue({ results.value?.items?.map { it.title } }, listOf("Sonic", "Sony")))
        assertEquals(false, active.value)
    }
}
