/*
 * Shows a titled dialog with a custom layout. Its header triggers onBack and its list triggers
 * onRetry on the view model, and either choice closes the dialog right after.
 */
package app.settings4

import android.view.View
import androidx.fragment.app.Fragment
import app.settings3.R
import dialogs.AppDialogBuilder
import com.evsazo.shop.settings.overview.SettingsOverviewViewModel

object SettingsOverviewDialog {

    fun show(fragment: Fragment, viewModel: SettingsOverviewViewModel) {
        val dialog = AppDialogBuilder(fragment.requireContext())
            .setTitle(R.string.navigation4_error)
            .setView(R.layout.route5_fragment_layout)
            .show()

        // With the safe call, a layout lacking this view simply gets no click handling.
        dialog.findViewById<View>(R.id.route5_header)?.setOnClickListener {
            viewModel.onBack()
            dialog.dismiss()
        }

        dialog.findViewById<View>(R.id.route5_list)?.setOnClickListener {
            viewModel.onRetry()
            dialog.dismiss()
        }
    }
}
