/*
 * Renders a loaded model as a widget column with a remote image and a tinted logo overlaid on it,
 * then the title and an optional subtitle. The column is one black clickable area that opens the
 * app with the model's link. Coil fetches the image into a bitmap held in remembered state. Until
 * the bitmap arrives, only the logo shows.
 */
package app.evleRix

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import app.evleRix.domain.EvleRixUiModel
import app.icons.DrawableRes
import app.theme.AppTheme
import app.theme.Palette
import coil.Coil
import coil.request.ImageRequest

@Composable
fun showContent(data: EvleRixUiModel) {
    // The click action is on the whole column, so tapping any part opens the link; the intent is
    // built during composition from the current context.
    Column(
        modifier = GlanceModifier
            .clickable(actionStartActivity(createAppIntent(LocalContext.current, data.link)))
            .background(ColorProvider(Color.Black)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        displayImage(data.imageUrl, data.imageDescription)

        Text(
            data.title,
            style = EvleRixDefaults.INSTANCE.getSubtitleTextStyle(currentComposer, 0),
            modifier = GlanceModifier.padding(start = 4.dp, top = 4.dp, end = 4.dp)
        )

        val subtitle = data.subtitle
        // A null subtitle leaves out the whole padded box, so no empty space is reserved below the
        // title.
        if (subtitle != null) {
            Box(
                modifier = GlanceModifier.padding(start = 4.dp, top = 2.dp, bottom = 4.dp, end = 6.dp)
            ) {
                Text(
                    subtitle,
                    style = EvleRixDefaults.INSTANCE.getDisclaimerTextStyle(currentComposer, 0),
                )
            }
        }
    }
}

@Composable
private fun displayImage(drawUrl: String, contentDescription: String) {
    // Remembered so the loaded bitmap survives recomposition; it starts null, which hides the
    // picture.
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }

    val context = LocalContext.current
    val imageLoader = Coil.imageLoader(context)
    // The widget's current size, used below to scale the picture's height.
    val size = LocalSize.current
    // Glance can't load remote images itself, so the image is fetched into a bitmap first
    LaunchedEffect(drawUrl) {
        // The effect is keyed on the URL, so a new URL restarts the load while the same URL is not
        // fetched again on recomposition.
        val request = ImageRequest.Builder(context)
            .data(drawUrl)
            .build()

        // When the result carries no drawable, null is assigned and only the logo stays visible.
        val loadedImage = (imageLoader.execute(request).drawable)?.toBitmap()

        bitmap = loadedImage
    }


    // The Box stacks its children, and TopStart pins the logo to the top-left corner over the
    // picture.
    Box(
        modifier = GlanceModifier
            .padding(vertical = 8.dp)
            .background(ColorProvider(Palette.imageBackground))
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The height is 80% of the widget's height, so a 200dp tall widget gets a 160dp picture.
        bitmap?.let { bitmap ->
            Image(
                provider = ImageProvider(bitmap),
                contentDescription = contentDescription,
                modifier = GlanceModifier.fillMaxWidth().height((size * 0.8f).height)
            )
        }
        // Declared after the picture so it is drawn on top of it.
        Image(
            provider = ImageProvider(DrawableRes.logo),
            contentDescription = null,
            modifier = GlanceModifier
                .padding(start = 4.dp)
                .width(48.dp)
                .height(24.dp),
            colorFilter = ColorFilter.tint(ColorProvider(AppTheme.colors.iconTint)),
        )
    }
}

/**
 * Prefers the app's own launch intent so the app receives the link; without a launchable activity
 * it falls back to a generic view intent.
 */
private fun createAppIntent(context: Context, link: String): Intent {
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        ?: Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(link)
    // Assigning flags replaces any flags the launch intent already had; NEW_TASK is needed to
    // start an activity from outside an activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    return intent
}
