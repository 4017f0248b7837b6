/*
 * Implements ReviewIntentFactory by returning an explicit Intent for MainActivity, with no extras
 * or flags.
 */
package navigation3

import android.content.Context
import android.content.Intent
import app.reviews.write.ReviewIntentFactory
import com.evsazo.shop.main.ui.MainActivity

internal class MainActivityIntentFactory : ReviewIntentFactory {

    override fun createIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }
}
