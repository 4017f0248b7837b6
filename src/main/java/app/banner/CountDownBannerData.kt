/*
 * Carries one countdown banner's content: required title, timer and image URL, plus nullable
 * subtitle, disclaimer, image description and ratio, background color and pricing.
 */
package app.banner

import app.compose.tooling.ColorState
import app.compose.tooling.TextState
import pricing.PricingData

data class CountDownBannerData(
    val title: TextState,
    val subtitle: TextState?,
    val disclaimer: TextState?,
    val countDownTimer: CountDownTimerData,
    val imageUrl: String,
    val imageDescription: String?,
    val imageRatio: Float?,
    val backgroundColor: ColorState?,
    val pricing: PricingData?,
)
