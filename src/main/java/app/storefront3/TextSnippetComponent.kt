/*
 * Storefront component carrying an EvbeDor and a block of HTML content.
 */
package app.storefront3

import talreria.EvbeDor

data class TextSnippetComponent(
  val evbeDor: EvbeDor,
  val htmlContent: String,
) : StorefrontComponent()
