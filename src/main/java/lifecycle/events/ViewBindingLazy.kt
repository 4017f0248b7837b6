/*
 * Lazily inflates a view binding on first read and ties its lifetime to an owner's lifecycle. The
 * first read inflates it with an inflater from the supplied context, caches the binding and
 * registers as an observer. On destroy it unregisters, hands the binding to the optional callback
 * and clears the cache, so a later read inflates anew.
 */
package lifecycle.events

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.Lazy
import androidx.viewbinding.ViewBinding

/**
 * Allows delegation of view binding lifecycles to the lifecycle of the
 * [androidx.lifecycle.LifecycleOwner] instance that was provided
 */
internal class ViewBindingLazy<T : ViewBinding>(
  private val contextProducer: () -> Context,
  private val ownerProducer: () -> LifecycleOwner,
  private val viewBindingProducer: (LayoutInflater) -> T,
  private val onDestroyBinding: ((T) -> Unit)? = null
) : Lazy<T>, DefaultLifecycleObserver {
  private var binding: T? = null

  override fun isInitialized(): Boolean = binding != null

  private fun inflateBinding(): T {
    val layoutInflater = LayoutInflater.from(contextProducer())
    val value = viewBindingProducer(layoutInflater)
    binding = value
    ownerProducer().lifecycle.addObserver(this)
    return value
  }

  override val value: T get() {
    return binding ?: run {
      // Only the DESTROYED state, which ranks below INITIALIZED, fails this check.
      check(ownerProducer().lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
        "Should not attempt to get bindings when the view is not yet initialized or " +
          "is destroyed."
      }
      return inflateBinding()
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    this.ownerProducer().lifecycle.removeObserver(this)
    this.onDestroyBinding?.invoke(this.binding!!)
    this.binding = null
  }
}
