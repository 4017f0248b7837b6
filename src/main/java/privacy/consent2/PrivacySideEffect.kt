package privacy.consent2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import publisher.koinContextInject
import tracking.TrackingSources

/**
 * Side effect without visible UI that publishes once when it enters the
 * composition, and again whenever the publisher or the theme changes.
 */

@Composable
fun PrivacySideEffect() {
    val publisher = koinContextInject()
    val isLightTheme = !isSystemInDarkTheme()

    // Keyed on the publisher and the theme, so a theme change publishes again
    DisposableEffect(publisher, isLightTheme) {
        publisher.publish(
            source = TrackingSources.privacy,
            force = true,
        )
        // Nothing to undo on leaving the composition; a key change simply runs the publish again.
        EmptyDisposableEffect()
    }
}
