/*
 * Chooses the random source at runtime. The platform SDK level is read once by reflection. When it
 * is 34 or higher, or cannot be read, a ThreadLocalRandomSource is returned; otherwise the base
 * class decides.
 */
package app.compat.random

import kotlin.random.Random
import app.platform.BaseRandom
import ui.random.ThreadLocalRandomSource

open class RandomCompat : BaseRandom() {

    private object SdkVersion {
        @JvmField
        val SDK_INT: Int? = try {
            val sdkInt = Class.forName("android.os.Build${'$'}VERSION")
                .getField("SDK_INT").get(null)

            // Only a positive Int counts as a level. Anything else, or a failed lookup, leaves it
            // null, which API treats as new enough.
            if (sdkInt is Int && sdkInt > 0) sdkInt else null
        } catch (e: Throwable) {
            null
        }
    }

    // True when the SDK level is unknown or at least the given version.
    private fun API(version: Int): Boolean {
        val sdkInt = SdkVersion.SDK_INT
        return sdkInt == null || sdkInt >= version
    }

    override fun implementation(): Random {
        return if (API(34)) {
            ThreadLocalRandomSource()
        } else {
            super.implementation()
        }
    }

}
