package productdetail

/**
 * Sealed, so matches over these two error cases stay exhaustive.
 */
internal sealed class ProductDetailError {
    data object GenericError : ProductDetailError()
    data object NotAcceptable : ProductDetailError()
}
