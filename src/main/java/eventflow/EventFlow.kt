package eventflow

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's event stream as the filter sheet has it injected. The sheet reads no member of it,
 * so it has none.
 */
@Singleton
class EventFlow @Inject constructor()
