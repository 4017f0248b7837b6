/*
 * Gives composables inside PrivacyConfiguration a BolConfiguration built from the current Android
 * configuration. Readers outside that provider get one built from an empty Configuration.
 */
package privacy.consent2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

val LocalPrivacyConfiguration =
    staticCompositionLocalOf {
        BolConfiguration()
    }

@Composable
fun PrivacyConfiguration(content: @Composable () -> Unit) =
    CompositionLocalProvider(
        LocalPrivacyConfiguration provides BolConfiguration(LocalConfiguration.current),
        content = content
    )
