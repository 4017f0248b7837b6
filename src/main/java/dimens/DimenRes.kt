package dimens

import app.resources.R

/**
 * The app's dimension resources by name.
 */
object DimenRes {
    @JvmField val searchBarElevation = R.dimen.searchBarElevation
}
