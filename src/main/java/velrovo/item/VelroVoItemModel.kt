package velrovo.item

import app.product.list.AdBannerDisplayable
import velrovo.VelroVoData

/**
 * Wraps VelroVoData so it can be listed as an AdBannerDisplayable.
 */
data class VelroVoItemModel(
  val velroVoData: VelroVoData,
) : AdBannerDisplayable
