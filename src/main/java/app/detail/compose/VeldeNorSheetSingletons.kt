/*
 * Holds three fixed composable lambdas that each call invokeSheetState with one LookUiState
 * (success with sample data, error, or loading) and do-nothing callbacks, so the sheet can be
 * rendered in each state without real data.
 */
package app.detail.compose

import androidx.compose.runtime.Composable
import lookdata.VeldeNor
import lookdata.LookImage
import lookdata.ProductDetails
import veldenor.LookUiState

/* ComposableSingletons$VeldeNorSheetKt */
object VeldeNorSheetSingletons {
  /**
   * Builds a VeldeNor with one image, no user details and ten products, then wraps it in
   * SuccessState.
   */
  val lambda1: @Composable () -> Unit = {
          val image = LookImage( url="url", description=null)

          val list = (0..9).map {
            // The index from 0..9 is ignored, so all ten products share the same id, name and
            // prices.
            ProductDetails(
                id="id",
                name="Acme Interior - Boekenkast- Boekenrek - knkast - Industrieel",
                imageUrl="imageUrl",
                price=ProductDetails.Price(
                    total="99,99",
                    comparison=ProductDetails.Comparison(
                        amount="89,99",
                        description="Was"))) }

          val look = VeldeNor( title="title", image=image, userDetails=null, products=list)
          val result =LookUiState.SuccessState(
              look)
          invokeSheetState(
            state=result,
            addLookToFavourites= {

            },
              onRetryClick = {

              },
              onFavouriteClick = { _, _ ->

              })
        }

  /**
   * Passes the ErrorState object; onRetryClick is empty, so a retry does nothing here.
   */
  val lambda2: @Composable () -> Unit = {
            invokeSheetState(
                state=LookUiState.ErrorState,
                addLookToFavourites= {  },
                onRetryClick = {},
                onFavouriteClick = { _, _ ->

                })
          }

  /**
   * Same as lambda2 but with LoadingState, and no look data is built.
   */
  val lambda3: @Composable () -> Unit = {
            invokeSheetState(
                state=LookUiState.LoadingState,
                addLookToFavourites= {  },
                onRetryClick = {},
                onFavouriteClick = { _, _ ->

                })
          }
}
