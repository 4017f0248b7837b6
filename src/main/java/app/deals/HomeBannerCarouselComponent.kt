/*
 * Models a home-screen banner carousel in which every banner in the list shares one form factor.
 */
package app.deals

data class HomeBannerCarouselComponent(
    val banners: List<Banner2>,
    val formFactor: FormFactor,
) : HomeComponent() {

    enum class FormFactor {
        LARGE, SMALL
    }

    /**
     * One slide, where promoCode, m2Id and m2HookId may be null.
     */
    data class Banner2(
        val text: String,
        val textColor: String,
        val imageUrl: String,
        val url: String,
        val promoCode: String?,
        val m2Id: String?,
        val m2HookId: String?,
    )
}
