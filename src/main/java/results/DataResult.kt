package results

import productdetail.ProductDetailError

/**
 * A loaded page's data or the error that kept it from loading.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()

    data class Failure(val error: ProductDetailError) : DataResult<Nothing>()

    fun dataOrNull(): T? = (this as? Success)?.data
}
