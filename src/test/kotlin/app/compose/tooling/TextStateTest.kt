/*
 * Renders two Text nodes from TextState in a 1080 by 1200 pixel scene at density 3. One is plain;
 * the other sets a 60 sp font size in its style. The styled node must measure more than twice as
 * wide, which shows that the state's size overrides the base style.
 */
package app.compose.tooling

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scene.allNodes
import scene.mainLooperScene

/** Server-driven text: a text state's style (the first commit's `TextStateKt.toStyle`) sets the size it draws at. */
@RunWith(RobolectricTestRunner::class)
class TextStateTest {
    @Test
    fun theStateFontSizeGoesOverTheBaseStyle() {
        val scene = mainLooperScene(360 * 3, 400 * 3, Density(3f)) {
            Column {
                Text(TextState("Sale"), Modifier.testTag("plain"))
                Text(TextState("Sale", style = TextStyleState(fontSize = 60.sp)), Modifier.testTag("styled"))
            }
        }
        scene.render()
        // Finds a node by its test tag among all the scene's nodes; the width is in pixels.
        fun width(tag: String) = scene.allNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.size.width
        val plain = width("plain")
        val styled = width("styled")
        scene.close()

        assertTrue("plain $plain, styled $styled", styled > plain * 2)
    }
}
