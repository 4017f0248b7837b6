/*
 * Lazily builds a Balloon for a fragment by creating the given factory class through reflection.
 * The first successful build is cached, so later reads return the same instance.
 */
package app.delegates

import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.jvm.java
import kotlin.reflect.KClass
import com.skydoves.balloon.Balloon

internal class BalloonLazy(
        private val fragment: Fragment,
        private val factory: KClass<out Balloon.Factory>
) : Lazy<Balloon>, Serializable {

    private var balloon: Balloon? = null

    override val value: Balloon
        get() {
            if (null != balloon) return balloon!!
            // Fails with IllegalArgumentException before any factory is created when the fragment
            // is not attached to a context.
            requireNotNull(fragment.context) { "Balloon can not be initialized. The passed fragment's context is null." }

            // Needs a no-argument constructor on the factory class; otherwise reflection throws
            // here.
            val balloonFactory = factory.java.getDeclaredConstructor().newInstance()
            // The view lifecycle owner is used only when the view exists, because reading
            // viewLifecycleOwner without a view throws; otherwise the fragment's own lifecycle is
            // used.
            val lifecycleOwner = if (null != fragment.view) fragment.viewLifecycleOwner else fragment
            return balloonFactory.create(fragment.requireActivity(), lifecycleOwner)
                    .also { balloon = it }
        }

    override fun isInitialized(): Boolean = balloon != null
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
