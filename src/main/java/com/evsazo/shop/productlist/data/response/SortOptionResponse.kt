/*
 * Describes one sort choice by id and title, with an applied flag and optional subtitle.
 */
package com.evsazo.shop.productlist.data.response

data class SortOptionResponse(
    val id: String,
    val title: String,
    val subtitle: String?,
    val applied: Boolean
)
