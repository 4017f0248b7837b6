package productlist.mapping

import app.markdown.MarkdownUiModel
import app.product.pricing.ProductPricing

/**
 * Builds the markdown model from only the dialog's title and markdown description.
 */
fun ProductPricing.ListPrice.Dialog2.toFilterItem(): MarkdownUiModel {
    return MarkdownUiModel(title, markdownDescription)
}
