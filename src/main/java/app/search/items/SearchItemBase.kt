/*
 * Base type for search list items, each carrying its SearchItemType.
 */
package app.search.items

import com.evsazo.shop.productlist.data.response.SearchItemType

abstract class SearchItemBase(val type: SearchItemType)
