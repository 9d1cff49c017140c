package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import kotlin.Unit
import androidx.compose.runtime.snapshots.SnapshotStateList
import unnamed.UiState.Error
import unnamed.UiState.Idle
import unnamed.UiState.Loaded
import unnamed.UiState.Loading

/**
 * Estado da home e as operações de alto nível sobre canais e catálogos VOD.
 */
class HomeViewModel(
    snapshot: ChannelsSnapshot,
    private val session: Repository?,
    val scope: CoroutineScope,
    private val prefs: SharedPreferences,
) {
    val watchHistory = session?.let { HomeRepository(prefs, it) }

    val channels: List<ChannelEntry> = snapshot.channels

    val tvChannels: List<ChannelEntry> = snapshot.tvChannels

    var onlyTvChannels by mutableStateOf(prefs.getBoolean("onlyTvChannels", false))
        private set

    var searchOpen by mutableStateOf(false)

    var lastQuery: String? = null

    var lastSearch: String? = null

    var dirty: Boolean = false

    val allCategoryNames: List<String> = channels.mapNotNull { it.group }.distinct()

    val tvCategoryNames: List<String> = tvChannels.mapNotNull { it.group }.distinct()

    var channelCutOn by mutableStateOf(prefs.getBoolean("channelCutOn", false))
        private set

    var channelCutFrom by mutableStateOf(prefs.getInt("channelCutFrom", 248).coerceAtLeast(2))
        private set

    // A categoria escolhida pode deixar de existir com o novo corte; nesse caso
    // volta-se a todos os conteúdos.
    fun applyChannelCut(from: Int, on: Boolean) {
        channelCutOn = on
        // maxOf guards small lists, because coerceIn throws when min exceeds max. With 0 or 1
        // channels the range becomes 2..2.
        channelCutFrom = from.coerceIn(2, maxOf(2, channels.size))
        prefs.edit()
            .putBoolean("channelCutOn", channelCutOn)
            .putInt("channelCutFrom", channelCutFrom)
            .apply()
        val category = selectedCategory
        if (category != null && category != "\u0000fav" &&
            category !in categoryNames
        ) {
            selectCategory(null)
        }
    }

    var selectedCategory: String? by mutableStateOf(null)
        private set

    var mediaType by mutableStateOf(MediaType.Movies)

    private var channelCache: Triple<String, List<ChannelEntry>, HashSet<String>?>? = null

    val apiClient = session?.let { StreamRepository(it) }

    // Pré-visualizações de filmes por categoria, repostas a partir de "mp" da cache.
    val pendingCache = mutableStateMapOf<String, UiState<*>>()

    // True while the home page ("Início") is shown in place of the current section.
    var sidebarVisible by mutableStateOf(true)

    var selectedItemName by mutableStateOf<String?>(null)

    var lastChannelName by mutableStateOf(prefs.getString("lastChannel", null))

    private val pendingIds = HashSet<String>()

    private val loadSemaphore = Semaphore(3)

    val favorites: SnapshotStateList<String> = SnapshotStateList<String>().apply {
        addAll(prefs.getStringSet("favorites", emptySet()) ?: emptySet())
    }

    var featuredCatalog by mutableStateOf<UiState<*>>(Idle)
        private set

    // Catálogos de categorias VOD: começam Idle e são repostos do disco no arranque.
    var mainCatalog by mutableStateOf<UiState<List<NamedLink>>>(Idle)
        internal set

    var searchText by mutableStateOf("")
        private set

    var selectedMainId by mutableStateOf<String?>(null)
        private set

    val movieEntries = mutableStateMapOf<String, UiState<*>>()

    var libraryCatalog by mutableStateOf<UiState<List<NamedLink>>>(Idle)
        internal set

    var selectedLibraryId by mutableStateOf<String?>(null)
        private set

    val seriesGridEntries = mutableStateMapOf<String, UiState<*>>()

    var selectedSeries by mutableStateOf<SeriesItem?>(null)
        private set

    var selectedTitle by mutableStateOf<Triple<VodItem, String, String>?>(null)
        private set

    val titleCache = mutableStateMapOf<String, UiState<*>>()

    val lookupCache = HashMap<Any?, Any?>()

    val detailLoads = mutableStateMapOf<String, UiState<*>>()

    val loaded = mutableStateMapOf<String, Any>()

    private val requested = HashSet<String>()

    var selectedSeason by mutableStateOf<Int?>(null)
        private set

    var pageTitle by mutableStateOf<String?>(null)

    /**
     * The focus signal: page counts focus requests and pageTitle names their target ("ep:<id>",
     * "popular:<id>", a card's focus key); a card whose key equals pageTitle takes focus when page
     * changes (> 0). Screens read it as pager.intValue (Java: getPager().getIntValue()).
     */
    val pager = mutableIntStateOf(0)

    var page by pager

    var showSearch by mutableStateOf(false)

    var playbackError by mutableStateOf<String?>(null)

    /**
     * At most two preview fetches run at the same time.
     */
    val fetchLimiter = Semaphore(2)

    // Chaves de pré-visualizações já carregadas e das que estão em curso.
    val loadedKeys = HashSet<String>()

    private val inFlightKeys = HashSet<String>()

    /**
     * At most two backdrop lookups reach the network at the same time.
     */
    private val fetchLock = Semaphore(2)

    // Pré-visualizações de séries por categoria, repostas a partir de "sp" da cache.
    val seriesEntries = mutableStateMapOf<String, UiState<*>>()

    /**
     * An empty value means the title has no wide image.
     */
    val backdropCache = mutableStateMapOf<String, String>()

    var saveJob: Job? = null

    var categoryJob: Job? = null

    private val homePopular = mutableStateOf(
        if (session == null) HomeSnapshot() else runCatching {
            // The key is per session. Any parse failure yields an empty snapshot instead of an
            // exception.
            val text = prefs.getString("home_popular:" + session!!.sessionId(), "{}") ?: "{}"
            val root = JSONObject(text)
            val array = root.optJSONArray("items") ?: JSONArray()
            // Only the first 8 positions are read, and entries without id or name are dropped.
            // This can yield fewer than 8 items.
            val items = (0 until minOf(8, array.length())).mapNotNull {
                val item = array.optJSONObject(it) ?: return@mapNotNull null
                ChannelItem(
                    item.optString("id").takeIf(String::isNotBlank) ?: return@mapNotNull null,
                    item.optString("name").takeIf(String::isNotBlank) ?: return@mapNotNull null,
                    PopularStore.optText(item, "image"), item.optBoolean("series"),
                    PopularStore.optText(item, "year"), PopularStore.optText(item, "tmdb"),
                    PopularStore.optText(item, "imdb"), PopularStore.optText(item, "ext"),
                    PopularStore.optText(item, "backdrop"),
                )
            }
            HomeSnapshot(root.optLong("updated"), items)
        }.getOrDefault(HomeSnapshot())
    )

    private var homeState by mutableStateOf<Pair<List<Pair<ChannelCategory, List<ChannelEntry>>>, List<Pair<ChannelCategory, List<ChannelEntry>>>>?>(null)

    // Grupos da lista ativa, limitados aos canais que passam o corte.
    val filteredChannels: List<Pair<ChannelCategory, List<ChannelEntry>>> get() {
        val grouped = homeState ?: return emptyList()
        val base = if (onlyTvChannels) grouped.second else grouped.first
        // A null id set means the cut is off and the groups are returned as they are. Groups left
        // empty by the cut are dropped.
        val allowed = currentGroupState().second ?: return base
        return base.mapNotNull { group ->
            val kept = group.second.filter { allowed.contains(it.id) }
            kept.takeIf { it.isNotEmpty() }?.let { Pair(group.first, it) }
        }
    }

    val categoryNames: List<String> get() = when {
        // With the cut on, categories come from the channels that remain, which already respect
        // onlyTvChannels.
        channelCutOn -> allChannels.mapNotNull { it.group }.distinct()
        onlyTvChannels -> tvCategoryNames
        else -> allCategoryNames
    }

    fun toggleFavorite(channel: ChannelEntry) {
        // Retirar um favorito apaga também as variantes do canal.
        if (isFavorite(channel)) favorites -= setOf(channel.id) + channel.variants.map { it.id }
        else favorites += channel.id
        prefs.edit().putStringSet("favorites", favorites.toSet()).apply()
    }

    fun currentGroupState(): Pair<List<ChannelEntry>, HashSet<String>?> {
        // The cache key holds every input of the cut. Changing any of the three rebuilds the list
        // and the id set.
        val key = "$onlyTvChannels:$channelCutOn:$channelCutFrom"
        val cached = channelCache
        if (cached != null && cached.first == key) return Pair(cached.second, cached.third)
        val source = if (onlyTvChannels) tvChannels else channels
        // The cut value is one past the last kept channel, so it keeps the first channelCutFrom -
        // 1 entries. With the default 248, 247 channels stay. The floor of 2 keeps at least one
        // channel.
        val allowedChannels = if (channelCutOn) source.take(channelCutFrom - 1) else source
        val allowedChannelIds = if (channelCutOn) HashSet<String>().apply { allowedChannels.forEach { add(it.id) } } else null
        return Pair(allowedChannels, allowedChannelIds).also { channelCache = Triple(key, allowedChannels, allowedChannelIds) }
    }

    suspend fun loadHome() {
        // Grouping runs once, on Dispatchers.Default, away from the calling thread.
        if (homeState != null) return
        homeState = withContext(Dispatchers.Default) { groupChannels(this@HomeViewModel) }
    }

    fun saveHome(snapshot: HomeSnapshot) {
        val currentSession = session ?: return
        homePopular.value = snapshot
        val array = JSONArray()
        snapshot.items.forEach {
            array.put(JSONObject().put("id", it.id).put("name", it.name).put("image", it.image)
                .put("series", it.series).put("year", it.year).put("tmdb", it.tmdb)
                .put("imdb", it.imdb).put("ext", it.ext).put("backdrop", it.backdrop))
        }
        // Every item is written, but loading reads back at most 8.
        prefs.edit().putString("home_popular:" + currentSession.sessionId(),
            JSONObject().put("items", array).put("updated", snapshot.updated).toString()).apply()
    }

    /** The titles of the home page's "Populares" row, as last kept for this account. */
    fun popularItems(): List<ChannelItem> = homePopular.value.items

    fun selectCategory(name: String?) {
        selectedCategory = name
    }

    val allChannels get() = currentGroupState().first

    // O último canal visto, procurado também entre as variantes; senão o primeiro.
    val lastChannel: ChannelEntry? get() {
        val id = lastChannelName
        // Only channels that pass the cut are searched. A last channel outside the cut falls back
        // to the first one.
        return allChannels.firstOrNull { it.id == id }
            ?: allChannels.firstOrNull { channel -> channel.variants.any { it.id == id } }
            ?: allChannels.firstOrNull()
    }

    fun isFavorite(channel: ChannelEntry) = favorites.contains(channel.id) ||
        channel.variants.any { favorites.contains(it.id) }

    init {
        val catalog = prefs.getString("catalogCache", null)
        // Parsing stops at the first error, keeping what was restored up to that point. Empty
        // category lists stay Idle, so they are loaded from the network.
        if (catalog != null) runCatching {
            val root = JSONObject(catalog)
            root.parseNamedItems("mc").takeIf { it.isNotEmpty() }
                ?.let { mainCatalog = Loaded(it) }
            root.parseNamedItems("sc").takeIf { it.isNotEmpty() }
                ?.let { libraryCatalog = Loaded(it) }
            root.optJSONObject("mp")?.let { batch ->
                batch.keys().forEach { id ->
                    val items = batch.optJSONArray(id) ?: return@forEach
                    pendingCache[id] = Loaded((0 until items.length()).mapNotNull {
                        val row = items.optJSONArray(it) ?: return@mapNotNull null
                        // Entries are positional arrays. Positions 0 and 1 default to "" and the
                        // rest become null when blank.
                        VodItem(row.optString(0), row.optString(1), row.optNonBlank(2), row.optNonBlank(3),
                            row.optNonBlank(4), row.optNonBlank(5), row.optNonBlank(6), row.optNonBlank(7))
                    })
                }
            }
            root.optJSONObject("sp")?.let { batch ->
                batch.keys().forEach { id ->
                    val items = batch.optJSONArray(id) ?: return@forEach
                    seriesEntries[id] = Loaded((0 until items.length()).mapNotNull {
                        val row = items.optJSONArray(it) ?: return@mapNotNull null
                        SeriesItem(row.optString(0), row.optString(1), row.optNonBlank(2), row.optNonBlank(3),
                            row.optNonBlank(4), row.optNonBlank(5), row.optNonBlank(6))
                    })
                }
            }
        }
    }

    suspend fun loadSeriesPreview(id: String) {
        val currentSession = session ?: return
        loadCached(seriesEntries, id) { currentSession.getSeries(id) }
    }

    fun loadSeries(reload: Boolean) {
        val currentSession = session ?: return
        // Mostra logo o que houver; a revalidação corre em paralelo.
        if (!reload && libraryCatalog is Loaded) {
            if (requested.add("s")) {
                scope.launch { revalidateCategories("s", currentSession, this@HomeViewModel) }
            }
            // The first category is picked and its preview loaded only when nothing is selected
            // yet.
            if (selectedLibraryId == null) {
                selectedLibraryId = (libraryCatalog as Loaded<List<NamedLink>>).value.firstOrNull()?.id
                selectedLibraryId?.let { id -> scope.launch { loadSeriesPreview(id) } }
            }
        } else if (reload || libraryCatalog == Idle || libraryCatalog is Error) {
            launchLoad<List<NamedLink>>({ libraryCatalog = it }, { currentSession.getSeriesCategories() })
        }
    }

    fun loadMovies(reload: Boolean) {
        val currentSession = session ?: return
        // The flow is the same as loadSeries, guarded by the "m" key.
        if (!reload && mainCatalog is Loaded) {
            if (requested.add("m")) {
                scope.launch { revalidateCategories("m", currentSession, this@HomeViewModel) }
            }
            if (selectedMainId == null) {
                selectedMainId = (mainCatalog as Loaded<List<NamedLink>>).value.firstOrNull()?.id
                selectedMainId?.let { id -> scope.launch { loadMoviePreview(id) } }
            }
        } else if (reload || mainCatalog == Idle || mainCatalog is Error) {
            launchLoad<List<NamedLink>>({ mainCatalog = it }, { currentSession.getMovieCategories() })
        }
    }

    fun loadFeatured() {
        val currentSession = session ?: return
        // Once data has loaded it is never fetched again. Idle and Error trigger a new attempt.
        if (featuredCatalog !is Loaded && featuredCatalog != Loading) {
            launchLoad({ featuredCatalog = it }, { currentSession.getFeatured() })
        }
    }

    fun loadMovieCategory(id: String) {
        val currentSession = session ?: return
        val state = movieEntries[id]
        if (state == null || state is Error || state == Idle) {
            launchLoad({ movieEntries[id] = it }, { currentSession.getMovies(id) })
        }
    }

    fun loadSeriesCategory(id: String) {
        val currentSession = session ?: return
        val state = seriesGridEntries[id]
        if (state == null || state is Error || state == Idle) {
            launchLoad({ seriesGridEntries[id] = it }, { currentSession.getSeries(id) })
        }
    }

    suspend fun loadMoviePreview(id: String) {
        val currentSession = session ?: return
        loadCached(pendingCache, id) { currentSession.getMovies(id) }
    }

    fun loadVodInfo(item: VodItem) {
        val currentSession = session ?: return
        val state = titleCache[item.id]
        if (state == null || state is Error) {
            launchLoad({ titleCache[item.id] = it }, { currentSession.getVodInfo(item.id) })
        }
    }

    fun selectTitle(item: VodItem, source: String, label: String) {
        if (session == null) return
        selectedTitle = Triple(item, source, label)
        loadVodInfo(item)
    }

    fun selectSeries(series: SeriesItem, query: String? = null, season: Int? = null) {
        val currentSession = session ?: return
        if (query != null) lastQuery = query
        selectedSeries = series
        selectedSeason = season
        val state = detailLoads[series.id]
        if (state == null || state is Error) {
            launchLoad<SeriesInfo>({ result ->
                detailLoads[series.id] = result
                // The season is reconciled only after the info arrives. While it is loading,
                // selectedSeason keeps the requested value.
                if (result is Loaded) selectedSeason = pickSeason(season, result.value)
            }, { currentSession.getSeriesInfo(series.id) })
            return
        }
        if (state is Loaded<*>) {
            selectedSeason = pickSeason(season, state.value as SeriesInfo)
        }
    }

    fun <T> launchLoad(completion: (UiState<T>) -> Unit, load: suspend () -> T) {
        // Loading is set before launching. Callers that skip Loading therefore never start a second
        // load while one is running.
        completion(Loading)
        scope.launch { loadLatest(completion, load) }
    }

    /**
     * Cancellation is rethrown so a cancelled scope does not leave an Error state. Other failures
     * become a fixed message and their details are dropped.
     */
    private suspend fun <T> loadLatest(completion: (UiState<T>) -> Unit, load: suspend () -> T) {
        completion(
            try {
                Loaded(load())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Error("Catálogo indisponível")
            }
        )
    }

    // Carrega uma pré-visualização uma única vez por chave; um resultado novo agenda
    // a gravação da cache, e um erro nunca substitui dados já carregados.
    suspend fun loadCached(map: MutableMap<String, UiState<*>>, id: String, load: suspend () -> Any?) {
        // The prefix separates movie and series previews that share an id. Any map other than
        // pendingCache counts as series.
        val key = (if (map === pendingCache) "m:" else "s:") + id
        // The add to inFlightKeys is the claim. A second call for the same key returns while the
        // first is still running.
        if (key in loadedKeys || !inFlightKeys.add(key)) return
        try {
            val state = fetchLimiter.withPermit {
                try {
                    Loaded(load())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Error("Prévia indisponível")
                }
            }
            if (state is Loaded<*>) {
                loadedKeys.add(key)
                // A save is scheduled only for a changed result. Cancelling the previous saveJob
                // leaves only the newest pending save.
                if (map[id] != state) {
                    map[id] = state
                    saveJob?.cancel()
                    saveJob = scope.launch { saveCatalogCache(this@HomeViewModel) }
                }
            } else if (map[id] !is Loaded<*>) {
                map[id] = state
            }
        } finally {
            // The claim is released even on failure or cancellation. Errors never enter
            // loadedKeys, so a later call retries.
            inFlightKeys.remove(key)
        }
    }

    // Imagem larga de um título: da memória, do disco ou, por fim, da rede.
    suspend fun loadBackdrop(item: MediaItem) {
        val key = item.cacheKey()
        if (backdropCache.containsKey(key)) return
        // A stored "" also counts as a hit, so titles without an image are not fetched again.
        prefs.getString("bd:" + key, null)?.let { backdropCache[key] = it; return }
        val currentSession = session ?: return

        // A caller cancelled within these 350 ms never reaches the network, because delay is
        // cancellable.
        delay(350)
        fetchLock.withPermit {
            try {
                // This is checked again inside the permit, since another coroutine may have filled
                // the key while this one waited.
                if (!backdropCache.containsKey(key)) {
                    val episode = item.episode
                    val url = if (episode == null) {
                        ((titleCache[item.id] as? Loaded<*>)?.value as VodInfo?
                            ?: currentSession.getVodInfo(item.id)).backdrop
                    } else {
                        val info = currentSession.getSeriesInfo(item.id)
                        info.backdrop
                            ?: (info.episodes.values as Collection<List<Episode>>).flatten().firstOrNull { it.id == episode.episodeId }?.imageUrl
                    }
                    // "" marca "sem imagem" sem voltar a chamar a rede.
                    backdropCache[key] = url ?: ""
                    prefs.edit().putString("bd:" + key, url ?: "").apply()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failure is only logged and nothing is cached, so the next call tries again.
                Log.w("SynapseApp", "imagem larga de $key: ${e.javaClass.simpleName}: ${e.message}")
            }
        }
    }

    /** The Xtream account, or null for an M3U list (films and series need an account). */
    val account: Repository? = session

    /** Turns "Somente canais de TV" on or off (prefs onlyTvChannels); like the cut, a category that is gone is left. */
    fun applyTvOnly(on: Boolean) {
        onlyTvChannels = on
        prefs.edit().putBoolean("onlyTvChannels", on).apply()
        val category = selectedCategory
        if (category != null && category != "\u0000fav" && category !in categoryNames) selectCategory(null)
    }

    /** The settings screen is shown in place of the home (openSettings / closeSettings). */
    val settingsOpen = mutableStateOf(false)

    /** The channel filters as the settings screen reads them. */
    fun isTvOnly(): Boolean = onlyTvChannels

    fun isLimitEnabled(): Boolean = channelCutOn

    fun channelLimit(): Int = channelCutFrom

    /**
     * A menu section was chosen: null (the home entry) shows the home page (sidebarVisible);
     * another section hides it and becomes current, leaving the open series, the playback error
     * and the last query behind, and its catalogue is loaded (films, series, or both for the other
     * sections).
     */
    fun selectSection(type: MediaType?) {
        if (type == null) {
            sidebarVisible = true
            return
        }
        sidebarVisible = false
        if (mediaType != type) {
            mediaType = type
            selectedSeries = null
            playbackError = null
            lastQuery = null
        }
        when (type) {
            MediaType.Movies -> loadMovies(false)
            MediaType.Series -> loadSeries(false)
            else -> {
                loadMovies(false)
                loadSeries(false)
            }
        }
    }

    fun loadMovieCategories() = loadMovies(false)

    fun loadSeriesCategories() = loadSeries(false)

    fun retryMovieCategories() = loadMovies(true)

    fun retrySeriesCategories() = loadSeries(true)

    /** Kids/Anime: loads again the film and series category lists that failed. */
    fun retryCategories() {
        if (mainCatalog is Error) loadMovies(true)
        if (libraryCatalog is Error) loadSeries(true)
    }

    /** The full title list of a film category ("Ver mais"). */
    fun movieCategoryState(id: String) = movieEntries[id]

    /** The row preview of a film category. */
    fun moviePreviewState(id: String) = pendingCache[id]

    fun seriesCategoryState(id: String) = seriesGridEntries[id]

    fun seriesPreviewState(id: String) = seriesEntries[id]

    /** Kids/Anime use "m:<id>" for film categories and "s:<id>" for series categories. */
    fun mixedCategoryState(id: String) =
        if (id.startsWith("m:")) movieEntries[id.drop(2)] else seriesGridEntries[id.drop(2)]

    fun mixedPreviewState(id: String) =
        if (id.startsWith("m:")) pendingCache[id.drop(2)] else seriesEntries[id.drop(2)]

    fun loadMixedCategory(id: String) =
        if (id.startsWith("m:")) loadMovieCategory(id.drop(2)) else loadSeriesCategory(id.drop(2))

    suspend fun loadMixedPreview(id: String) =
        if (id.startsWith("m:")) loadMoviePreview(id.drop(2)) else loadSeriesPreview(id.drop(2))

    /** The category whose full grid is open ("Ver mais"), or null for the rows. */
    val openCategoryId = mutableStateOf<String?>(null)

    /** The category of the title opened last; the rows open scrolled to it. */
    var lastCategoryId: String? = null
        private set

    /** Opens a film's page from a category (the category is remembered, and focusKey to come back to). */
    fun openMovie(item: VodItem, categoryId: String, focusKey: String) {
        lastCategoryId = categoryId
        pageTitle = focusKey
        selectTitle(item, categoryId, focusKey)
    }

    /** Opens a series' page from a category. */
    fun openSeries(item: SeriesItem, categoryId: String, focusKey: String) {
        lastCategoryId = categoryId
        pageTitle = focusKey
        selectSeries(item, focusKey)
    }

    /** Kids/Anime hold films and series. */
    fun openMixed(item: Any, categoryId: String, focusKey: String) {
        if (item is VodItem) openMovie(item, categoryId, focusKey) else openSeries(item as SeriesItem, categoryId, focusKey)
    }

    /**
     * Back on the home: closes the film page, else the series page, else the category grid; with
     * nothing open the side menu shows. Focus then goes back to the card it came from.
     */
    fun onBack() {
        when {
            selectedTitle != null -> selectedTitle = null
            selectedSeries != null && mediaType != MediaType.Movies -> selectedSeries = null
            openCategoryId.value != null -> {
                openCategoryId.value = null
                pageTitle = gridOriginKey
            }
            else -> sidebarVisible = true
        }
        page++
    }

    /** Every film and series of the server, ready for the search. */
    val searchIndex = mutableStateOf<UiState<SearchIndex>>(Idle)

    fun loadSearchIndex() {
        val currentSession = session ?: return
        val state = searchIndex.value
        if (state == Idle || state is Error) {
            // CatalogCoroutine id 14: films and series requested together, the index built on Default.
            launchLoad<SearchIndex>({ searchIndex.value = it }, {
                coroutineScope { CatalogCoroutine(currentSession).invoke(this) as SearchIndex }
            })
        }
    }

    fun retrySearchIndex() {
        searchIndex.value = Idle
        loadSearchIndex()
    }

    fun updateSearchQuery(query: String) {
        searchText = query
    }

    /** The films and series whose folded title holds every word of query (ChannelCacheTask case 5), at most 60. */
    @Suppress("UNCHECKED_CAST")
    suspend fun search(query: String): List<Any> {
        val index = (searchIndex.value as? Loaded)?.value ?: return emptyList()
        val task = ChannelCacheTask(TitleMatcher.normalizeTitle(query), index, null)
        return withContext(Dispatchers.Default, task as suspend CoroutineScope.() -> Any?) as List<Any>
    }

    /** The channel groups of the home, built by CatalogBuilder case 5. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun groupChannels(viewModel: HomeViewModel) =
        coroutineScope(CatalogBuilder(viewModel, null, 5) as suspend CoroutineScope.() -> Any?)
            as Pair<List<Pair<ChannelCategory, List<ChannelEntry>>>, List<Pair<ChannelCategory, List<ChannelEntry>>>>

    /** Saves the category lists and the loaded previews to prefs "catalogCache" (JSON by CatalogBuilder). */
    suspend fun saveCatalogCache(viewModel: HomeViewModel) {
        val json = withContext(Dispatchers.Default, CatalogBuilder(viewModel, null, 6) as suspend CoroutineScope.() -> Any?) as String
        prefs.edit().putString("catalogCache", json).apply()
    }

    /** Fetches the film ("m") or series ("s") categories again while the cached ones show (CatalogCoroutine id 16). */
    private suspend fun revalidateCategories(kind: String, session: Repository, viewModel: HomeViewModel) {
        CatalogCoroutine(kind, session, viewModel, 16).invoke(null)
    }

    /** The "Ver mais" card the open grid came from; Back from the grid focuses it again. */
    private var gridOriginKey: String? = null

    /**
     * Opens the full grid of a category from its "Ver mais" card (focusKey): the grid then focuses
     * its first title, and the rows come back scrolled to this category.
     */
    fun openCategory(categoryId: String, focusKey: String) {
        lastCategoryId = categoryId
        gridOriginKey = focusKey
        pageTitle = null
        openCategoryId.value = categoryId
    }

    /** The section the browse screen (HomeContent) shows. */
    val section: MediaType get() = mediaType

    /** The live group shown: null for every channel, "\u0000fav" for the favourites, else a group-title. */
    val selectedGroup: String? get() = selectedCategory

    /** The favourites as the live list reads them: current() changes with every toggle. */
    val favoriteStore = FavoriteStore(favorites)

    /** The text typed in the search box. */
    val searchQuery: String get() = searchText

    /** The film categories of the server (get_vod_categories), as loadMovieCategories leaves them. */
    val movieCategories: UiState<List<NamedLink>> get() = mainCatalog

    /** The series categories of the server (get_series_categories). */
    val seriesCategories: UiState<List<NamedLink>> get() = libraryCatalog

    /** Counts focus restores (Back from a page, return from the player); see [pager]. */
    val focusRestoreSignal: MutableIntState get() = pager

    /** The focus key of the card to focus again on the next restore; see [pageTitle]. */
    val focusedItemId: String? get() = pageTitle

    fun setFocusedItemId(id: String?) {
        pageTitle = id
    }

    /** The details of each film by id (get_vod_info). */
    val movieDetails: MutableMap<String, UiState<*>> get() = titleCache

    /** The details and episodes of each series by id (get_series_info). */
    val seriesDetails: MutableMap<String, UiState<*>> get() = detailLoads

    /** The film page shown: the film and the focus key of the card it was opened from. */
    val selectedMovie: State<Pair<VodItem, String>?> = derivedStateOf { selectedTitle?.let { Pair(it.first, it.third) } }

    /** The season tab chosen on the series page. */
    fun selectSeason(season: Int) {
        selectedSeason = season
    }

    private var prefetchJob: Job? = null

    /**
     * A film card or the hero got focus: its details are loaded after a short pause, so the hero
     * can show plot, duration and backdrop; moving on within the pause cancels the request.
     */
    fun prefetchMovieInfo(item: VodItem) {
        prefetchJob?.cancel()
        prefetchJob = scope.launch {
            delay(300)
            loadVodInfo(item)
        }
    }

    /** The film page opened (or the player closed on it): its details, and the start of its video into the cache. */
    fun loadMovieDetails(context: Context, movie: VodItem) {
        loadVodInfo(movie)
        scope.launch { MediaDownloadTask(false, this@HomeViewModel, context, movie, 0).invoke(this) }
    }

    /** The playback of a film from its start, or null without an account. */
    fun moviePlayback(movie: VodItem): ChannelSettings? {
        val currentSession = session ?: return null
        val media = MediaItem(movie.id, movie.name, movie.poster, movie.ext, null)
        return ChannelSettings(false, ChannelAvailability(media, 0L), listOf(ChannelEntry(movie.name, currentSession.movieUrl(movie.id, movie.ext), movie.poster)), 0)
    }

    /** The playback of an episode of series from position (ms), or null without an account. */
    fun episodePlayback(series: SeriesItem, episode: Episode, position: Long): ChannelSettings? {
        val currentSession = session ?: return null
        val media = MediaItem(series.id, series.name, series.cover, episode.extension, ProgramInfo(episode.season, episode.id))
        val url = currentSession.episodeUrl(episode.id, episode.extension)
        return ChannelSettings(false, ChannelAvailability(media, position), listOf(ChannelEntry(series.name, url, series.cover)), 0)
    }

    /** Where the open series was left: its latest episode in the watch history, or null. */
    fun latestSeriesProgress(): ResumePoint? {
        val series = selectedSeries ?: return null
        val entry = watchHistory?.progressByKey()?.get("series:" + series.id) ?: return null
        val episode = entry.media.episode ?: return null
        return ResumePoint(episode.seasonId, episode.episodeId, entry.positionMs, entry.durationMs)
    }

    /** The titles found similar to each film (by film id), so the page shows them again at once. */
    val similarTitles = HashMap<String, List<Recommendation>>()

    /**
     * Up to five films like movie: candidates come from its own category and from up to three
     * categories whose name holds one of its genres (info.genre); each is scored by the title words
     * it shares with the film (sequels, sagas), a genre category, a near year and its rating. The
     * result is kept in [similarTitles]; nothing is kept while the category list is not loaded.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun findSimilarTitles(movie: VodItem, categoryId: String, info: VodInfo?): List<Recommendation> {
        similarTitles[movie.id]?.let { return it }
        val categories = (mainCatalog as? Loaded)?.value ?: return emptyList()
        val genres = titleWords(info?.genre.orEmpty())
        val own = categories.firstOrNull { it.id == categoryId }
        val related = categories.filter { category ->
            category != own && titleWords(category.name).any { word -> genres.any { word.startsWith(it) || it.startsWith(word) } }
        }.take(3)
        val ownTitle = TitleMatcher.normalizeTitle(TrailerCache.cleanTitle(movie.name))
        val words = titleWords(TrailerCache.cleanTitle(movie.name))
        val year = titleYear(info?.year ?: movie.year, movie.name)
        val best = LinkedHashMap<String, Pair<Recommendation, Double>>()
        for (category in listOfNotNull(own) + related) {
            val items = (movieEntries[category.id] as? Loaded<*>)?.value as List<VodItem>?
                ?: run {
                    withTimeoutOrNull(8_000) { loadMoviePreview(category.id) }
                    (pendingCache[category.id] as? Loaded<*>)?.value as List<VodItem>?
                }
                ?: continue
            for (item in items) {
                val title = TitleMatcher.normalizeTitle(TrailerCache.cleanTitle(item.name))
                if (item.id == movie.id || title.isEmpty() || title == ownTitle) continue
                val shared = titleWords(TrailerCache.cleanTitle(item.name)).count { it in words }
                val itemYear = titleYear(item.year, item.name)
                val distance = if (year == null || itemYear == null) null else Math.abs(year - itemYear)
                val nearness = if (distance == null || distance > 8) 0.0 else if (distance > 3) 0.5 else 1.0
                val rating = (item.rating?.toDoubleOrNull() ?: 0.0).coerceIn(0.0, 10.0) / 10.0
                val score = shared * 4.0 + (if (category == own) 0.0 else 3.0) + nearness + rating
                // A title met in several categories keeps its best score.
                if ((best[title]?.second ?: -1.0) < score) best[title] = Pair(Recommendation(item, category.name), score)
            }
        }
        return best.values.sortedByDescending { it.second }.take(5).map { it.first }.also { similarTitles[movie.id] = it }
    }

    /** A similar title was chosen: its page replaces the current one, and Back still leads to originKey's card. */
    fun openSimilarTitle(entry: Recommendation, originKey: String) {
        selectTitle(entry.item, selectedTitle?.second ?: "", originKey)
    }

    /** The live TV screen (PlayerScreen) is shown in place of the browse screens. */
    val playerOpen = mutableStateOf(false)

    /** The channel tuned on the live screen: a channel of the list or one of its versions; null until one is tuned. */
    val liveChannel = mutableStateOf<ChannelEntry?>(null)

    /** The channels ▲▼ steps through on the live screen, the list the channel was chosen from; null for every channel. */
    val liveChannels = mutableStateOf<List<ChannelEntry>?>(null)

    /** Whether the live screen holds the shared player: it is open and the settings do not cover it. */
    fun isPlaying(): Boolean = playerOpen.value && !settingsOpen.value

    /** The channel categories as the channel panel lists them after "all" and the favourites: the group names (Java: getCategoryIds). */
    val categoryIds: List<String> get() = categoryNames

    private var channelNumbers: Pair<List<ChannelEntry>, Map<String, Int>>? = null

    /** The number a channel is known by on the live screen: its place in the channel list, from 1 (a version has its channel's number); 0 when it is not in the list. */
    fun channelNumber(channel: ChannelEntry): Int {
        val list = allChannels
        val numbers = channelNumbers?.takeIf { it.first === list }?.second ?: HashMap<String, Int>().also { map ->
            list.forEachIndexed { index, entry ->
                map.putIfAbsent(entry.id, index + 1)
                entry.variants.forEach { map.putIfAbsent(it.id, index + 1) }
            }
            channelNumbers = Pair(list, map)
        }
        return numbers[channel.id] ?: 0
    }

    /** Keeps [channel] as the last channel seen (prefs "lastChannel"): the live screen opens on it next time. */
    fun rememberChannel(channel: ChannelEntry) {
        lastChannelName = channel.id
        prefs.edit().putString("lastChannel", channel.id).apply()
    }
}

/** The folded words of text that can tell titles apart: four letters or more, not only digits. */
private fun titleWords(text: String): Set<String> =
    TitleMatcher.normalizeTitle(text).split(' ').filter { it.length >= 4 && !it.all(Char::isDigit) }.toSet()

/** The year of a title: the given one, else a "(yyyy)" in its name. */
private fun titleYear(year: String?, name: String): Int? =
    (year ?: Regex("\\((\\d{4})\\)").find(name)?.groupValues?.get(1))?.take(4)?.toIntOrNull()

/**
 * The requested season is kept only if it exists. Otherwise the first season key is used, or null
 * when there are no seasons.
 */
internal fun pickSeason(currentSeason: Int?, series: SeriesInfo) =
    currentSeason?.takeIf { it in series.episodes.keys } ?: series.episodes.keys.firstOrNull() as Int?

/**
 * Each item is an [id, name] array, and non-array entries are skipped. A missing key gives an
 * empty list.
 */
internal fun JSONObject.parseNamedItems(key: String) =
    optJSONArray(key)?.let { items -> (0 until items.length()).mapNotNull { items.optJSONArray(it)?.let { item -> NamedLink(item.optString(0), item.optString(1)) } } }.orEmpty()

// Devolve null quando o valor na posição está vazio ou em branco.
internal fun JSONArray.optNonBlank(i: Int): String? = optString(i).takeIf(String::isNotBlank)
