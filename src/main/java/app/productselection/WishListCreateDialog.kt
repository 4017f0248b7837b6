/*
 * Shows a dialog that collects a wish-list name and turns the creation outcome into a CreateResult
 * with a message for the user. When confirm is pressed, the stateful overload launches the view
 * model's createWishList in a coroutine. It then maps the returned Result through
 * createSuccessResult or createFailureResult before calling onResult. The stateless overload holds
 * only the typed name and hands it to onCreate unchanged.
 */
package app.productselection

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import buttons.TextButton
import com.evsazo.shop.wishlist.domain.exception.InvalidNameException
import com.evsazo.shop.wishlist.domain.exception.MaximumWishListsReachedException
import dialog.AlertDialog
import dialog.DialogDefaults as DialogDimensions
import kotlinx.coroutines.launch
import resources.StringRes
import app.ui.components.UniverseOutlinedTextField
import app.theme.AppTheme

@Composable
fun WishListCreateDialog(
    onDismissRequest: () -> Unit,
    onResult: (CreateResult) -> Unit,
    createAction: ProductSelection,
    viewModel: WishListCreateViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The scope is tied to this composition, so leaving it cancels a pending creation and onResult
    // is then not called.
    val coroutineScope = rememberCoroutineScope()

    WishListCreateDialog(
        onCreate = { wishListName ->
            coroutineScope.launch {
                // On success the Result carries the new wish list id, and hasProductIds picks
                // which confirmation text goes with it.
                viewModel.createWishList(wishListName, createAction).fold(
                    onSuccess = {
                        onResult(createSuccessResult(context, it, createAction.hasProductIds))
                    },
                    onFailure = {
                        onResult(createFailureResult(context, it))
                    },
                )
            }
        },
        onDismissRequest = onDismissRequest,
    )
}

@Composable
fun WishListCreateDialog(
    onCreate: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Kept across recompositions only, so the name starts empty and is lost once the dialog leaves
    // composition.
    val nameState = remember { mutableStateOf(TextFieldValue("")) }
    AlertDialog(
        buttons = {
            TextButton(
                text = stringResource(StringRes.cancel),
                onClick = onDismissRequest,
                color = AppTheme.colors.error,
            )
            TextButton(
                text = stringResource(StringRes.wishListCreateConfirm),
                onClick = { onCreate(nameState.value.text) },
            )
        },
        onDismissRequest = onDismissRequest,
        title = stringResource(StringRes.wishListCreateTitle),
        text = {
            val name = nameState.value
            UniverseOutlinedTextField(
                value = name,
                onValueChange = { nameState.value = it },
                modifier = Modifier
                    .padding(horizontal = DialogDimensions.horizontalPadding),
                label = stringResource(StringRes.wishListNameLabel),
                singleLine = true,
            )
        },
    )
}

/**
 * Only the maximum-lists exception supplies its own localized text; an invalid name gets a fixed
 * resource and any other throwable falls back to the generic error text.
 */
fun createFailureResult(context: Context, throwable: Throwable): CreateResult.Failure {
    val message = when (throwable) {
        is MaximumWishListsReachedException -> {
            throwable.localizedString
        }
        is InvalidNameException -> {
            context.getString(StringRes.wishListNameInvalid)
        }
        else -> {
            context.getString(StringRes.genericError)
        }
    }
    return CreateResult.Failure(
        message = message,
    )
}

/**
 * The id passes through unchanged; only the message depends on whether the selection carried
 * product ids.
 */
fun createSuccessResult(context: Context, wishListId: String, hasProductIds: Boolean): CreateResult.Success {
    val message = if (hasProductIds) {
        context.getString(StringRes.wishListCreatedWithProducts)
    } else {
        context.getString(StringRes.wishListCreated)
    }
    return CreateResult.Success(
        wishListId = wishListId,
        message = message,
    )
}
