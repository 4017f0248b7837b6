// Stand-in for androidx.glance.appwidget.state.updateAppWidgetState (glance-appwidget AAR): updates
// the widget's state in the DataStore its definition gives.
package androidx.glance.appwidget.state

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.state.GlanceStateDefinition

suspend fun <T> updateAppWidgetState(
    context: Context,
    definition: GlanceStateDefinition<T>,
    glanceId: GlanceId,
    updateState: suspend (T) -> T,
): T = definition.getDataStore(context, glanceId.toString()).updateData(updateState)
