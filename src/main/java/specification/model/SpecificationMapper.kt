/*
 * Maps a specification response to Specification, with a null id when m2 is absent.
 */
package specification.model

import com.evsazo.shop.product.detail.data.specification.SpecificationComponentResponse

fun SpecificationComponentResponse.toSpecification() = Specification(summary, title, m2?.id)
