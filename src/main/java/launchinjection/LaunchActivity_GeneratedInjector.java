package launchinjection;

import com.evsazo.shop.launch.ui.LaunchActivity;

/** Fills a LaunchActivity's injected fields; the activity component implements it. */
public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
