package app.navigation9

import android.content.Context
import com.evsazo.shop.main.ui.MainActivity

/**
 * Provides access to [MainActivity] from a [Context].
 */
abstract class MainActivityAccess {

  companion object {
    /**
     * Throws ClassCastException when the context is not a MainActivity.
     */
    fun getMainActivity(context: Context): MainActivity = context as MainActivity
  }
}
