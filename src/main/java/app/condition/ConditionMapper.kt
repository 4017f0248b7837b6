package app.condition

import com.evsazo.shop.product.detail.data.title.ConditionComponentResponse

/** The product's condition (new, used, ...) as the title block shows it; null when not given. */
class ConditionMapper {
    fun map(response: ConditionComponentResponse?): Condition? =
        response?.let { Condition(title = it.title, description = it.description) }
}
