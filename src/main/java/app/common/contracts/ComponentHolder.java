/*
 * Combines Input and Output and also exposes the current ComponentState.
 */
package app.common.contracts;

import app.common.io.Input;
import app.common.io.Output;

public interface ComponentHolder extends Input, Output {
    ComponentState getState();
}
