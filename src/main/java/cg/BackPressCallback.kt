package cg

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Takes the back press while the owner's view lives: the owner's back stack entry is popped. The
 * callback goes with the owner's view.
 */
class BackPressCallback(private val owner: BackPressOwner) : OnBackPressedCallback(true) {

    init {
        owner.fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) remove()
        })
    }

    override fun handleOnBackPressed() {
        val fragmentManager = owner.fragment.parentFragmentManager
        if (!fragmentManager.isStateSaved) fragmentManager.popBackStack()
    }
}
