package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The two catalogue requests CatalogCoroutine id 14 starts together with async: kind 0 every film
 * of the server, kind 1 every series.
 */
class ApiCall(private val api: Repository, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (kind == 0) api.getMovies(null) else api.getSeries(null)
}
