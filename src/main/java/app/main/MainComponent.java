package app.main;

import app.visibility2.VisibilityControl;

import kotlinx.coroutines.flow.Flow;

public interface MainComponent extends VisibilityControl {

    /**
     * Implementations must expose a Flow scope in addition to VisibilityControl.
     */
    Flow getScope();
}
