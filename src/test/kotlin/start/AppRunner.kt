package start

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import backend.Backend
import environment.ShopEnvironmentSource
import java.awt.BasicStroke
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.jetbrains.skia.EncodedImageFormat
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import scene.allNodes
import scene.drag
import scene.tapAt

/**
 * Runs the app as a user would: starts the backend stand-in and points the app's base-address
 * setting at it, opens the manifest's launcher activity (or the activity that handles the given
 * intent or link), follows the activities the app starts, and performs steps on the screen in front.
 * Steps: `tap:TEXT` (a view or Compose node by text or description), `type:TEXT` (into the focused
 * or first text field), `submit` (its keyboard action key), `scroll:TEXT` (down until TEXT shows), `back`, `wait:MILLIS`, `put:PATH` (a PUT
 * to the backend stand-in, such as `stand-in/maintenance?active=true`), `allow` (grants the asked permission),
 * `scan:CODE[,FORMAT]` (the code the camera reads next), `page` (loads the in-app browser's page), `restart` (closes all and opens
 * the launcher). After the start and after each step it writes a PNG of the screen into [outDir] and
 * prints the app's log.
 */
class AppRunner(private val outDir: File) {

    val backend = Backend().start()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val scenes = HashMap<AbstractComposeView, ImageComposeScene>()
    private var shot = 0
    private var sceneTime = 0L
    private val mainLooper = android.os.Handler(Looper.getMainLooper()).asCoroutineDispatcher()

