/*
 * Builds footer data from a FooterSlot: title and subtitle through TextMapper, the button through
 * ButtonMapper, and the animation variant through AnimationMapper.
 */
package app.priratro.mapper

import app.footer.FooterData
import com.evsazo.sdui.client.model.FooterSlot

class FooterSlotMapper {

    fun toFooter(slot: FooterSlot): FooterData {
        val data = slot
        return FooterData(
            title = TextMapper.toText(data.title),
            subtitle = TextMapper.toText(data.subtitle),
            action = ButtonMapper.toButton(data.button),
            animationResId = AnimationMapper.mapVariant(data.animation)
        )
    }
}
