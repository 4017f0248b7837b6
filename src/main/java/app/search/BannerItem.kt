package app.search

/**
 * One entry of a product list page: a product, a banner, a recommendation row, quick filters, a
 * spelling correction, ...
 */
interface BannerItem
