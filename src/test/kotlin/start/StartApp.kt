package start

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start command (README): `mvn -q test -Dtest=StartApp -Dstart.args="[intent or link] [step]..."`.
 * The first argument is an intent target when it is a link (`scheme://...`, `intent://...#Intent;...;end` too), an action intent
 * (`intent:ACTION?KEY=VALUE&...`, its extras strings) or an activity class name; the others are steps (tap:TEXT, tapAt:X,Y, type:TEXT, submit, scroll:TEXT, back, wait:MILLIS, put:PATH, login:PASSWORD, allow, scan:CODE, restart,
 * screen:QUALIFIERS); arguments are separated by
 * `|` when a text holds spaces. Screens go to `-Dstart.out` (default target/start).
 * The app is created when AppRunner first asks for it, after the backend address is set.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@org.robolectric.annotation.Config(shadows = [DownloadService::class])
class StartApp {
    @Test
    fun start() {
        val raw = System.getProperty("start.args").orEmpty().trim()
        val args = if (raw.isEmpty()) emptyList() else raw.split(if ('|' in raw) "|" else " ").map { if (it.trimStart().startsWith("type:")) it.trimStart() else it.trim() }.filter { it.isNotEmpty() }
        val target = args.firstOrNull()?.takeIf { it.startsWith("intent:") || it.contains("://") || (it.contains('.') && ':' !in it) }
        val runner = AppRunner(File(System.getProperty("start.out") ?: "target/start"))
        try {
            runner.start(target)
            args.drop(if (target != null) 1 else 0).forEach(runner::step)
        } finally {
            runner.stop()
        }
    }
}
