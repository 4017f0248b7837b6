package app.main;

import app.visibility2.VisibilityControl;

import pl0.g_2;

public interface MainComponent extends VisibilityControl {

    /**
     * Implementations must expose a g_2 scope in addition to VisibilityControl.
     */
    g_2 getScope();
}
