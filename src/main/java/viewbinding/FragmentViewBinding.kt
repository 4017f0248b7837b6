package viewbinding

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import lifecycle.events.ViewBindingLazy

/**
 * The fragment's view binding, inflated on first use and dropped when its view is destroyed;
 * [onClear] gets the binding just before it is dropped.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    inflate: (LayoutInflater) -> T,
    onClear: ((T) -> Unit)? = null,
): Lazy<T> = ViewBindingLazy({ requireContext() }, { viewLifecycleOwner }, inflate, onClear)
