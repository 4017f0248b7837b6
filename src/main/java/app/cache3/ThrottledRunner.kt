package app.cache3

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Runs suspendable blocks one after another, in the order in which they were submitted.
 */
class ThrottledRunner {

  private var ticketSource = AtomicLong(0)
  private var currentTicket = AtomicLong(0)

  @Volatile
  private var activeJob: Job? = null

  /**
   * Executes [block] once all executions submitted before it have completed, and returns its result.
   *
   * @param block Suspendable work to execute.
   */
  suspend fun <T> runLatest(block: suspend () -> T): T {
    // Tickets follow call order. A block runs only once currentTicket, the count of finished
    // blocks, equals its ticket.
    val ticket = ticketSource.getAndIncrement()
    return coroutineScope {
      // Wait until every earlier ticket has finished.
      try {
        awaitTurn(ticket)
      } catch (e: CancellationException) {
        // A cancelled waiter still takes its turn in order and marks its ticket finished.
        withContext(NonCancellable) { awaitTurn(ticket) }
        currentTicket.incrementAndGet()
        throw e
      }

      val job = async { block() }
      activeJob = job
      // Advancing on any completion, including failure or cancellation, lets the next ticket
      // proceed.
      job.invokeOnCompletion { _ -> currentTicket.incrementAndGet() }
      job.await()
    }
  }

  private suspend fun awaitTurn(ticket: Long) {
    while (currentTicket.get() != ticket) {
      activeJob?.join()
      if (currentTicket.get() != ticket) {
        yield()
      }
    }
  }
}
