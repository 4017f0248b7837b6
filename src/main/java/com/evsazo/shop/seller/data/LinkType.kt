/*
 * Lists three link kinds, URL, TEXT and UNKNOWN, with no attached data.
 */
package com.evsazo.shop.seller.data

enum class LinkType {
    URL, TEXT, UNKNOWN
}
