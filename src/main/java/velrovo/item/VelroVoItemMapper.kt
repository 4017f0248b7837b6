package velrovo.item

import app.velrovo.VelroVo
import velrovo.VelroVoData

class VelroVoItemMapper {

  /**
   * Copies each VelroVo field one-to-one into VelroVoData; no field is transformed or
   * defaulted.
   */
  fun toVelroVoItemModel(velroVo: VelroVo): VelroVoItemModel =
    VelroVoItemModel(
      velroVoData = VelroVoData(
        title = velroVo.title,
        subtitle = velroVo.subtitle,
        disclaimer = velroVo.disclaimer,
        imageUrl = velroVo.imageUrl,
        promoCode = velroVo.promoCode,
        url = velroVo.url,
        m2Id = velroVo.m2Id,
        m2HookId = velroVo.m2HookId,
      ),
    )
}
