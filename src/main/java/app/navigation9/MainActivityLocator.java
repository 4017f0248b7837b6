package app.navigation9;

import android.content.Context;
import com.evsazo.shop.main.ui.MainActivity;

public abstract class MainActivityLocator implements ch0.d_2 {

    public static MainActivity getMainActivity(Context context) {

        // Throws ClassCastException if the result is not a MainActivity.
        return (MainActivity) ch0.c_2.d(MainActivityAccess.Companion.provideMainActivity(context));

    }
}
