// Stand-in for Compose's Android-only PlatformTextStyle(includeFontPadding): desktop text has no
// font padding to include or leave out, so the platform style is the default one.
package androidx.compose.ui.text

@Suppress("UNUSED_PARAMETER")
fun PlatformTextStyle(includeFontPadding: Boolean): PlatformTextStyle = PlatformTextStyle(null, null)
