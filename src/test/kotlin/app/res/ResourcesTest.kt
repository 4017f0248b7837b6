/*
 * Checks resource wiring under Robolectric. bindUserName must fill a TextView with styled text
 * whose only bold span starts at the user's e-mail. Every Int constant in StringRes and
 * IconResources must resolve to a real resource. The constants are found by reflection, so a newly
 * added Int field is checked without changing the test.
 */
package app.res

import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import app.login.bindUserName
import app.session.Login
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.IconResources
import resources.StringRes

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun userNameIsFormattedFromItsStringResourceWithTheNameInBold() {
        val view = TextView(context)
        // The fourth Login argument is the text expected in the bound view.
        view.bindUserName(Login("Ann", "p1", "c1", "ann@example.com", "s1"))
        val text = view.text as Spanned
        // indexOf gives -1 when the e-mail is missing; start > 0 also requires some resource text
        // before it.
        val start = text.indexOf("ann@example.com")
        assertTrue(text.toString(), start > 0)
        // single fails unless exactly one StyleSpan exists in the whole text.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(start, text.getSpanStart(bold))
    }

    @Test
    fun everyStringAndIconIdTheScreensNameResolves() {
        // Only public primitive int fields count; names starting with "$" are left out.
        for (field in StringRes::class.java.fields.filter { it.type == Int::class.javaPrimitiveType && !it.name.startsWith("$") }) {
            // A null receiver reads the static field's value.
            val id = field.getInt(null)
            // A resource id of 0 never names a resource.
            assertTrue(field.name, id != 0)
            val type = context.resources.getResourceTypeName(id)
            // Plurals are read with a quantity (2 here) and other types with getText; the value is
            // discarded, so the read only has to not throw.
            if (type == "plurals") context.resources.getQuantityText(id, 2) else context.getText(id)
            // errorMessage is the plain error text; R.string.errorMessage is the launch sheet's version line.
            if (field.name != "errorMessage") assertEquals(field.name, context.resources.getResourceEntryName(id))
        }
        for (field in IconResources::class.java.fields.filter { it.type == Int::class.javaPrimitiveType && !it.name.startsWith("$") }) {
            // Fields ending in Padding are skipped, so only the other icon ids must load as
            // drawables.
            if (field.name.endsWith("Padding")) continue
            assertNotNull(field.name, context.getDrawable(field.getInt(null)))
        }
    }
}
