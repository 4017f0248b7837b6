package app.priratro.mapper

import app.footer.FooterData
import com.evsazo.sdui.client.model.FooterSlot

class FooterSlotMapper {

    /**
     * Every part is required, so there is no null handling. The animation goes through
     * AnimationMapper.mapVariant.
     */
    fun toFooter(slot: FooterSlot): FooterData {
        val data = slot
        return FooterData(
            message = TextMapper.toText(data.title),
            subMessage = TextMapper.toText(data.subtitle),
            footerAction = ButtonMapper.toButton(data.button),
            footerAnimation = AnimationMapper.mapVariant(data.animation)
        )
    }
}
