/*
 * The two fixed failure kinds a product detail load can report.
 */
package productdetail

sealed class ProductDetailError {
    data object GenericError : ProductDetailError()
    data object NotAcceptableError : ProductDetailError()
}
