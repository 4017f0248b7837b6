package app.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.evsazo.sdui.client.model.Icon
import resources.R

/** The drawable of a server-driven page's icon; an icon this app does not know draws nothing. */
@Composable
fun Icon.toPainter(): Painter? = when (this) {
    Icon.LOOKING_GLASS -> painterResource(R.drawable.ic_search)
    Icon.BARCODE -> painterResource(R.drawable.ic_barcode)
    Icon.UNKNOWN -> null
}
