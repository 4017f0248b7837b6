/*
 * Presents a Compose bottom sheet for choosing or creating a wish list for one product, and
 * reports the outcome to whoever opened it. Callers use the companion's show extensions, which
 * build the argument Bundle and add the sheet to the caller's childFragmentManager, but only when
 * no sheet with the tag is already there. Inside, the arguments are read back into the view model,
 * which is built through an injected factory. The view model's result LiveData publishes a
 * fragment result and closes the sheet, while its error LiveData shows errors. The caller decodes
 * that result with resultFrom.
 */
package com.evsazo.shop.wishlist.ui.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import compat.getMap
import compat.putMap
import dagger.hilt.android.AndroidEntryPoint
import dialog.InputDialogBuilder
import wishlist.ui.add.WishListAddEvent
import javax.inject.Inject
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.wishlist.selection.WishListSelectionBottomSheet
import resources.StringRes
import app.theme.ThemedContainer

/**
 * Used both as pageType and as the name passed to page-view tracking in onCreate.
 */
private const val PAGE_NAME = "AddWishList"

/**
 * Argument keys that newInstance writes and the property getters read back.
 */
private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"
private const val ARG_CONTEXT_DATA = "ARG_CONTEXT_DATA"
private const val ARG_ACTION = "ARG_ACTION"
private const val ARG_M2_HOOK_ID = "ARG_M2_HOOK_ID"
/**
 * Key of the single entry in the outgoing result bundle; resultFrom reads the same key.
 */
private const val ARG_RESULT = "ARG_RESULT"
private const val REQUEST_ADD_TO_WISHLIST = "REQUEST_ADD_TO_WISHLIST"
/**
 * Tag that showIfAbsent checks and Fragment.dismiss looks up, so one manager holds at most one
 * sheet.
 */
private const val TAG_ADD_TO_WISHLIST = "TAG_ADD_TO_WISHLIST"

@AndroidEntryPoint
class AddWishListFragment : Hilt_AddWishListFragment(), PageInfoProvider {

    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var viewModelFactory: AddWishListViewModel.Factory

    val pageType: String = PAGE_NAME
    val pageVariant: String = "AddWishList"

    /**
     * Null when newInstance was given no hook id, because the key is then never written.
     */
    private val hookId: String? by lazy { arguments?.get(ARG_M2_HOOK_ID) as String? }

