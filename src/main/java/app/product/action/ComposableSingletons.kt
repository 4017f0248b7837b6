/*
 * Holds composable lambdas as singletons: an empty column body, a product action bottom sheet with
 * two preview actions whose clicks do nothing, and that sheet inside a Surface.
 */
package app.product.action

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.product.pricing.ProductAction
import drawables.R as DrawableR
import strings.R

object ComposableSingletons {
	val lambda1: @Composable ColumnScope.() -> Unit = {}

	@get:JvmName(name = "getLambda-2")
	val lambda2: @Composable () -> Unit = {
		renderProductActionBottomSheet(
			productActions = listOf(
				ProductAction(
					R.string.preview_action_first,
					DrawableR.drawable.preview_action_first_icon,
					onClick = {},
				),
				ProductAction(
					R.string.preview_action_second,
					DrawableR.drawable.preview_action_second_icon,
					onClick = {},
				)
			),
			onExpandMenu = {},
		)
	}

	/**
	 * Reads lambda2, which is declared above, so it is already set when this initializer runs.
	 */
	@get:JvmName(name = "getLambda-3")
	val lambda3: @Composable () -> Unit = {
		Surface(content = lambda2)
	}
}
