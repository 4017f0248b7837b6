package basket.button;

import kotlinx.coroutines.flow.Flow;

public interface StateHolder {
    /**
     * Exposes the state only; nothing here lets callers replace it.
     */
    public Flow getState();
}
