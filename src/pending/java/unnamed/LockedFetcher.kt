/*
 * Runs source.fetch() while holding a permit of lock, limiting concurrent fetches; cancelling the
 * caller interrupts the blocked thread.
 */
package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class LockedFetcher(
    val source: DataSource,
    val sink: Loader,
    val lock: Semaphore,
    val fallback: Any
) {
    suspend fun fetchLocked(): Any? {
        val self = this
        return self.lock.withPermit {
            runInterruptible { self.source.fetch() }
        }
    }
}
