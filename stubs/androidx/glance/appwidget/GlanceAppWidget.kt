// Stand-in for androidx.glance.appwidget (glance-appwidget AAR): GlanceAppWidget, its receiver,
// GlanceAppWidgetManager, SizeMode, provideContent and updateAll. provideContent composes the
// content once with the Compose runtime into a GlanceNode tree, kept as the widget's last content
// (there is no RemoteViews host to draw it).
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceApplier
import androidx.glance.GlanceId
import androidx.glance.GlanceNode
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.LocalState
import androidx.glance.state.GlanceStateDefinition
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

data class AppWidgetId(val appWidgetId: Int) : GlanceId

sealed interface SizeMode {
    object Single : SizeMode
    object Exact : SizeMode
}

abstract class GlanceAppWidget {
    /**
     * sizeMode is never read in this stub: provideContent composes once, with the widget's minimum
     * width and height, in every mode, while Glance composes once for each size in Exact mode.
     */
    open val sizeMode: SizeMode = SizeMode.Single

    open val stateDefinition: GlanceStateDefinition<*>? = null

    /** The content each widget was last composed into. */
    val lastContent: MutableMap<GlanceId, GlanceNode> = java.util.concurrent.ConcurrentHashMap()

    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    suspend fun update(context: Context, id: GlanceId) {
        withContext(GlanceUpdate(context, id)) { provideGlance(context, id) }
    }
}

internal class GlanceUpdate(val context: Context, val id: GlanceId) : AbstractCoroutineContextElement(GlanceUpdate) {
    companion object Key : CoroutineContext.Key<GlanceUpdate>
}

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget
}

suspend fun GlanceAppWidget.provideContent(content: @Composable () -> Unit): Nothing? {
    val update = coroutineContext[GlanceUpdate] ?: error("provideContent outside provideGlance")
    val context = update.context
    val id = update.id
    val state = stateDefinition?.getDataStore(context, id.toString())?.data?.first()
    val size = (id as? AppWidgetId)?.let { widgetSize(context, it.appWidgetId) } ?: DpSize.Zero
    val root = GlanceNode()
    val recomposer = Recomposer(coroutineContext)
    val composition = Composition(GlanceApplier(root), recomposer)
    try {
        composition.setContent {
            CompositionLocalProvider(
                LocalContext provides context,
                LocalGlanceId provides id,
                LocalSize provides size,
                LocalState provides state,
                content = content,
            )
        }
    } finally {
        composition.dispose()
        recomposer.cancel()
    }
    lastContent[id] = root
    // The function returns null after one composition, while Glance's provideContent has the
    // return type Nothing: it keeps the session running and recomposing, and it never returns
    // normally.
    return null
}

private fun widgetSize(context: Context, appWidgetId: Int): DpSize {
    val options = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
    return DpSize(
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH).dp,
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT).dp,
    )
}

class GlanceAppWidgetManager(private val context: Context) {

    /** The ids of the placed widgets whose receiver serves a widget of the given class. */
    suspend fun <T : GlanceAppWidget> getGlanceIds(provider: Class<T>): List<GlanceId> {
        val manager = AppWidgetManager.getInstance(context) ?: return emptyList()
        return manager.installedProviders
            .map { it.provider }
            .filter { it.packageName == context.packageName && servesWidget(it, provider) }
            .flatMap { manager.getAppWidgetIds(it).map(::AppWidgetId) }
    }

    private fun servesWidget(receiver: ComponentName, provider: Class<*>): Boolean =
        runCatching {
            val instance = Class.forName(receiver.className).getDeclaredConstructor().newInstance()
            provider.isInstance((instance as GlanceAppWidgetReceiver).glanceAppWidget)
        }.getOrDefault(false)
}

suspend fun GlanceAppWidget.updateAll(context: Context) {
    GlanceAppWidgetManager(context).getGlanceIds(javaClass).forEach { update(context, it) }
}
