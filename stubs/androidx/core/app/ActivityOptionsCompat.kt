// Stand-in for androidx.core.app.ActivityOptionsCompat (androidx.core:core, an AAR): the options a
// result launcher may pass on to startActivityForResult.
package androidx.core.app

import android.os.Bundle

open class ActivityOptionsCompat {
    open fun toBundle(): Bundle? = null
}
