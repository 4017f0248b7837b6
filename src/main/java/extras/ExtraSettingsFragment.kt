package extras

import androidx.fragment.app.Fragment

/**
 * The extra (developer) settings page that the settings screen opens from its version row when
 * extra settings are shown. The app is built with them off, so this page holds nothing.
 */
class ExtraSettingsFragment : Fragment() {
    companion object {
        fun newInstance() = ExtraSettingsFragment()
    }
}
