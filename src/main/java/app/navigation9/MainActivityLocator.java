/*
 * Provides the MainActivity for a Context through MainActivityAccess, applying Dagger's non-null
 * check to the result.
 */
package app.navigation9;

import android.content.Context;
import com.evsazo.shop.main.ui.MainActivity;

public abstract class MainActivityLocator implements dagger.internal.Provider {

    public static MainActivity getMainActivity(Context context) {

        return dagger.internal.Preconditions.checkNotNullFromProvides(MainActivityAccess.Companion.getMainActivity(context));

    }
}
