package bottomsheet

import android.content.Context
import app.tooling.findActivity
import country.BottomSheetUi

/**
 * Shows [sheet] on the fragment manager of the activity that [context] (a fragment's wrapped
 * context, too) belongs to.
 */
fun showBottomSheet(context: Context, sheet: BottomSheetUi) {
    sheet.create().show(context.findActivity()!!.supportFragmentManager, sheet.tag)
}
