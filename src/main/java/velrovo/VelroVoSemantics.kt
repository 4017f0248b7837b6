package velrovo

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Semantics keys that tell tests a banner's promo code and image address. */
object VelroVoSemantics {
    val PromoCode = SemanticsPropertyKey<String?>("PromoCode")
    val ImageUrl = SemanticsPropertyKey<String>("ImageUrl")
}
