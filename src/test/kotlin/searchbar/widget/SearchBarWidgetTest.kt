package searchbar.widget

import androidx.glance.GlanceNode
import androidx.glance.action.ActionModifier
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.action.StartActivityIntentAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchBarWidgetTest {
    private fun GlanceNode.all(): List<GlanceNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun tappingTheBarOpensTheAppAtTheSearchLink() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val widget = SearchBarWidget()
        val id = AppWidgetId(1)

        widget.update(context, id)

        val tap = widget.lastContent.getValue(id).all()
            .flatMap { it.modifier.elements }.filterIsInstance<ActionModifier>().single()
        val intent = (tap.action as StartActivityIntentAction).intent
        assertEquals("com.evsazo.shop.launch.ui.LaunchActivity", intent.component?.className)
        assertEquals("exampleshop://search", intent.dataString)
        assertEquals("widget_search", intent.getStringExtra("ENTRY_TYPE"))
    }
}
