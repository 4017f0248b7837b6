package illustrations

import resources.R

/** The illustrations the wish-list sheets show, as drawable ids. */
object IllustrationRes {
    /** Sharing a wish list failed. */
    @JvmField val shareError = R.drawable.empty_illustration
}
