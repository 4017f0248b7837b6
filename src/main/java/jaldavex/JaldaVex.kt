package jaldavex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.selvanex.JaldaVexData
import ui.currentWindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

object JaldaVex {
    @Composable
    fun render(data: JaldaVexData, modifier: Modifier = Modifier) {
        val current = currentWindowSizeClass()
        val winW = current?.widthSizeClass

        // A null result, when no activity hosts the content, counts as outside the size class, so
        // bannerVariant then decides the layout.
        if (winW == null || winW != WindowWidthSizeClass.Expanded) {
            // Outside this size class the banner follows its own variant
            if (data.bannerVariant == JaldaVexData.BannerVariant.CONTAINED) {
                ContainedBanner.render(data, modifier)
            } else {
                UncontainedBanner(data, modifier)
            }
        } else {
            // Inside this size class the contained layout is used whatever bannerVariant says.
            ContainedBanner.render(data, modifier)
        }
    }
}
