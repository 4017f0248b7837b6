package cyreren

import com.evsazo.shop.cms.evbedor.data.EvbeDorResponse
import talreria.EvbeDor

/** Converts a [EvbeDorResponse] into a [EvbeDor] UI model; a blank subtitle becomes null. */
fun EvbeDorResponse.toHeaderModel(): EvbeDor {
    // Whitespace-only subtitles also become null; the title is passed through unchanged.
    return EvbeDor(
        title = title,
        subtitle = subtitle?.takeIf { it.isNotBlank() }
    )
}
