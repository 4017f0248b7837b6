package maininjection;

import com.evsazo.shop.main.ui.MainActivity;

/** Fills a MainActivity's injected fields; the activity component implements it. */
public interface MainActivity_GeneratedInjector {
  void inject(MainActivity mainActivity);
}
