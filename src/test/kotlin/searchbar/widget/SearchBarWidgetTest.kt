/*
 * Renders the search-bar Glance widget and inspects its recorded content. Its single click action
 * must start LaunchActivity with the widget entry type, and that intent, sent to MainActivity
 * instead, must show a visible SearchFragment. A second test reads the icon's colour filter. The
 * backend's address goes into a system property while the instance is built, before either test
 * runs.
 */
package searchbar.widget

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.glance.ColorFilter
import androidx.glance.GlanceNode
import androidx.glance.action.ActionModifier
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.action.StartActivityIntentAction
import backend.Backend
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.search.ui.SearchFragment
import environment.ShopEnvironmentSource
import app.theme.Palette
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The search-bar widget's tap starts the app with its search link, which opens the search screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchBarWidgetTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    /**
     * A depth-first list of a Glance node and all of its descendants.
     */
    private fun GlanceNode.all(): List<GlanceNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Every fragment, including those nested in child fragment managers, depth first.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun tappingTheBarOpensTheSearchScreen() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val widget = SearchBarWidget()
        val id = AppWidgetId(1)

        widget.update(context, id)

        // single() fails on zero or several ActionModifiers, so the widget must carry exactly one
        // click action anywhere in its tree.
        val tap = widget.lastContent.getValue(id).all()
            .flatMap { it.modifier.elements }.filterIsInstance<ActionModifier>().single()
        val intent = (tap.action as StartActivityIntentAction).intent
        assertEquals("com.evsazo.shop.launch.ui.LaunchActivity", intent.component?.className)
        assertEquals("widget_search", intent.getStringExtra("ENTRY_TYPE"))

        // The launch screen hands the intent's action, data and extras on to the main shell.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(context, MainActivity::class.java)).setup().get()
        // Runs the main looper's queued work, such as pending fragment transactions, before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.all().any { it is SearchFragment && it.isVisible })
    }

    @Test
    fun theSearchIconIsNotTintedWithTheBarsSurfaceByDay() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val widget = SearchBarWidget()
        widget.update(context, AppWidgetId(1))

        // The first Image node, depth first. Its colour filter resolves to a colour through the
        // context.
        val icon = widget.lastContent.getValue(AppWidgetId(1)).all().first { it.kind == "Image" }
        assertNotEquals(Palette.surface, (icon.attributes["colorFilter"] as ColorFilter).color.getColor(context))
    }
}
