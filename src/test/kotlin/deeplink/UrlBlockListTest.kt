/*
 * Builds the block list and the URL whitelist over a fake RemoteSettings. The fake serves one
 * remote key, whose value holds two blocked addresses joined by "<>". Both tests check that an
 * encoded link is still matched against the blocked entries, and that a stray percent sign gives a
 * plain answer.
 */
package deeplink

import app.navigation3.SupportedBolUrls
import app.settings.RemoteSettings
import java.net.URI
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlBlockListTest {
    private val remoteSettings = object : RemoteSettings {
        // Only this key has a value: getRemoteValue returns an empty string for any other key,
        // getString falls back to the given default, hasKey always answers false and getInt always
        // returns its default.
        val values = mapOf("global_config_blocked_urls" to "https://shop.example/nl/blocked<>https://shop.example/nl/closed")
        override suspend fun reset() = Unit
        override fun getRemoteValue(key: String) = values[key].orEmpty()
        override fun hasKey(key: String) = false
        override fun getInt(key: String, default: Int) = default
        override fun getString(key: String, defaultValue: String) = values[key] ?: defaultValue
    }

    @Test
    fun browserAllowsWhitelistedUrlsAndRefusesBlockedOnesEvenWhenEncoded() {
        val blockList: BlockList = UrlBlockList(remoteSettings)
        val supported = SupportedBolUrls(remoteSettings)

        // The first blocked address encoded twice over (%25 is an encoded percent sign), so
        // matching must undo both layers before comparing.
        assertTrue(blockList.isBlocked("https%253A%252F%252Fshop.example%252Fnl%252Fblocked"))
        assertFalse(blockList.isBlocked("https://shop.example/nl/open"))
        assertTrue(supported.matchesWhitelist(URI("https://shop.example/nl/upload/label.pdf")))
        assertTrue(supported.matchesWhitelist(URI("https://www.cadeaukaart.shop.example/")))
        // A product page of the same shop is not on the whitelist, while the upload path and the
        // gift-card subdomain above are.
        assertFalse(supported.matchesWhitelist(URI("https://shop.example/nl/p/product")))
    }

    @Test
    fun aLinkWithAPercentSignThatEncodesNothingIsChecked() {
        val blockList: BlockList = UrlBlockList(remoteSettings)

        // "%-c" is not a valid percent escape; the test expects a plain false, and a thrown
        // exception would fail it.
        assertFalse(blockList.isBlocked("https://shop.example/nl/m/100%-cotton"))
    }
}
