/*
 * Builds a stream URL for a movie or a series episode from the view model's account and hands it
 * to CachePreloader.preload. Nothing happens when skip is set or no account exists.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import kotlin.Unit

/** Pré-carrega o vídeo de um filme (modo 0) ou do episódio selecionado de uma série (outro modo), salvo se [skip] estiver ligado. */
class MediaDownloadTask(
        private val skip: Boolean,
        private val source: HomeViewModel,
        private val applicationContext: Context,
        private val item: Any?,
        private val mode: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val viewModel = source
            if (skip) return
            when (mode) {
                0 -> {
                    viewModel.account?.let {
                        // Mode 0 requires item to be a VodItem; any other type throws
                        // ClassCastException here.
                        val movie = item as VodItem
                        // The URL has the form baseUrl/movie/username/password/id.ext. Both
                        // credentials pass through Repository.encode, and ext defaults to mp4.
                        val entry = ChannelEntry(
                            name = movie.name,
                            url = "${it.baseUrl as String}/movie/${Repository.encode(it.username as String)}/${Repository.encode(it.password as String)}/${movie.id}.${movie.ext ?: "mp4"}"
                        )
                        CachePreloader.preload(applicationContext, entry, 700)
                    }
                }
                else -> {
                    // Other modes expect a MutableState holding an Episode; a null episode ends
                    // the task before the account is read.
                    val episode = (item as MutableState<*>).value as Episode? ?: return
                    viewModel.account?.let {
                        val entry = ChannelEntry(
                            name = episode.title,
                            url = "${it.baseUrl as String}/series/${Repository.encode(it.username as String)}/${Repository.encode(it.password as String)}/${episode.id}.${episode.extension ?: "mp4"}"
                        )
                        CachePreloader.preload(applicationContext, entry, 700)
                    }
                }
            }
        }
    }