    /**
     * create ignores key, modelClass and handle and always builds through viewModelFactory from
     * the argument-backed properties. A missing product id therefore throws at the first access to
     * viewModel.
     */
    private val viewModel: AddWishListViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return viewModelFactory.create(productId, contextData, hookId) as T
            }
        }
    }

    /**
     * Recomputed on each access. It throws when arguments are absent or lack the id.
     */
    private val productId: String
        get() {
            return arguments?.getString(ARG_PRODUCT_ID)
                ?: throw IllegalArgumentException("A current product id is required to add to wish list")
        }

    /**
     * Falls back to an empty map when there are no arguments; each value is cast to String.
     */
    private val contextData: Map<String, String>
        get() = arguments?.getMap(ARG_CONTEXT_DATA, emptyMap())?.mapValues { it.value as String } ?: emptyMap()

    /**
     * When newInstance got a null action, nothing is stored, and the sheet behaves as
     * AddOrRemoveAction.
     */
    private val action: WishListAction
        get() = arguments?.let { BundleCompat.getParcelable(it, ARG_ACTION, WishListAction::class.java) }
            ?: WishListAction.AddOrRemoveAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so tracking is set up once per fragment instance, before any view
        // exists.
        trackFragmentPageViews { pageViewTracker.trackFragment(this, PAGE_NAME) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    WishListSelectionBottomSheet(
                        viewModel = viewModel,
                        onDismissClicked = ::dismiss,
                        onCreateWishListClicked = ::onCreateWishList
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each result is converted to the public enum and sent by its name, then the sheet closes.
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.resultState.observe(viewLifecycleOwner) { result ->
            setFragmentResult(REQUEST_ADD_TO_WISHLIST, bundleOf(ARG_RESULT to result.toResult().name))
            dismiss()
        }

        // Errors are shown but leave the sheet open.
        viewModel.errorState.observe(viewLifecycleOwner) { event ->
            showError(event, requireContext())
        }
    }

    private fun onCreateWishList() {
        InputDialogBuilder(requireContext()).setTitle(StringRes.createWishListTitle)
            .setCancelable(true)
            .setMessage(StringRes.createWishListMessage)
            .setPositiveInputButton(StringRes.createWishListConfirm) { dialog, name ->
                if (name != null) {
                    // The action given at open time decides what a new name does.
                    // AddOrRemoveAction creates a list; MoveAction moves the item from
                    // sourceWishListId into a list with that name. A null name does neither, but
                    // the dialog still closes.
                    when (val it = action) {
                        WishListAction.AddOrRemoveAction -> viewModel.createWishList(name)
                        is WishListAction.MoveAction -> viewModel.moveWishListItem(it.sourceWishListId, name)
                    }
                }
                dialog.dismiss()
            }
            .setNegativeButton(StringRes.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Maps one-to-one onto the public enum. Because the when is exhaustive, a new ResultType needs
     * a branch here.
     */
    private fun AddWishListViewModel.ResultType.toResult(): AddWishListResult {
        return when (this) {
            AddWishListViewModel.ResultType.REMOVED -> AddWishListResult.REMOVED
            AddWishListViewModel.ResultType.ADDED -> AddWishListResult.ADDED
            AddWishListViewModel.ResultType.MOVED -> AddWishListResult.MOVED
        }
    }

    companion object {

        /**
         * Private, so every sheet is created through showIfAbsent.
         */
        private fun newInstance(
            productId: String,
            contextData: Map<String, String?>,
            hookId: String?,
            action: WishListAction?
        ): AddWishListFragment {
            return AddWishListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PRODUCT_ID, productId)
                    action?.let { putParcelable(ARG_ACTION, it) }
                    putMap(ARG_CONTEXT_DATA, contextData)
                    hookId?.let { putString(ARG_M2_HOOK_ID, it) }
                }
            }
        }

        /** Stops delivering the sheet's results to the fragment (the listener listenForAddResult set). */
        fun unregister(fragment: Fragment) = fragment.childFragmentManager.clearFragmentResultListener("REQUEST_ADD_TO_WISHLIST")

        fun Fragment.show(event: WishListAddEvent.ShowBottomSheet) {
            childFragmentManager.showIfAbsent(event.productId, event.contextData, event.hookId, event.action)
        }

        /**
         * Same path as the event overload, but with explicit values and a non-null action.
         */
        fun Fragment.show(productId: String, contextData: Map<String, String>, hookId: String?, action: WishListAction) {
            childFragmentManager.showIfAbsent(productId, contextData, hookId, action)
        }

        private fun FragmentManager.showIfAbsent(
            productId: String, contextData: Map<String, String?>, hookId: String?, action: WishListAction?
        ) {
            // If a sheet is already showing, for example after a double tap, the call does nothing
            // and the new arguments are dropped.
            if (findFragmentByTag(TAG_ADD_TO_WISHLIST) == null) {
                val fragment = newInstance(productId, contextData, hookId, action)
                fragment.show(this@showIfAbsent, TAG_ADD_TO_WISHLIST)
            }
        }

        /**
         * Searches the receiver's childFragmentManager, the same manager show uses, so the sheet
         * is found from the fragment that showed it.
         */
        fun Fragment.dismiss() {
            childFragmentManager.findFragmentByTag(TAG_ADD_TO_WISHLIST)?.let {
                (it as? AddWishListFragment)?.dismiss()
            }
        }

        /**
         * Returns null when the bundle has no result entry. A name outside AddWishListResult makes
         * valueOf throw.
         */
        fun resultFrom(bundle: Bundle): AddWishListResult? {
            return bundle.getString(ARG_RESULT)?.let(AddWishListResult::valueOf)
        }
    }

    /**
     * Constants travel by name, so renaming one changes what resultFrom accepts.
     */
    enum class AddWishListResult {
        ADDED,
        MOVED,
        REMOVED
    }
}
