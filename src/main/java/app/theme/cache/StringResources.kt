package app.theme.cache

import resources.R

/** String resource ids read by the product page's composables. */
object StringResources {
    @JvmField val translationDisclaimer = R.string.translationDisclaimer
}
