/*
 * An extension maps a JaldaVexSlot to JaldaVexData, copying texts, image and optional brand logo
 * fields and reducing two enums to two-way choices.
 */
package app.priratro.mapper

import app.selvanex.JaldaVexData
import com.evsazo.sdui.client.model.JaldaVexSlot

/**
 * Only HORIZONTAL and CONTAINED are matched; any other axis or variant becomes VERTICAL or
 * UNCONTAINED.
 */
fun JaldaVexSlot.toJaldaVex(): JaldaVexData = JaldaVexData(
    title = title?.let { TextMapper.toText(it) },
    subtitle = subtitle?.let { TextMapper.toText(it) },
    imageUrl = image.url,
    imageAspectRatio = image.ratio,
    brandLogoUrl = brandLogo?.url,
    brandLogoAspectRatio = brandLogo?.ratio,
    backgroundColor = SDUIColorMapper.toColor(backgroundColor),
    brandLogoAxis = if (brandLogoAxis == JaldaVexSlot.Axis.HORIZONTAL)
        JaldaVexData.BrandLogoAxis.HORIZONTAL
    else
        JaldaVexData.BrandLogoAxis.VERTICAL,
    bannerVariant = if (variant == JaldaVexSlot.Variant.CONTAINED)
        JaldaVexData.BannerVariant.CONTAINED
    else
        JaldaVexData.BannerVariant.UNCONTAINED,
)
