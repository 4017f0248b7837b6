/*
 * Routes add-to-wishlist fragment results from the child fragment manager, scoped to the given
 * lifecycle owner, into a typed callback.
 */
package com.evsazo.shop.wishlist.ui.add

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

internal fun Fragment.listenForAddResult(
  lifecycleOwner: LifecycleOwner,
  result: (AddWishListFragment.AddWishListResult) -> Unit,
) {
  childFragmentManager.setFragmentResultListener(
    "REQUEST_ADD_TO_WISHLIST",
    lifecycleOwner,
    { requestKey, bundle -> deliverResult(result, requestKey, bundle) }
  )
}

private fun deliverResult(
  result: (AddWishListFragment.AddWishListResult) -> Unit,
  @Suppress("UNUSED_PARAMETER") requestKey: String,
  bundle: Bundle
) {
  // A bundle that resultFrom turns into null is dropped, and the callback is not called.
  AddWishListFragment.resultFrom(bundle)?.let { result.invoke(it) }
}
