package dsa.ui

/** The advertising-transparency ("DSA") button a sponsored block shows and what its sheet tells. */
sealed class DsaButtonData {
    /** The button on a banner's image. */
    data class BannerImage(
        val title: String,
        val privacyPolicyTitle: String,
        val privacyPolicy: String,
        val advertiserInfo: AdvertiserInfo?,
        /** Opens a link tapped in the sheet. */
        val onClick: (String) -> Unit = {},
    ) : DsaButtonData()
}
