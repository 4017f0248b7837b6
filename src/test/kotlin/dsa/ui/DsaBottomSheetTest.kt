package dsa.ui

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppRunner

/** A sponsored tile's "why this ad" caption opens the transparency sheet with its advertiser, loaded from the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DsaBottomSheetTest {
    @Test
    fun theSponsoredCaptionOpensTheAdvertisersSheet() {
        AppRunner.run("dsa") {
            // The last tap finds the sheet's title, shown only once the advertiser's transparency data has loaded.
            listOf("firstrun",
                "tap:Search", "wait:2000", "type:headphones", "wait:3000", "submit", "wait:3000",
                "scroll:Why am I seeing this ad?", "tap:Why am I seeing this ad?", "wait:3000", "tap:Why you see this ad").forEach(::step)
        }
    }
}
