/*
 * Picks the animation resource id for a server animation; both the DEFAULT and BOL_LOGO_ROCKET
 * variants resolve to the rocket animation.
 */
package app.priratro.mapper

import animations.AnimationIds
import com.evsazo.sdui.client.model.Animation

object AnimationMapper {

    fun mapVariant(data: Animation): Int = when (data.variant) {
        Animation.Variant.DEFAULT -> AnimationIds.ROCKET_ANIMATION
        Animation.Variant.BOL_LOGO_ROCKET -> AnimationIds.ROCKET_ANIMATION
    }

}
