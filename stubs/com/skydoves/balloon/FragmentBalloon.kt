// Stand-in for com.skydoves.balloon's fragment delegate (balloon AAR): the balloon its factory
// builds, made on first use and tied to the fragment's view.
package com.skydoves.balloon

import androidx.fragment.app.Fragment

inline fun <reified T : Balloon.Factory> Fragment.balloon(): Lazy<Balloon> = lazy(LazyThreadSafetyMode.NONE) {
    val factory = T::class.java.getDeclaredConstructor().newInstance()
    factory.create(requireActivity(), if (view != null) viewLifecycleOwner else this)
}
