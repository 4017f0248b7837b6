/*
 * Reads the page variant string from a `SavedStateHandle`, throwing `IllegalArgumentException`
 * when it is absent.
 */
package app.home2

import androidx.lifecycle.SavedStateHandle

object PageVariantArgs {

    fun readPageVariant(savedStateHandle: SavedStateHandle): String {
        return requireNotNull(savedStateHandle.get<String>("PAGE_VARIANT_VIEW_MODEL_ARG")) {
            "PageVariant arguments should not be null"
        }
    }
}
