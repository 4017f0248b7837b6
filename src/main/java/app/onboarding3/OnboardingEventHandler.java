/*
 * Single-method callback that receives a StartupContext to act on.
 */
package app.onboarding3;

import app.startup.StartupContext;

public interface OnboardingEventHandler {

    void handle(StartupContext context);
}
