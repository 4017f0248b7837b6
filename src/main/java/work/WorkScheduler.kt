package work

import javax.inject.Inject

/**
 * The application's handle on its scheduled background work; the workers are built through the
 * application's WorkManager configuration.
 */
class WorkScheduler @Inject constructor()
