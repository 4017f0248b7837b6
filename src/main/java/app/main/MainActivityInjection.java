package app.main;

import com.evsazo.shop.main.ui.MainActivity;

/**
 * Single entry point for supplying MainActivity's dependencies.
 */
public interface MainActivityInjection {

    /**
     * Inject MainActivity.
     *
     * @param activity the activity that needs injection.
     */
    void inject(MainActivity activity);
}
