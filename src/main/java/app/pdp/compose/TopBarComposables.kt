/*
 * Previews the top bar inside an otherwise empty Scaffold, using empty callbacks.
 */
package app.pdp.compose

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evsazo.shop.pdp.PageState.TopBarState

@Preview
@Composable
private fun TopBarPreview() {
    // Both productId and onShareClick are set, so the preview shows the share and product action
    // icons next to the back button.
    Scaffold(
        topBar = {
            TopBar(
                state = TopBarState(
                    onBackClick = {},
                    productId = "9200000106621034", // Used as dummy for Preview
                    onShareClick = {}
                )
            )
        }
    ) {
    }
}
