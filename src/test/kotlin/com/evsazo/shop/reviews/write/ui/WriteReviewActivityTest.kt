/*
 * Walks the write-a-review flow from its start step to a submitted review, with the app's own
 * Hilt-built session manager holding a session whose id the Backend also marks as logged in. The
 * activity's ComposeView is rendered into a scene on the main looper, and local helpers find text,
 * tap it, read whether its clickable ancestor is disabled and type into a text field through
 * semantics actions. At the end, the Backend's copy of the product is checked for the new review.
 */
package com.evsazo.shop.reviews.write.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import app.di2.awaitAppSession
import app.session.Login
import app.session.Session
import app.session.SessionManager
import backend.Backend
import dagger.hilt.internal.GeneratedComponentManager
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import scene.allNodes
import scene.await
import scene.mainLooperScene
import scene.reads
import scene.tapAt

/** The write-a-review screen as the app injects it, against the backend stand-in's steps, through to a submitted review. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WriteReviewActivityTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theFlowStartsAtItsFirstStepAndARatingLetsItMoveOn() {
        // The app's own session manager (the component has no accessor for it), logged in at the backend.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        // Looks up the declared method by name, so renaming that binding breaks this line at run
        // time.
        val sessions = component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
        awaitAppSession(backend.baseUrl)
        sessions.session = Session(Login("Ann", "profile", "42", "ann@example.com", "write-test"), "write-test", null)
        backend.shop.session("write-test").loggedIn = true

        val intent = WriteReviewActivity.createIntent(RuntimeEnvironment.getApplication(), "p001")
        val activity = Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup().get()
        // The activity's content root is expected to hold a ComposeView as its first child; the
        // cast fails otherwise.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // 1080 by 2160 pixels at density 3 gives a 360 by 720 dp screen.
        val scene = mainLooperScene(360 * 3, 720 * 3, Density(3f)) { view.HostedContent() }
        fun await(text: String) = scene.await(text)
        fun tap(text: String) {
            scene.tapAt(await(text))
        }
        // Climbs from the text's node through its parents to the first one with an OnClick action
        // and reports enabled when that node lacks the Disabled property; when no ancestor is
        // clickable the result is also true.
        fun enabled(text: String) = generateSequence(await(text)) { it.parent }
            .firstOrNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
            ?.config?.getOrNull(SemanticsProperties.Disabled) == null

        // The start step, then the rating step, whose Next waits for a rating.
        await("Tell others what you think.")
        tap("Start")
        await("Your rating")
        assertFalse(enabled("Next"))
        tap("4 stars")
        // Waits again on the same step so the tap has been processed before Next is checked.
        await("Your rating")
        assertTrue(enabled("Next"))
        tap("Next")
        await("Would you recommend it?")
        tap("Yes")

        // The text steps, then the nickname, which the backend turns down when another reviewer has it.
        fun type(text: String) {
            // Prefers the focused field that accepts SetText and falls back to the first such
            // field on screen.
            val field = scene.allNodes().filter { SemanticsActions.SetText in it.config }
                .let { fields -> fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.first() }
            field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        }
        await("Sum it up")
        type("Good coffee")
        tap("Next")
        await("What did you like?")
        type("I use it every morning.")
        tap("Next")
        await("About you")
        type("Joost")
        tap("Next")
        // The Backend rejects "Joost" as a taken nickname, so the flow stays on this step until
        // another is typed.
        await("This nickname is already taken")
        type("Coffee Fan")
        tap("Next")
        await("Check your review")
        tap("Submit")
        await("Your review is on its way.")
        assertTrue(backend.shop.product("p001").reviews.any { it.nickname == "Coffee Fan" && it.title == "Good coffee" })
        scene.close()
    }
}
