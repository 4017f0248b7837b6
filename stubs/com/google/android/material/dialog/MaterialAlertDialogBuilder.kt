// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder (Material Components,
// an AAR): AppCompat's alert dialog builder with an optional theme.
package com.google.android.material.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

open class MaterialAlertDialogBuilder @JvmOverloads constructor(context: Context, overrideThemeResId: Int = 0) :
    AlertDialog.Builder(context, overrideThemeResId)
