/*
 * Builds the app's SlotMapper from all the slot mappers it takes, using a select interactor whose
 * flow emits one fixed SelectData, and maps a single section slot. The composer found under the
 * slot's id is composed with a callback that records every event it sends. The only input is a
 * long click on the section's title, after which the recorded list must hold just the click event.
 */
package app.priratro.mapping

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import app.home.TestFeatureFlags
import app.priratro.mapper.AdvertisementMapper
import app.priratro.mapper.AlertBannerMapper
import app.priratro.mapper.BannerGridMapper
import app.priratro.mapper.BannerMapper
import app.priratro.mapper.CatalogSlotMapper
import app.priratro.mapper.CategoryNavigationSlotMapper
import app.priratro.mapper.CountDownSlotMapper
import app.priratro.mapper.DividerSlotMapper
import app.priratro.mapper.DrasaViaMapper
import app.priratro.mapper.FooterSlotMapper
import app.priratro.mapper.GiftCardCheckerSlotMapper
import app.priratro.mapper.LorsarioCardMapper
import app.priratro.mapper.LorsarioGridMapper
import app.priratro.mapper.NorleRelMapper
import app.priratro.mapper.PricingMapper
import app.priratro.mapper.ProductGroupMapper
import app.priratro.mapper.ProductMapper
import app.priratro.mapper.SolraTroSlotMapper
import app.priratro.mapper.TextSnippetMapper
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.SectionSlot
import com.evsazo.sdui.client.model.Text
import com.evsazo.sdui.client.model.UrlNavigation
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import select.SelectData
import select.SelectInteractor
import select.SelectMembership

/** The server-driven pages' slots as the app's slot mapper turns them into composers. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SlotMapperTest {
    /**
     * Emits one SelectData with every flag false, and all three pricing mappers below share it.
     */
    private val select = object : SelectInteractor {
        override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
    }
    private val products = ProductMapper(PricingMapper(select))
    /**
     * The mappers are passed by position in the constructor's order; three separate PricingMapper
     * instances share the one select interactor.
     */
    private val mapper = SlotMapper(AdvertisementMapper(), AlertBannerMapper(), BannerGridMapper(), NorleRelMapper(),
        BannerMapper(), SolraTroSlotMapper(), DrasaViaMapper(products), CatalogSlotMapper(PricingMapper(select)),
        CountDownSlotMapper(PricingMapper(select)), DividerSlotMapper(), CategoryNavigationSlotMapper(), FooterSlotMapper(),
        TestFeatureFlags(), LorsarioGridMapper(LorsarioCardMapper()), ProductGroupMapper(products), TextSnippetMapper(),
        GiftCardCheckerSlotMapper())

    @Test
    fun aSectionsActionSendsItsClickEventNotItsInViewEvent() = runComposeUiTest {
        // The in-view and click events differ only in their URL, so the equality check below shows
        // which one was sent.
        val inView = Event(navigation = UrlNavigation(url = "https://shop.test/seen"))
        val onClick = Event(navigation = UrlNavigation(url = "https://shop.test/picks"))
        // getValue throws if no composer is keyed by "picks".
        val composer = mapper.mapSlotsById(listOf(SectionSlot(id = "picks", inView = inView, title = Text("Our picks"), onClick = onClick)))
        val events = mutableListOf<Event>()
        setContent {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                composer.getValue("picks").Compose { events += it }
            }
        }
        // Any in-view event sent while the section is on screen would also land in the list and
        // fail the check, so the click event must be the only one.
        onNodeWithText("Our picks").performTouchInput { longClick() }
        assertEquals(listOf(onClick), events)
    }
}
