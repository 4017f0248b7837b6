package app.evleRix

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import app.evleRix.state.EvleRixStateDefinition

class EvleRixWidgetUpdater : GlanceAppWidget() {

    /**
     * Supplies the EvleRixState that currentState reads when the widget content is composed.
     */
    override val stateDefinition = EvleRixStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            EvleRixWidgetComposables.widgetContent()
        }

    }
}
