/*
 * Builds the app's Compose buttons on top of the Material Button. AppTextButton and AppButton
 * unpack a ButtonStyle2 into separate arguments and pass them on. StyledTextButton places an
 * optional start icon, the text and an optional end icon inside AppButtonSurface. AppButtonSurface
 * tags the button, sets a border that depends on the enabled state, and provides content color and
 * text style around a centered Row. AppIconButton builds its own 48 by 48 dp Button instead.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every visual argument comes from style, so StyledTextButton's own defaults are never used on
 * this path. To change one setting, pass a different ButtonStyle2.
 */
@Composable
fun AppTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle2 = ButtonStyle2.primaryButton(),
    startIcon: IconData? = null,
    endIcon: IconData? = null,
    enabled: Boolean = true
) = StyledTextButton(
    text,
    onClick,
    modifier,
    style.border,
    style.colors,
    style.contentPadding,
    style.contentSpacing,
    style.elevation,
    style.iconSize,
    style.textStyle,
    style.shape,
    startIcon,
    endIcon,
    enabled
)

/**
 * Works like AppTextButton, but the caller supplies the RowScope content, so any children it emits
 * are spaced by style.contentSpacing.
 */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle2 = ButtonStyle2.primaryButton(),
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) = AppButtonSurface(
    onClick,
    modifier,
    style.border,
    style.colors,
    style.contentPadding,
    style.contentSpacing,
    style.elevation,
    style.shape,
    enabled,
    content
)

/**
 * When called directly, omitted arguments fall back to AppButtonDefaults values read during
 * composition. A null icon emits nothing, so spacing only falls between the parts that are
 * present. For example, with spacing 8 dp and both icons there are two 8 dp gaps; with neither
 * icon, the text stands alone with no gap.
 */
@Composable
fun StyledTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    border: IconProvider? = null,
    colors: AppButtonColors = AppButtonDefaults.INSTANCE.primaryButtonColors(0L, 0L, 0L, 0L, currentComposer, 0, 15),
    contentPadding: PaddingValues = AppButtonDefaults.INSTANCE.getContentPadding(currentComposer, 0),
    contentSpacing: Dp = Dp(AppButtonDefaults.INSTANCE.getContentSpacing(currentComposer, 0)),
    elevation: ButtonElevation? = AppButtonDefaults.INSTANCE.elevation(0f, 0f, 0f, 0f, 0f, currentComposer, 0, 31),
    iconSize: Dp = Dp(AppButtonDefaults.INSTANCE.elevation),
    textStyle: TextStyle = AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0),
    shape: Shape = AppButtonDefaults.INSTANCE.getShape(currentComposer, 0),
    startIcon: IconData? = null,
    endIcon: IconData? = null,
    enabled: Boolean = true
) = AppButtonSurface(
    onClick,
    modifier,
    border,
    colors,
    contentPadding,
    contentSpacing,
    elevation,
    shape,
    enabled
) {
    // The start icon is sized by iconSize, independently of the text style.
    startIcon?.ToComposable(Modifier.size(iconSize))

    Text(text, style = textStyle)

    endIcon?.ToComposable(Modifier.size(iconSize))
}

/**
 * AppButtonSurface is the shared base of AppButton and StyledTextButton, so every button built
 * through it gets the same test tag appended after the caller's modifier. The border is null when
 * no border provider is given; otherwise the stroke follows the enabled state.
 */
@Composable
private fun AppButtonSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    border: IconProvider? = null,
    colors: AppButtonColors = AppButtonDefaults.INSTANCE.primaryButtonColors(0L, 0L, 0L, 0L, currentComposer, 0, 15),
    contentPadding: PaddingValues = AppButtonDefaults.INSTANCE.getContentPadding(currentComposer, 0),
    contentSpacing: Dp = Dp(AppButtonDefaults.INSTANCE.getContentSpacing(currentComposer, 0)),
    elevation: ButtonElevation? = AppButtonDefaults.INSTANCE.elevation(0f, 0f, 0f, 0f, 0f, currentComposer, 0, 31),
    shape: Shape = AppButtonDefaults.INSTANCE.getShape(currentComposer, 0),
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) = Button(
    onClick,
    modifier = modifier.testTag("BolButton"),
    enabled,
    elevation = elevation,
    shape = shape,
    border = border?.borderStroke(enabled)?.value,
    colors = colors,
    contentPadding = contentPadding
) {
    // Content color follows the enabled state, so icons and text without their own color dim
    // together. The text style is reset to AppButtonDefaults.textStyle, which is why
    // StyledTextButton passes its own textStyle straight to Text.
    CompositionLocalProvider(
        LocalContentColor provides colors.contentColor(enabled).value,
        LocalTextStyle provides AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0),
    ) {
        // The Row spaces its children by contentSpacing and centers them vertically, then runs the
        // caller's content as a RowScope.
        Row(
            Modifier,
            Arrangement.spacedBy(contentSpacing),
            Alignment.CenterVertically,
            content
        )
    }
}

/**
 * AppIconButton skips AppButtonSurface, so it gets no test tag. Its size is appended after the
 * caller's modifier. The icon size defaults to Material's ButtonDefaults.IconSize rather than an
 * AppButtonDefaults value.
 */
@Composable
fun AppIconButton(
    startIcon: IconData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    endIcon: IconData? = null,
    style: ButtonStyle2 = ButtonStyle2.primaryButton(),
    iconSize: Dp = ButtonDefaults.IconSize,
    enabled: Boolean = true
) = Button(
    onClick,
    modifier = modifier.size(48.dp, 48.dp),
    enabled,
    elevation = style.elevation,
    shape = style.shape,
    border = style.border?.borderStroke(enabled)?.value,
    colors = style.colors,
    contentPadding = style.contentPadding
) {
    // These are the same content color and text style providers as in AppButtonSurface, so icon
    // buttons dim in step with the other buttons when disabled.
    CompositionLocalProvider(
        LocalContentColor provides style.colors.contentColor(enabled).value,
        LocalTextStyle provides AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0),
    ) {
        Row(
            Modifier,
            Arrangement.spacedBy(style.contentSpacing),
            Alignment.CenterVertically
        ) {
            // Each icon is also given the enabled-dependent content color explicitly, rather than
            // relying only on LocalContentColor.
            startIcon.ToComposable(Modifier.size(iconSize), style.colors.contentColor(enabled).value)

            endIcon?.ToComposable(Modifier.size(iconSize), style.colors.contentColor(enabled).value)
        }
    }
}
