package design

import resources.IconResources

/** The toolbar looks the screens bind their toolbars to: the navigation icon each shows. */
object ToolbarResources {
    /** The default toolbar: a back arrow. */
    @JvmField val defaultToolbar = IconResources.backIcon
}
