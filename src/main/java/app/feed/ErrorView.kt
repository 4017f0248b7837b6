package app.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.AppButton
import resources.R

/**
 * An empty or error state: the illustration of its style, the title, the description and, when it
 * has a label, the action button.
 */
@Composable
private fun StateLayout(data: StateLayoutData, modifier: Modifier, onButtonClicked: (() -> Unit)?) {
    Column(
        modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val style = data.style
        if (style is ErrorViewStyle.Custom) {
            Box(contentAlignment = Alignment.Center) {
                Image(painterResource(style.componentShapeResId), contentDescription = null, modifier = Modifier.size(96.dp))
                Image(painterResource(style.componentIconResId), contentDescription = null, modifier = Modifier.size(48.dp))
            }
        }
        Text(
            text = data.title,
            style = AppTheme.typography.title,
            color = data.tint.takeOrElse { AppTheme.colors.textPrimary },
            textAlign = TextAlign.Center,
        )
        data.description?.let {
            Text(text = it, style = AppTheme.typography.body, textAlign = TextAlign.Center)
        }
        data.actionButtonLabel?.let { label ->
            AppButton(onClick = { onButtonClicked?.invoke() }) { Text(label) }
        }
    }
}

/**
 * Tells that loading failed, with a button to try again when a retry action is given.
 */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    message: String? = null,
    onRetryClick: (() -> Unit)? = null,
    onClickRefresh: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    stateLayoutData: StateLayoutData? = null,
    onButtonClicked: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
) {
    if (stateLayoutData != null) {
        StateLayout(stateLayoutData, modifier, onButtonClicked)
        return
    }
    val retry = onRetry ?: onRetryClick ?: onClickRefresh ?: onClick
    Column(
        modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message ?: stringResource(R.string.genericError),
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        if (retry != null) {
            TextButton(onClick = retry) {
                Text(stringResource(R.string.retry), style = AppTheme.typography.button, color = AppTheme.colors.link)
            }
        }
    }
}
