/*
 * Renders a home-screen search bar widget with Jetpack Glance and sends taps to the app's search
 * screen. SearchBarWidget builds the layout on each provideGlance call. It picks the hint through
 * placeholder from the widget's current width and attaches a click action whose intent comes from
 * buildSearchIntent. The search icon and hint share one day/night colour provider, so they tint
 * alike.
 */
package searchbar.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import resources.IconResources
import resources.StringRes
import app.theme.AppTheme
import app.theme.Palette as Colors

class SearchBarWidget : GlanceAppWidget() {
    /**
     * Exact mode recomposes for the real widget size, which is what lets placeholder read a
     * meaningful width from LocalSize.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // The light theme uses the theme's onSurface colour, and the dark theme uses the
            // palette's hint colour.
            val hintColor = ColorProvider(day = AppTheme.colors.onSurface, night = Colors.textHint)
            Row(
                modifier = GlanceModifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The whole bar opens the app's search screen.
                Row(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(ImageProvider(R.drawable.shape_searchbar_background))
                        .clickable(actionStartActivity(LocalContext.current.buildSearchIntent())),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        provider = ImageProvider(IconResources.search),
                        contentDescription = null,
                        modifier = GlanceModifier.padding(start = 16.dp, end = 12.dp),
                        colorFilter = ColorFilter.tint(hintColor),
                    )
                    // defaultWeight lets the hint take whatever width the two fixed-size icons
                    // leave, which keeps the assistant icon at the far end.
                    Row(modifier = GlanceModifier.defaultWeight()) {
                        placeholder(hintColor)
                    }
                    Image(
                        provider = ImageProvider(IconResources.assistant),
                        contentDescription = null,
                        modifier = GlanceModifier
                            .padding(start = 4.dp, end = 8.dp)
                            .width(48.dp)
                            .height(24.dp),
                        colorFilter = ColorFilter.tint(
                            ColorProvider(
                                day = AppTheme.colors.onSurface,
                                night = Colors.textHint,
                            )
                        ),
                    )
                }
            }
        }
    }
}

// Shows a longer hint on wide widgets, a shorter one on medium widgets and only a gap on narrow ones.
@Composable
private fun placeholder(color: ColorProvider) {
    // This is the whole widget's width, not the hint slot's. For example, 300dp gives the long
    // hint, 200dp the short one, and 100dp only the spacer.
    val width = LocalSize.current.width
    if (width >= 145.dp) {
        val text = if (width >= 285.dp) {
            LocalContext.current.getString(StringRes.searchHintLong)
        } else {
            LocalContext.current.getString(StringRes.searchHintShort)
        }
        Text(
            text = text,
            style = TextStyle(
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    } else {
        // A fixed 48dp gap fills the slot when no hint is shown.
        Spacer(modifier = GlanceModifier.width(48.dp))
    }
}

private fun Context.buildSearchIntent(): Intent {
    // Prefers the app's own launcher intent. If the package has none, a bare ACTION_VIEW intent is
    // used, and which activity opens then depends on what handles the search URI.
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent(Intent.ACTION_VIEW)
    return intent.apply {
        data = Uri.parse("shopapp://search")
        // Plain assignment replaces any flags the launcher intent carried. A new-task flag is
        // required when an activity is started from a non-activity context such as a widget.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The extra tells the receiving screen that the search was opened from this widget.
        putExtra("ENTRY_TYPE", "widget_search")
    }
}
