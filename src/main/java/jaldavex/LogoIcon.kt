/*
 * Shows a remote brand logo in a centred box of fixed height, fitted without cropping.
 */
package jaldavex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import resources.IconResources

object LogoIcon {
    @Composable
    fun render(url: String?, aspectRatio: Float?, contentDescription: String?) {
        // A ratio of 3.0 picks LogoDimens.large(), while 2.5, anything smaller or null picks
        // LogoDimens.small().
        val height = if (aspectRatio != null && aspectRatio > 2.5f) LogoDimens.large() else LogoDimens.small()
        Box(modifier = Modifier.height(height), contentAlignment = Alignment.Center) {
            // The aspect ratio is applied only when it is positive. A failed load shows the
            // placeholder image, while the loading placeholder appears only in preview.
            AsyncImage(
                model = url,
                contentDescription = contentDescription,
                modifier = if (aspectRatio != null && aspectRatio > 0f) Modifier.aspectRatio(aspectRatio) else Modifier,
                placeholder = if (LocalInspectionMode.current) painterResource(IconResources.placeholderImage) else null,
                error = painterResource(IconResources.placeholderImage),
                contentScale = ContentScale.Fit
            )
        }
    }
}
