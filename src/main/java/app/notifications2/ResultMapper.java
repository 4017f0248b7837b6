package app.notifications2;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.Flow;

/**
 * Turns the given flow into a Flow; implementations decide how.
 */
public interface ResultMapper {

    Flow map(SharedFlow flow);
}