    init {
        System.setProperty(ShopEnvironmentSource.PROPERTY, backend.baseUrl)
        System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, backend.baseUrl + "stand-in/remote-config")
        ShadowLog.stream = System.out
        outDir.mkdirs()
    }

    val current: Activity? get() = stack.lastOrNull()?.get()

    /**
     * Opens [target] (null: the launcher activity; a link, `intent://...#Intent;...;end` too: the activity that handles it;
     * `intent:ACTION?KEY=VALUE&...`: an intent with that action and string extras, opened by the activity whose filter takes it;
     * else an activity class name).
     */
    fun start(target: String?): AppRunner {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's media player takes only media it was told of: the game's tune, as the app streams it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
            org.robolectric.shadows.util.DataSource.toDataSource(app, game.ui.compose.SoundAssets.getTuneUri()),
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0),
        )
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val intent = when {
            target == null -> launcher
            target.startsWith("intent:") && !target.startsWith("intent://") -> Intent(target.removePrefix("intent:").substringBefore('?')).setPackage(app.packageName).apply {
                target.substringAfter('?', "").split('&').filter { '=' in it }.forEach {
                    putExtra(Uri.decode(it.substringBefore('=')), Uri.decode(it.substringAfter('=')))
                }
            }
            target.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app.packageName).let {
                if (app.packageManager.resolveActivity(it, 0) != null) it
                else launcher.setClassName(app, app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name).setData(it.data)
            }
            else -> Intent().setClassName(app, target)
        }
        open(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle(300)
        screenshot("start")
        return this
    }

    fun step(step: String) {
        val name = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (name) {
            // The first start's consent, onboarding and data-sharing consent, as most recipes begin.
            "firstrun" -> "tap:Accept all|wait:1000|tap:Skip onboarding|wait:2000|tap:Accept all|wait:2000".split('|').forEach(::step)
            "tap" -> tap(arg)
            "press" -> press(arg)
            "tapAt" -> tapAt(arg.substringBefore(',').toFloat(), arg.substringAfter(',').toFloat())
            "type" -> type(arg)
            "drag" -> arg.split(',').map { it.toFloat() }.let { (x1, y1, x2, y2) -> dragAt(x1, y1, x2, y2) }
            "submit" -> submit()
            "scroll" -> scroll(arg)
            "put" -> java.net.URL(backend.baseUrl + arg).openConnection().let { it as java.net.HttpURLConnection }.run {
                requestMethod = "PUT"
                Log.i(TAG, "PUT $arg: $responseCode")
                disconnect()
            }
            "login" -> login(arg)
            "page" -> page()
            "link" -> app.webview.followLink(views(root()).filterIsInstance<android.webkit.WebView>().lastOrNull { shadowOf(it).lastLoadedUrl != null || shadowOf(it).lastLoadData != null }
                ?: error("No web page on the screen"), arg)
            "allow" -> allow()
            "scan" -> com.journeyapps.barcodescanner.CaptureActivity.run { scannedCode = arg.substringBefore(','); scannedFormat = arg.substringAfter(',', "").ifEmpty { null } }
            "restart" -> restart()
            "biometric" -> androidx.biometric.BiometricManager.setHardware(arg)
            // A flag's local override (FEATURE=true|false), which the app reads before its remote value; some flags have no remote key.
            "flag" -> onboarding.FeatureFlagsProvider.createPreferences(RuntimeEnvironment.getApplication())
                .set(com.evsazo.shop.features.Feature.valueOf(arg.substringBefore('=')).featureName, arg.substringAfter('=') == "true")
            "screen" -> org.robolectric.RuntimeEnvironment.setQualifiers(arg)
            "back" -> ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.onBackPressed()
                ?: composeScenes().asReversed().firstOrNull { (view, _) -> backInputs[view]?.back() == true }
                ?: checkNotNull(current) { "No activity is open" }.onBackPressedDispatcherOrSelf()
            "wait" -> settle(arg.toLong())
            else -> error("Unknown step '$step' (firstrun, tap:TEXT, press:TEXT, tapAt:X,Y, drag:X1,Y1,X2,Y2, type:TEXT, submit, scroll:TEXT, back, wait:MILLIS, put:PATH, login:PASSWORD, link:TEXT, page, allow, scan:CODE, restart, screen:QUALIFIERS, biometric:success|failure|none, flag:FEATURE=true|false)")
        }
        settle(if (name == "wait") 0 else 300)
        // A toast with its own view (the app's message toasts) carries its text in that view's text views.
        if (ShadowToast.shownToastCount() > toasts) Log.i(TAG, "Toast: " + (ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast().view?.let { views(it) }?.filterIsInstance<TextView>()?.joinToString(" ") { it.text }))
        toasts = ShadowToast.shownToastCount()
        screenshot(step)
    }

    private var toasts = 0

    /** Answers the front screen's last permission request with Allow, as the system dialog's button does. */
    private fun allow() {
        val activity = checkNotNull(current) { "No activity is open" }
        val request = checkNotNull(shadowOf(activity).lastRequestedPermission) { "No permission was asked" }
        // The system's permission dialog covers the screen: it pauses while the dialog shows and resumes after the answer.
        stack.last().pause()
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        stack.last().resume()
    }

    /** Closes every screen and opens the launcher activity again, as a second tap on the app's icon does. */
    private fun restart() {
        stack.asReversed().forEach { controller -> runCatching { controller.pause().stop().destroy() } }
        stack.clear()
        scenes.values.forEach { it.closeQuietly() }
        scenes.clear()
        // As on a device, the process sees the app go to the background (after ProcessLifecycleOwner's delay) before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        start(null)
    }

    fun stop() {
        scenes.values.forEach { it.closeQuietly() }
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
        // The Remote Config stand-in is one instance for the JVM: the next test starts without this run's flags.
        System.clearProperty(FirebaseRemoteConfig.SERVER_PROPERTY)
        FirebaseRemoteConfig.getInstance().reset()
    }

    private fun Activity.onBackPressedDispatcherOrSelf() {
        if (this is androidx.activity.ComponentActivity) onBackPressedDispatcher.onBackPressed() else onBackPressed()
    }

    private fun open(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
            android.content.ComponentName(it.packageName, it.name)
        } ?: error("No activity in the manifest handles $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Activity>
        // As the system does for a running activity started with FLAG_ACTIVITY_CLEAR_TOP or declared singleTask: the screens
        // above it close and it takes the intent (onNewIntent), then resumes.
        val running = stack.lastOrNull { it.get().javaClass == type && !it.get().isFinishing }
        if (running != null && (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 ||
                app.packageManager.getActivityInfo(component, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK)) {
            Log.i(TAG, "New intent for ${component.className}")
            stack.drop(stack.indexOf(running) + 1).forEach { it.get().finish() }
            running.newIntent(intent.setComponent(component))
            return
        }
        Log.i(TAG, "Opening ${component.className}")
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        stack += Robolectric.buildActivity(type, intent.setComponent(component)).setup()
    }

    /** Runs the main looper and the Compose scenes for [millis] of real time, following started and finished activities. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            // A ComposeView taken off its window gives up its composition, as on a device: a fragment's old view no longer reacts.
            scenes.keys.filter { !it.isAttachedToWindow }.forEach { scenes.remove(it)?.closeQuietly() }
            tolerateComposeChecks { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            scenes.values.forEach { tolerateComposeChecks { it.render(sceneTime) } }
            sceneTime += 50_000_000L
            followActivities()
            completeDownloads()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    private val downloads = mutableSetOf<Long>()

    /**
     * Plays the system's download service: fetches each file the app enqueued (with its request's headers) into its
     * destination, marks it done and tells the app's receivers, as DownloadManager does when a download finishes.
     */
    private fun completeDownloads() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow keeps the enqueued requests by id in a static map, and numbers them on from earlier runs.
        @Suppress("UNCHECKED_CAST")
        val enqueued = org.robolectric.shadows.ShadowDownloadManager::class.java.getDeclaredField("requestMap")
            .apply { isAccessible = true }.get(null) as Map<Long, android.app.DownloadManager.Request>
        for ((id, enqueuedRequest) in enqueued.toList().filter { it.first !in downloads }) {
            downloads += id
            val request = shadowOf(enqueuedRequest)
            val call = okhttp3.Request.Builder().url(request.uri.toString())
                .apply { request.requestHeaders.filter { it.second != null }.forEach { header(it.first, it.second) } }.build()
            okhttp3.OkHttpClient().newCall(call).execute().use { response ->
                val bytes = response.body!!.bytes()
                request.destination?.path?.let { java.io.File(it).apply { parentFile?.mkdirs() }.writeBytes(bytes) }
                request.totalSize = bytes.size.toLong()
                request.bytesSoFar = bytes.size.toLong()
                request.status = if (response.isSuccessful) android.app.DownloadManager.STATUS_SUCCESSFUL else android.app.DownloadManager.STATUS_FAILED
                if (response.isSuccessful) DownloadService.mimeTypes[id] = response.header("Content-Type")?.substringBefore(';') ?: "application/octet-stream"
                Log.i(TAG, "Downloaded ${request.uri}: ${response.code}, ${bytes.size} bytes")
            }
            app.sendBroadcast(Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
    }

    private fun followActivities() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            // The system's share sheet, a browser or the dialer: another app's screen, not drawn here.
            if (next.component == null && app.packageManager.resolveActivity(next, 0) == null) {
                Log.i(TAG, "Handed to another app: $next")
                continue
            }
            open(next)
        }
        val finished = stack.filter { it.get().isFinishing }
        val results = mutableListOf<Activity>()
        finished.forEach { controller ->
            stack.remove(controller)
            scenes.keys.filter { it.context === controller.get() }.forEach { scenes.remove(it)?.closeQuietly() }
            runCatching { controller.pause().stop().destroy() }
            Log.i(TAG, "Finished ${controller.get().javaClass.name}")
            results += controller.get()
        }
        stack.lastOrNull()?.let { caller ->
            if (finished.isEmpty() || caller.get().isFinishing) return@let
            caller.restart()
            // As the system does between onStart and onResume: the result of a screen started for one (none otherwise).
            results.forEach { done ->
                runCatching { shadowOf(caller.get()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
            }
            caller.resume()
        }
    }

    /** The window in front: the last shown dialog still showing (a bottom sheet, an alert), else the activity's. */
    private fun root(): View = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView
        ?: checkNotNull(current) { "No activity is open" }.window.decorView

    private fun tap(text: String, tries: Int = 20) {
        // A button before a title of the same text (a dialog's "Log out" button under its "Log out" title).
        val view = views(root()).filter { it.isShown && it.label() == text }.let { found -> found.firstOrNull { it.isClickable } ?: found.firstOrNull() }
        if (view != null) {
            // A list's row (an alert dialog's choices) is clicked through its list, as a touch does.
            val list = view.parent as? android.widget.AdapterView<*>
            val position = list?.run { firstVisiblePosition + indexOfChild(view) }
            if (list != null && position != null) list.performItemClick(view, position, list.getItemIdAtPosition(position)) else view.performClick()
            return
        }
        for ((composeView, scene) in composeScenes()) {
            val node = scene.allNodes().firstOrNull { it.label() == text && it.onScreen() } ?: continue
            scene.tapAt(node)
            Log.i(TAG, "Tapped '$text' in ${composeView.javaClass.simpleName} at ${node.boundsInRoot.center} of ${composeView.width}x${composeView.height}")
            return
        }
        // A screen still loading (a slow start) gets up to five seconds to show the text.
        if (tries > 0) return settle(250).also { tap(text, tries - 1) }
        error("Nothing on the screen reads '$text'")
    }

    /** Holds a finger on the Compose node reading [text] for a second, as a long press. */
    private fun press(text: String) {
        for ((_, scene) in composeScenes()) {
            val node = scene.allNodes().firstOrNull { it.label() == text && it.onScreen() } ?: continue
            scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Press, node.boundsInRoot.center)
            settle(1000)
            scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Release, node.boundsInRoot.center)
            return
        }
        error("Nothing on the screen reads '$text'")
    }

    /** Does what the shop's web login page on the screen does with [password] typed into it: posts it and sends the in-app browser to the redirect. */
    private fun login(password: String) {
        val webView = views(root()).filterIsInstance<android.webkit.WebView>().firstOrNull { "/web/login?token=" in shadowOf(it).lastLoadedUrl.orEmpty() }
            ?: error("No web login page on the screen")
        val redirect = app.session.submitWebLogin(backend, shadowOf(webView).lastLoadedUrl, password)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
    }

    /** Loads the page the in-app browser on the screen asked for, as the browser would. */
    private fun page() {
        app.webview.loadPage(views(root()).filterIsInstance<android.webkit.WebView>().lastOrNull { shadowOf(it).lastLoadedUrl != null }
            ?: error("No web page on the screen"))
    }

    /** Taps at pixel ([x], [y]) of the screen shot, for controls that carry no text or description. */
    private fun tapAt(x: Float, y: Float) {
        val at = IntArray(2)
        for ((view, scene) in composeScenes().asReversed()) {
            view.getLocationInWindow(at)
            val point = androidx.compose.ui.geometry.Offset(x - at[0], y - at[1])
            if (point.x < 0 || point.y < 0 || point.x >= view.width || point.y >= view.height) continue
            scene.tapAt(point)
            return
        }
        error("No Compose content at ($x, $y)")
    }

    /** Presses at pixel ([x1], [y1]) of the screen shot, moves the finger to ([x2], [y2]) and lifts it there. */
    private fun dragAt(x1: Float, y1: Float, x2: Float, y2: Float) {
        val at = IntArray(2)
        for ((view, scene) in composeScenes().asReversed()) {
            view.getLocationInWindow(at)
            if (x1 < at[0] || y1 < at[1] || x1 >= at[0] + view.width || y1 >= at[1] + view.height) continue
            scene.drag(androidx.compose.ui.geometry.Offset(x1 - at[0], y1 - at[1]), androidx.compose.ui.geometry.Offset(x2 - at[0], y2 - at[1]))
            return
        }
        error("No Compose content at ($x1, $y1)")
    }

    /**
     * Scrolls the first scrollable Compose node down until a node reading [text] lies in the upper
     * two thirds of its view (clear of bars drawn over the view's foot), or until it moves no more.
     */
    private fun scroll(text: String) {
        var last: Float? = null
        repeat(100) {
            for ((view, scene) in composeScenes()) {
                val top = scene.allNodes().firstOrNull { it.label() == text && it.onScreen() }?.boundsInRoot?.top ?: continue
                if (top <= view.height * 2 / 3f || top == last) return
                last = top
            }
            // The vertical scroller that holds the text, when it is composed (a sheet's content over a list), else the first.
            val node = composeScenes().firstNotNullOfOrNull { (_, scene) ->
                scene.allNodes().firstOrNull { it.label() == text }?.let { found ->
                    generateSequence(found) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
                }
            } ?: composeScenes().firstNotNullOfOrNull { (_, scene) -> scene.allNodes().firstOrNull { SemanticsActions.ScrollBy in it.config } }
                ?: error("Nothing on the screen scrolls")
            node.config[SemanticsActions.ScrollBy].action?.invoke(0f, node.size.height / 3f)
            settle(100)
        }
        error("Scrolling found nothing that reads '$text'")
    }

    private fun type(text: String) {
        val field = views(root()).filterIsInstance<EditText>().let { fields -> fields.firstOrNull { it.isFocused } ?: fields.firstOrNull { it.isShown } }
        if (field != null) {
            field.setText(text)
            return
        }
        for ((_, scene) in composeScenes()) {
            val editable = scene.allNodes().filter { SemanticsActions.SetText in it.config }
            val node = editable.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: editable.firstOrNull() ?: continue
            node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
            return
        }
        error("No text field on the screen")
    }

    /** Presses the keyboard's action key (Search, Done) for the focused or first text field. */
    private fun submit() {
        val field = views(root()).filterIsInstance<EditText>().let { fields -> fields.firstOrNull { it.isFocused } ?: fields.firstOrNull { it.isShown } }
        if (field != null) {
            field.onEditorAction(field.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
            return
        }
        for ((_, scene) in composeScenes()) {
            val editable = scene.allNodes().filter { SemanticsActions.OnImeAction in it.config }
            val node = editable.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: editable.firstOrNull() ?: continue
            node.config[SemanticsActions.OnImeAction].action?.invoke()
            return
        }
        error("No text field on the screen")
    }

    private fun View.label(): String? = (this as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() } ?: contentDescription?.toString()

    /** A list's items laid out beyond its viewport are clipped away to nothing. */
    private fun SemanticsNode.onScreen(): Boolean = !boundsInRoot.isEmpty

    private fun SemanticsNode.label(): String? =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }?.takeIf { it.isNotEmpty() }
            ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("")

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup && view !is AbstractComposeView) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Compose desktop's own checks at times fail on the nodes of a scene closed while the app still updates them (a node
     * lost from its RectList, an unplaced item); the run logs them and goes on. Other failures end the run.
     */
    private fun tolerateComposeChecks(block: () -> Unit) = try { block() } catch (e: RuntimeException) {
        if (e.stackTrace.firstOrNull()?.className != "androidx.compose.ui.internal.InlineClassHelperKt") throw e
        Log.w(TAG, "Compose: $e")
    }

    /**
     * Closes a scene. Compose desktop at times fails there on a node it already let go ("LayoutNode N not found in
     * RectList"); the scene is gone all the same, and the run goes on.
     */
    private fun ImageComposeScene.closeQuietly() = runCatching { close() }.onFailure { Log.w(TAG, "Closing a Compose scene: $it") }

    /** Each scene's back input: a device's back as the scene's dialogs, sheets and popups hear it. */
    private val backInputs = HashMap<AbstractComposeView, BackInput>()

    private class BackInput : androidx.navigationevent.NavigationEventInput() {
        private var handled = false

        override fun onHasEnabledHandlersChanged(hasEnabledHandlers: Boolean) {
            handled = hasEnabledHandlers
        }

        /** Completes a back when something in the scene (a sheet, a popup) takes it; false when nothing does. */
        fun back(): Boolean = handled.also { if (it) dispatchOnBackCompleted() }
    }

    /** One scene per shown ComposeView of the screen in front, sized like the view. */
    private fun composeScenes(): List<Pair<AbstractComposeView, ImageComposeScene>> =
        views(root()).filterIsInstance<AbstractComposeView>().filter { it.isShown }.map { view ->
            view to scenes.getOrPut(view) {
                val density = Density(view.resources.displayMetrics.density)
                // Effects resume on the main looper, as on a device, not on Compose desktop's Swing thread.
                ImageComposeScene(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), density, mainLooper) {
                    val dispatcher = androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner.current?.navigationEventDispatcher
                    androidx.compose.runtime.DisposableEffect(dispatcher) {
                        val input = BackInput().also { backInputs[view] = it }
                        dispatcher?.addInput(input)
                        onDispose { dispatcher?.removeInput(input) }
                    }
                    view.HostedContent()
                }
            }
        }

    /** Draws the screen in front: views as boxes and text, Compose content by Compose desktop. */
    fun screenshot(step: String): File? {
        if (current == null) {
            Log.i(TAG, "After '$step' the app has no open activity")
            return null
        }
        val decor = root()
        // The lines of a web view given its HTML (a sheet's), which a browser would draw; Robolectric's draws and measures none.
        val webLines = views(decor).filterIsInstance<android.webkit.WebView>().associateWith { web ->
            val html = app.webview.loadedHtml(web).orEmpty()
            val metrics = web.textMetrics()
            app.webview.htmlLines(html).flatMap { line -> wrap(line, (web.parent as View).width - 8, metrics).map { it to ("'>$line</a>" in html) } }
        }.filterValues { it.isNotEmpty() }
        val webBottom = webLines.maxOfOrNull { (web, lines) -> web.top() + 8 + lines.size * web.textLineHeight() } ?: 0
        val image = BufferedImage(decor.width.coerceAtLeast(1), maxOf(decor.height, webBottom).coerceAtLeast(1), BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        val scenesByView = composeScenes().toMap()
        val at = IntArray(2)
        for (view in views(decor).filter { it.isShown && it.width > 0 && it.height > 0 }) {
            view.getLocationInWindow(at)
            val (x, y) = at[0] to at[1]
            (view.background as? ColorDrawable)?.let {
                g.color = Color(it.color, true)
                g.fillRect(x, y, view.width, view.height)
            }
            val scene = scenesByView[view]
            if (scene != null) {
                val png = scene.render(sceneTime).encodeToData(EncodedImageFormat.PNG)?.bytes
                if (png != null) g.drawImage(ImageIO.read(ByteArrayInputStream(png)), x, y, null)
            } else if (view is TextView && view.text.isNotEmpty()) {
                if (view.isClickable) {
                    g.color = Color.LIGHT_GRAY
                    g.stroke = BasicStroke(2f)
                    g.drawRoundRect(x + 1, y + 1, view.width - 2, view.height - 2, 12, 12)
                }
                g.color = Color(view.currentTextColor, true)
                g.font = g.font.deriveFont(view.textSize)
                val lineHeight = g.fontMetrics.height
                view.text.toString().lines().forEachIndexed { i, line ->
                    g.drawString(line, x + view.paddingLeft, y + view.paddingTop + g.fontMetrics.ascent + i * lineHeight)
                }
            }
        }
        // A web view given its HTML (a sheet's) shows its lines, as a browser draws them; Robolectric's draws none.
        for ((web, lines) in webLines.filterKeys { it.isShown }) {
            web.getLocationInWindow(at)
            g.font = web.textMetrics().font
            at[1] = web.top()
            lines.forEachIndexed { i, (line, link) ->
                g.color = if (link) Color(0x0000EE) else Color.BLACK
                g.drawString(line, at[0] + 4, at[1] + 4 + g.fontMetrics.ascent + i * web.textLineHeight())
            }
        }
        g.dispose()
        shot++
        val file = File(outDir, "%02d-%s.png".format(shot, step.replace(Regex("[^A-Za-z0-9]+"), "_").take(40)))
        ImageIO.write(image, "png", file)
        Log.i(TAG, "Screen of ${current?.javaClass?.name}: $file")
        return file
    }

    private fun View.textMetrics() = BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().run { font = font.deriveFont(14 * resources.displayMetrics.scaledDensity); fontMetrics }

    private fun View.textLineHeight() = textMetrics().height + 8

    /** A web view's top in its window: it is never laid out, so it stands under the view before it. */
    private fun View.top(): Int {
        val parent = parent as ViewGroup
        val before = parent.getChildAt(parent.indexOfChild(this) - 1) ?: parent
        return IntArray(2).also(before::getLocationInWindow)[1] + if (before === parent) 0 else before.height
    }

    /** [line] broken at spaces into lines no wider than [width] in [metrics]' font. */
    private fun wrap(line: String, width: Int, metrics: java.awt.FontMetrics): List<String> =
        line.split(' ').fold(listOf<String>()) { lines, word ->
            val last = lines.lastOrNull()
            if (last != null && metrics.stringWidth("$last $word") <= width) lines.dropLast(1) + "$last $word" else lines + word
        }

    companion object {
        private const val TAG = "start"

        /** Starts the app in a runner whose screens go to `target/test-screens/[name]`, runs [block] on it and stops it, whatever happens. */
        fun run(name: String, block: AppRunner.() -> Unit) {
            val runner = AppRunner(File("target/test-screens/$name"))
            try {
                runner.start(null)
                runner.block()
            } finally {
                runner.stop()
            }
        }
    }
}
