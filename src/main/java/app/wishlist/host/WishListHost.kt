/*
 * Wraps screen content in a host that watches the request held by WishListHostState, asks the
 * MutationHandler to load it and then either opens a list-picker sheet or reports an
 * OperationResult back through the request's callback. Picking a list in the sheet runs mutate in
 * a coroutine and reports its message the same way, while the create dialog's CreateResult is
 * converted and reported too. The remaining functions map results to localized messages, snackbar
 * feedback types and the create-dialog model.
 */
package app.wishlist.host

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import app.productselection.ProductSelection
import app.productselection.CreateResult
import app.productselection.WishListCreateDialog
import app.resources.R
import app.ui.components.FeedbackType
import shop.compose.material.ShopScaffoldState
import kotlinx.coroutines.launch

/**
 * Static local with a null default, so any code outside a WishListHost reads null instead of
 * failing.
 */
val LocalWishListHostState: ProvidableCompositionLocal<WishListHostState?> =
   staticCompositionLocalOf<WishListHostState?> { null }

/**
 * Host composable that manages the wish list bottom sheet flow.
 *
 * Wraps [content], loads a [WishListEvent] for the current request of [wishListHostState],
 * and renders the bottom sheet overlay when needed.
 * Also shows [WishListCreateDialog] when the sheet asks for it.
 *
 * When [LocalInspectionMode] is true, uses [DefaultMutationHandler] instead of [WishListHostViewModel].
 */
@Composable
fun WishListHost(
   modifier: Modifier = Modifier,
   wishListHostState: WishListHostState = rememberWishListHostState(),
   mutationHandler: MutationHandler =
      if (LocalInspectionMode.current) DefaultMutationHandler() else hiltViewModel<WishListHostViewModel>(),
   content: @Composable () -> Unit,
) {
   val context = LocalContext.current
   val scope = rememberCoroutineScope()

   // Holds the loaded sheet event; null means no sheet is drawn.
   var showBottomSheet by remember { mutableStateOf<WishListEvent.ShowBottomSheet?>(null) }
   var showCreateList by remember { mutableStateOf(false) }

   // Reading the request during composition lets a null request clear the sheet in the same pass,
   // before any effect runs.
   val request = wishListHostState.request

   // clear bottom sheet when host data is removed
   if (request == null) showBottomSheet = null

   // Restarts whenever request changes, cancelling an unfinished load for the old request; a null
   // request needs no load because clearing happens above.
   LaunchedEffect(request) {
      if (request == null) return@LaunchedEffect

      // Handle new wish list request
      when(val event = mutationHandler.load(request)) {

         // show the sheet with the loaded lists
         is WishListEvent.ShowBottomSheet -> showBottomSheet = event

         // set message for display in the UI
         is WishListEvent.ShowResult -> {
            // Results and errors never open the sheet; the outcome goes straight back to the
            // request that asked for it.
            request.setCallback(event.toHostMessage(context))
         }

         // set default message for errors
         is WishListEvent.ShowError -> {
            request.setCallback(createMessage(context))
         }
      }
   }

   // Lets content and nested composables reach the host state, for example to call clear.
   CompositionLocalProvider(LocalWishListHostState provides wishListHostState) {
      Box(modifier = modifier.fillMaxWidth(),
         contentAlignment = Alignment.TopStart,
      ) {

         // Drawn first so the sheet, placed later in the same Box, appears above it.
         content()

         // Show sheet only when requested
         showBottomSheet?.run {
            // Dismissing calls clear, which nulls the request, and that in turn nulls
            // showBottomSheet on the next composition.
            WishListHostSheet(
               wishListData.productId,
               wishLists,
               wishListHostState::clear,
               { showCreateList = true },
               { wishList ->
                  scope.launch {
                     // Runs in the composition's scope, so leaving composition cancels the
                     // mutation and no callback is set.
                     val message = mutationHandler.mutate(wishListData, wishList)
                     wishListData.setCallback(message.toHostMessage(context))
                  }
               }
            )

            // Show the create list dialog when requested
            if(showCreateList) WishListCreateDialog(
               { showCreateList = false },
               { createResult ->
                  showCreateList = false
                  // The dialog is closed first, then its outcome is passed back in the same form
                  // as other results.
                  wishListData.setCallback(createResult.toHostMessageFromResult())
               },
               wishListData.toActionModel())
         }
      }
   }
}

@Composable
fun rememberWishListHostState() = remember { WishListHostState() }

/**
 * One-to-one mapping that keeps the dialog's own message text.
 */
fun CreateResult.toHostMessageFromResult(): OperationResult {
   return when(this) {
      is CreateResult.Failure -> OperationResult.Failure(this.message)
      is CreateResult.Success -> OperationResult.Success(this.message)
   }
}

/**
 * Picks one of four strings by operation and success, e.g. Remove with success false yields the
 * remove-failure text as a Failure.
 */
fun WishListEvent.ShowResult.toHostMessage(context: Context): OperationResult = when(operation) {
   MutationType.Add -> {
      if (success)  OperationResult.Success(context.getString(R.string.cpk_add_list_success))
      else OperationResult.Failure(context.getString(R.string.cpk_add_list_failure))
   }
   MutationType.Remove -> {
      if (success)  OperationResult.Success(context.getString(R.string.cpk_remove_list_success))
      else OperationResult.Failure(context.getString(R.string.cpk_remove_list_failure))
   }
}

/**
 * Every load error gets this same generic Failure text, whatever its cause.
 */
fun createMessage(context: Context) = OperationResult.Failure(context.getString(R.string.common_go_back))

/**
 * Success shows as Confirm feedback and Failure as Error, using the result's message as text.
 */
suspend fun showSnackbar(message: OperationResult, scaffoldState: ShopScaffoldState) {
   scaffoldState.snackbarHostState.showSnackbar(
      message.message,
      when(message) {
         is OperationResult.Success -> FeedbackType.Confirm
         is OperationResult.Failure -> FeedbackType.Error
      }
   )
}

/**
 * Wraps the single productId in a list and passes attributes through for the create dialog.
 */
fun RequestSpec.toActionModel(): ProductSelection.Create = when (this) {
   is ParameterizedRequest -> ProductSelection.Create(
      listOf(productId),
      attributes
   )
}
