/*
 * Converts a list-price dialog's title and markdown description into a markdown UI model.
 */
package productlist.mapping

import app.markdown.MarkdownUIModel
import app.product.pricing.ProductPricing

fun ProductPricing.ListPrice.Dialog.toFilterItem(): MarkdownUIModel {
    return MarkdownUIModel(title, markdownDescription)
}
