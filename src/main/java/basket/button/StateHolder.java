/*
 * Single-method contract that exposes a g_2 through getState.
 */
package basket.button;

import pl0.g_2;

public interface StateHolder {
    public g_2 getState();
}
