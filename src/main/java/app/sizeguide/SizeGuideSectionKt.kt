/*
 * Draws a rounded, tinted row that holds optional advice text and, when a guide is present, a
 * tertiary button that opens SizeGuideBottomSheet. Which children appear depends only on which
 * nullable fields of the state are set. The composable owns the sheet's open flag in saveable
 * state.
 */
package app.sizeguide

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.sizeGuideIcon
import app.pdp.features.FeatureDefaults
import app.theme.AppTheme
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import app.ui.components.VectorIcon as ButtonIcon

@Composable
fun SizeGuideSection(
    state: SizeGuideSectionState,
    focusRequester: FocusRequester,
    contentPadding: PaddingValues = PaddingValues()
) {
    // Outer start padding is zero without advice, so the button sits flush at the start of the
    // background. With advice, the padding is applied twice, once outside the background and once
    // by the text. For example, 16.dp gives a 16.dp gap before the background and 16.dp more
    // before the text.
    Row(
        modifier = Modifier
            .padding(
                // The start padding is only applied when there is advice text to show.
                start = if (state.advice == null) 0.dp else contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                end = contentPadding.calculateEndPadding(LocalLayoutDirection.current)
            )
            .background(
                color = with(FeatureDefaults) { state.backgroundColor },
                shape = RoundedCornerShape(4.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) lets the text shrink to leave room for the button without
        // stretching. The caller's focusRequester is attached only here, so with no advice nothing
        // in this section takes focus.
        state.advice?.let { advice ->
            Text(
                modifier = Modifier
                    .padding(
                        start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                        end = contentPadding.calculateEndPadding(LocalLayoutDirection.current)
                    )
                    .padding(top = 4.dp, bottom = 6.dp)
                    .weight(1f, fill = false)
                    .focusRequester(focusRequester)
                    .focusable(),
                text = advice,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body.copy(color = AppTheme.colors.text)
            )
        }
        state.guide?.let { guide ->
            var expanded by rememberSaveable { mutableStateOf(false) }
            // The open flag is remembered per call site inside the let block. It survives
            // configuration changes but resets if guide becomes null and the block leaves
            // composition.
            AppTextButton(
                guide.title,
                { expanded = true },
                style = ButtonStyle2.tertiaryButton(),
                startIcon = ButtonIcon(sizeGuideIcon)
            )
            // The sheet exists only while expanded. Dismissal clears the flag, which removes the
            // sheet on the next recomposition.
            if (expanded) {
                SizeGuideBottomSheet(
                    state = guide.bottomSheetState,
                    onDismissRequest = { expanded = false }
                )
            }
        }
    }
}
