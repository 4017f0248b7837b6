package app.compose.material

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * The drag handle drawn at the top of a bottom sheet: the short bar in the theme's divider colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BolBottomSheetPlaceholder() {
    BottomSheetDefaults.DragHandle(color = AppTheme.colors.divider)
}
