package product.specification

/** The manual the product page offers for download, as the manual mapper names it. */
typealias ProductSpecification = Document
