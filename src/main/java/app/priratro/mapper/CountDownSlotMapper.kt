/*
 * Builds a countdown banner model from a slot's banner: texts, image fields, background color,
 * pricing from the injected PricingMapper, and a timer whose due date is parsed from a string.
 */
package app.priratro.mapper

import app.banner.CountDownBannerData
import app.banner.CountDownTimerData
import app.compose.tooling.TextState
import com.evsazo.sdui.client.model.CountDownSlot
import com.evsazo.sdui.client.model.CountDownTimer
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class CountDownSlotMapper(private val pricingMapper: PricingMapper) {

    private fun toCountDownTimer(timer: CountDownTimer): CountDownTimerData {
        // dueDate must be a full ISO offset date-time, with time and offset; a bare date makes
        // parse throw DateTimeParseException, which is not caught here. Only the date part is
        // kept, so time and offset are dropped.
        val date = LocalDate.parse(timer.dueDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        return CountDownTimerData(
            dueDate = date,
            value = TextState(
                text = timer.dueDate,
                style = timer.style?.let { TextStyleMapper.toTextStyle(it) }
            ),
        )
    }

    fun toCountDownSlot(slot: CountDownSlot): CountDownBannerData {
        val data = slot.banner
        return CountDownBannerData(
            title = TextMapper.toText(data.title),
            subtitle = data.subtitle?.let { TextMapper.toText(it) },
            disclaimer = data.disclaimer?.let { TextMapper.toText(it) },
            countDownTimer = toCountDownTimer(data.countDownTimer),
            imageUrl = data.image.url,
            imageDescription = data.image.contentDescription,
            imageRatio = data.image.ratio,
            backgroundColor = SDUIColorMapper.toColor(data.backgroundColor),
            pricing = pricingMapper.mapPricing(data.pricing),
        )
    }

}
