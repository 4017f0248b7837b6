/*
 * Supplies the vector and content description for an icon's filled or empty state.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * emptyIcon defaults to filledIcon, so one vector serves both states. The empty description still
 * defaults to null, not to the filled one.
 */
data class ImageVectorIcon(
    private val filledIcon: ImageVector,
    private val filledIconContentDescription: String? = null,
    private val emptyIcon: ImageVector = filledIcon,
    private val emptyIconContentDescription: String? = null,
) : PainterIcon {

    @Composable
    override fun icon(filled: Boolean): State<VectorIcon> {
        // A new VectorIcon is built on each call and stored in the remembered State. For example,
        // filled false yields emptyIcon with emptyIconContentDescription.
        return rememberUpdatedState(
            if (filled) VectorIcon(filledIcon, filledIconContentDescription)
            else VectorIcon(emptyIcon, emptyIconContentDescription)
        )
    }
}
