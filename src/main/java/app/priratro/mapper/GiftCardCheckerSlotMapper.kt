/*
 * Assembles gift card checker data from its slot: a header with a required title and an optional
 * subtitle, the button through ButtonMapper, and the required background color through
 * SDUIColorMapper.
 */
package app.priratro.mapper

import app.giftcard.GiftCardCheckerData
import com.evsazo.sdui.client.model.GiftCardCheckerSlot
import evbedor.EvbeDorData

class GiftCardCheckerSlotMapper() {

    fun toGiftCardChecker(slot: GiftCardCheckerSlot): GiftCardCheckerData {
        return GiftCardCheckerData(
            evbeDor = EvbeDorData(
                title = TextMapper.toText(slot.title),
                subtitle = slot.subtitle?.let { TextMapper.toText(it) },
            ),
            buttonState = ButtonMapper.toButton(slot.button),
            colorState = SDUIColorMapper.toColor(slot.backgroundColor),
        )
    }
}
