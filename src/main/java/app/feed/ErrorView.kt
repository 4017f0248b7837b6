/*
 * Shows a load failure in one of two ways. If StateLayoutData is given, StateLayout draws it.
 * Otherwise a centred column shows the message with an optional retry button. Four optional
 * lambdas can serve as the retry action; the first non-null one is used.
 */
package app.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import resources.R
import statelayout.StateLayout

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
    // The first non-null lambda wins, in this order: onRetry, onRetryClick, onClickRefresh,
    // onClick. For example, if only onClick is given, it becomes the retry action.
    val retry = onRetry ?: onRetryClick ?: onClickRefresh ?: onClick
    if (stateLayoutData != null) {
        // In this branch, message is ignored. onButtonClicked takes precedence over the resolved
        // retry.
        StateLayout(stateLayoutData, modifier, showRetry = true, onRetry = onButtonClicked ?: retry)
        // The early return keeps the fallback column from being drawn below the state layout.
        return
    }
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
        // The button is left out only when all four retry lambdas are null.
        if (retry != null) {
            TextButton(onClick = retry) {
                Text(stringResource(R.string.retry), style = AppTheme.typography.button, color = AppTheme.colors.link)
            }
        }
    }
}
