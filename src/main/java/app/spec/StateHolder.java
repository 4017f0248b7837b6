package app.spec;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Exposes a single state object of type SharedFlow.
 */
public interface StateHolder {
    SharedFlow getState();
}
