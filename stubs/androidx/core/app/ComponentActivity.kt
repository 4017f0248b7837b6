// Stand-in for androidx.core.app.ComponentActivity (androidx.core:core, an AAR): the base of
// androidx.activity.ComponentActivity, here the platform Activity itself.
package androidx.core.app

open class ComponentActivity : android.app.Activity()
