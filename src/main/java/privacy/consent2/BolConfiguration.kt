/*
 * Flags screens under 550 dp tall as compact, fixed once the wrapped Configuration is passed in.
 */
package privacy.consent2

import android.content.res.Configuration

data class BolConfiguration(
    val configuration: Configuration = Configuration()
) {
    private val compact = configuration.screenHeightDp < 550
    val isCompact
        get() = compact
}
