package toolbar

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/** Gives a fragment's [toolbar] the look [toolbarStyle] names (its navigation icon). */
fun bindToolbar(toolbar: Toolbar, @DrawableRes toolbarStyle: Int, fragment: Fragment) {
    toolbar.setupNavigationIcon(toolbarStyle, fragment)
}

/** Shows [icon] as the toolbar's navigation icon, drawn in the fragment's theme. */
fun Toolbar.setupNavigationIcon(@DrawableRes icon: Int, fragment: Fragment) {
    navigationIcon = fragment.requireContext().getDrawable(icon)
}
