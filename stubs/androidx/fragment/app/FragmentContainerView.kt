// Stand-in for androidx.fragment.app.FragmentContainerView (androidx.fragment:fragment, an AAR): the
// frame that a FragmentManager puts fragments' views into. Inflated with android:name (and an id) in an
// activity's layout, it adds that fragment to the activity's FragmentManager, as the library does.
package androidx.fragment.app

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout

class FragmentContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val name = attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? FragmentActivity }
        if (name != null && activity != null && id != NO_ID) {
            val fragment = Class.forName(name, true, context.classLoader).getDeclaredConstructor().newInstance() as Fragment
            activity.supportFragmentManager.beginTransaction().add(id, fragment).commit()
        }
    }
}
