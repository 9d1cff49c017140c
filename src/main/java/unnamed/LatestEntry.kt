package unnamed

import kotlinx.coroutines.Job

/** The call CatalogCoroutine id 24 holds while it runs: its job (cancelled by the next call) and its value. */
class LatestEntry(val job: Job, val value: Any?)
