// Stand-in for Compose's Android composition locals (androidx.compose.ui:ui-android, an AAR; Compose
// desktop has none): the Context, Configuration and View a ComposeView hosts its content in.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalConfiguration = compositionLocalOf<Configuration> { error("CompositionLocal LocalConfiguration not present") }

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }

/** The lifecycle owner of the composition, the same local as androidx.lifecycle.compose's. */
@Deprecated("Moved to lifecycle-runtime-compose", ReplaceWith("LocalLifecycleOwner", "androidx.lifecycle.compose.LocalLifecycleOwner"))
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner>
    get() = androidx.lifecycle.compose.LocalLifecycleOwner
