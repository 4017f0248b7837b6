package choicedialogs

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds the app's single-choice dialogs: a title, a list of options with one checked, and a
 * cancel button.
 */
class ChoiceDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context)
