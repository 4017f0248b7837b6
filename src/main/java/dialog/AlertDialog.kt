package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.theme.AppTheme

/**
 * AlertDialog implementation for [AppTheme] with a plain text title.
 *
 * @param actions Content block containing the dialog actions.
 * @param onDismissRequest Executes when the dialog is dismissed.
 * @param modifier Optional modifier to customize layout.
 * @param title Optional title string.
 * @param horizontalArrangement Arrangement of the actions row. Defaults to [Arrangement.End].
 * @param containerColor Background color of the dialog surface. Defaults to [AppTheme.colors.surface].
 * @param tonalElevation Elevation value controlling shadow.
 * @param properties Dialog behavior.
 * @param text Optional composable content placed between title and actions.
 */
@Composable
fun alertDialogWithTitle(
    actions: @Composable RowScope.() -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.End,
    containerColor: Color = AppTheme.colors.surface,
    tonalElevation: Dp = AppTheme.elevations.dialog,
    properties: DialogProperties = DialogProperties(),
    text: (@Composable ColumnScope.() -> Unit)? = null,
) = alertDialogWithContent(actions, onDismissRequest, modifier, title?.let { { Title(title) } }, horizontalArrangement, containerColor, tonalElevation, properties, text)

/**
 * AlertDialog implementation with a custom [title] composable.
 *
 * @param actions Composable content for dialog actions, placed in a full-width row.
 * @param onDismissRequest Handler executed when the dialog is dismissed.
 * @param modifier Optional modifier for the dialog surface.
 * @param title Optional composable used as the dialog title.
 * @param horizontalArrangement Horizontal arrangement for the actions row.
 * @param containerColor Background color of the dialog surface.
 * @param tonalElevation Elevation of the dialog surface.
 * @param properties Dialog configuration properties.
 * @param text Optional composable content shown between the title and the actions.
 */
@Composable
fun alertDialogWithContent(
    actions: @Composable RowScope.() -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable ColumnScope.() -> Unit)? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.End,
    containerColor: Color = AppTheme.colors.surface,
    tonalElevation: Dp = AppTheme.elevations.dialog,
    properties: DialogProperties = DialogProperties(),
    text: (@Composable ColumnScope.() -> Unit)? = null,
) = alertDialogWithButtons(
    buttons = {
        Row(
            Modifier
                .padding(horizontal = DialogDefaults.horizontalPadding)
                .padding(bottom = AppTheme.dimens.dialogPadding)
                .fillMaxWidth(),
            horizontalArrangement,
        ) { actions.invoke(this) }
    },
    onDismissRequest = onDismissRequest,
    modifier = modifier,
    title = title,
    containerColor = containerColor,
    tonalElevation = tonalElevation,
    properties = properties,
    text = text,
)

/**
 * AlertDialog implementation for [AppTheme] with a plain text title.
 *
 * @param buttons Composable block containing the dialog action buttons.
 * @param onDismissRequest Callback invoked when the dialog is dismissed.
 * @param modifier Optional modifier applied to the dialog surface.
 * @param title Optional string displayed as the dialog title.
 * @param containerColor The background color of the dialog surface.
 * @param tonalElevation The elevation of the dialog container.
 * @param properties Dialog configuration properties including dismiss behavior.
 * @param text Optional composable content displayed below the title.
 */
@Composable
fun AlertDialog(
    buttons: @Composable ColumnScope.() -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    containerColor: Color = AppTheme.colors.surface,
    tonalElevation: Dp = AppTheme.elevations.dialog,
    properties: DialogProperties = DialogProperties(),
    text: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // Turns the string into a Title slot. A null title stays null, so no title element is emitted
    // at all.
    val composableTitle: (@Composable ColumnScope.() -> Unit)? = title?.let { { Title(title) } }
    // These arguments are positional, so they must follow the parameter order of
    // alertDialogWithButtons. Title and text share the same type, so swapping them in that
    // signature would still compile but would swap the two slots. Unlike alertDialogWithContent,
    // the buttons are passed through without the padded full-width row, so the caller supplies its
    // own padding and arrangement.
    alertDialogWithButtons(
        buttons,
        onDismissRequest,
        modifier,
        composableTitle,
        containerColor,
        tonalElevation,
        properties,
        text,
    )
}

/**
 * Shared implementation of [AppTheme] AlertDialog
 *
 * @param buttons Button slot, shown below the title and text.
 * @param onDismissRequest Called when the dialog is dismissed.
 * @param modifier [Modifier] for the dialog.
 * @param title Optional custom title slot.
 * @param containerColor Dialog container color.
 * @param tonalElevation Shadow elevation.
 * @param properties Dialog properties.
 * @param text Optional custom text slot.
 */
@Composable
fun alertDialogWithButtons(
    buttons: @Composable ColumnScope.() -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable ColumnScope.() -> Unit)? = null,
    containerColor: Color = AppTheme.colors.surface,
    tonalElevation: Dp = AppTheme.elevations.dialog,
    properties: DialogProperties = DialogProperties(),
    text: (@Composable ColumnScope.() -> Unit)? = null,
) = Dialog(
    onDismissRequest,
    modifier,
    containerColor,
    properties = properties,
) {
    // Width is clamped to 280–560 dp whatever the content asks for. The spacing is placed only
    // between children that are actually emitted, so a null title or text leaves no empty gap.
    // Children are centered, but the actions row built in alertDialogWithContent fills the width,
    // so its own arrangement decides where the actions sit.
    Column(Modifier.widthIn(min = 280.dp, max = 560.dp), Arrangement.spacedBy(AppTheme.dimens.spacing), Alignment.CenterHorizontally) {
        // The call order fixes the vertical order: title, then text, then buttons. A null slot
        // emits nothing and takes no space.
        title?.invoke(this)
        text?.invoke(this)
        // The buttons slot is never null, so every dialog ends with it, even when title and text
        // are both absent.
        buttons.invoke(this)
    }
}

/**
 * AlertDialog implementation for [AppTheme] with optional title and text parameters.
 *
 * @param actions Composable content containing the dialog action buttons, arranged in a row.
 * @param onDismissRequest Callback invoked when the dialog is dismissed.
 * @param modifier Optional modifier for the dialog surface.
 * @param title Optional string displayed as the dialog title.
 * @param text Optional string displayed as the dialog body text.
 * @param containerColor The background color of the dialog surface.
 * @param tonalElevation The elevation of the dialog container.
 * @param properties Dialog configuration properties including dismiss behavior.
 */
@Composable
fun alertDialogWithTitleAndText(
    actions: @Composable RowScope.() -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    containerColor: Color = AppTheme.colors.surface,
    tonalElevation: Dp = AppTheme.elevations.dialog,
    properties: DialogProperties = DialogProperties(),
) = alertDialogWithContent(
    actions,
    onDismissRequest,
    modifier,
    title?.let { { Title(it) } },
    text = text?.let { { Paragraph(it) } },
    containerColor = containerColor,
    tonalElevation = tonalElevation,
    properties = properties,
)
