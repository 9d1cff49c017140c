/*
 * Loads the full details of one series or one movie from the server inside a coroutine, with
 * $label choosing the branch: 0 calls get_series_info and builds a SeriesInfo, and any other value
 * calls get_vod_info and builds a VodInfo. invoke and create first build a fresh instance that
 * carries the same repository, id and label, and then invokeSuspend makes a blocking HTTP call,
 * parses the JSON and maps its fields. For series, addEpisodesBySeason fills a TreeMap keyed by
 * season, which invokeSuspend then deduplicates and sorts. For movies, firstNonEmpty picks the
 * first usable value among alternative field names.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Lê a ficha completa de uma série (get_series_info, $label 0)
// ou de um filme (get_vod_info, demais valores de $label).
public final class ContentInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the request: 0 loads a series, and any other value loads a movie. create turns every
     * nonzero value into 1.
     */
    public final int $label;
    public final Repository $request;
    /**
     * Sent as series_id in the series branch and as vod_id in the movie branch.
     */
    public final String $variantId;
    /**
     * Holds the receiver (the CoroutineScope) that create attaches to the new instance.
     */
    public Object L$0;

    public ContentInfoLoader(Repository repository, String seriesId, Continuation continuation, int label) {
        // The arity 2 matches Function2: a scope plus the completion continuation.
        super(2, continuation);
        this.$label = label;
        this.$request = repository;
        this.$variantId = seriesId;
    }

    /**
     * Lê os episódios de uma lista e os agrupa por temporada em seasons.
     *
     * Episódios sem id são ignorados. Sem "season" vale a temporada defaultSeason;
     * sem "episode_num" vale a posição na lista.
     */
    public static final void addEpisodesBySeason(TreeMap seasons, Repository repository, JSONArray rows, int defaultSeason) {
        if (rows != null) {
            int length = rows.length();
            for (int index = 0; index < length; index++) {
                JSONObject item = rows.optJSONObject(index);
                if (item != null) {
                    String rawId = item.optString("id");
                    // The id is trimmed before the check, so an id made only of spaces counts as
                    // empty, and the row is dropped just like one whose id is the text "null".
                    String id = StringsKt.trim(rawId).toString();
                    if (id.length() != 0 && !id.equals("null")) {
                        String seasonText = item.optString("season");
                        // toIntOrNull gives null for empty or non-numeric text such as "S1". In
                        // that case the row falls back to defaultSeason, which is the season the
                        // caller derived from the JSON layout.
                        Integer seasonNumber = StringsKt.toIntOrNull(seasonText);
                        int season;
                        if (seasonNumber != null) {
                            season = seasonNumber.intValue();
                        } else {
                            season = defaultSeason;
                        }
                        JSONObject info = item.optJSONObject("info");
                        Integer seasonKey = Integer.valueOf(season);
                        // Gets or creates the list for this season. Because seasons is a TreeMap,
                        // the season keys stay in ascending numeric order.
                        Object seasonEpisodes = seasons.get(seasonKey);
                        if (seasonEpisodes == null) {
                            seasonEpisodes = new ArrayList();
                            seasons.put(seasonKey, seasonEpisodes);
                        }
                        Collection collection = (Collection) seasonEpisodes;
                        String numberText = item.optString("episode_num");
                        Integer parsedNumber = StringsKt.toIntOrNull(numberText);
                        int number;
                        if (parsedNumber != null) {
                            number = parsedNumber.intValue();
                        } else {
                            // The position is 1-based: the third row in the list with no usable
                            // episode_num gets number 3.
                            number = index + 1;
                        }
                        String rawTitle = item.optString("title");
                        String title = StringsKt.trim(rawTitle).toString();
                        String extension = item.optString("container_extension");
                        // A blank extension is stored as null, so callers see either a real
                        // extension or none.
                        if (StringsKt.isBlank(extension)) {
                            extension = null;
                        }
                        String movieImage = info != null ? info.optString("movie_image") : null;
                        // imageUrl receives null when the row has no info object.
                        String image = repository.imageUrl(movieImage);
                        String duration;
                        // The duration is taken only from info. A missing info object or a blank
                        // value gives null.
                        if (info == null || (duration = info.optString("duration")) == null || StringsKt.isBlank(duration)) {
                            duration = null;
                        }
                        String added = item.optString("added");
                        Long addedSeconds = StringsKt.toLongOrNull(added);
                        long parsed;
                        // "added" vem em segundos; valores pequenos demais caem para a data de lançamento.
                        if (addedSeconds != null && addedSeconds.longValue() > 1000000000L) {
                            parsed = addedSeconds.longValue() * 1000L;
                        } else {
                            String dateText;
                            // Prefers releasedate, and falls back to air_date only when
                            // releasedate is missing or blank.
                            if (info == null || (dateText = info.optString("releasedate")) == null
                                    || StringsKt.isBlank(dateText)) {
                                if (info != null) {
                                    dateText = info.optString("air_date");
                                } else {
                                    dateText = null;
                                }
                            }
                            Long dateMillis;
                            if (dateText != null) {
                                Object result;
                                try {
                                    // Only the first 10 characters are parsed, so a value with a
                                    // time after its yyyy-MM-dd part still parses. Locale.US keeps
                                    // the parse independent of the device language, while the
                                    // default time zone still applies.
                                    Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(StringsKt.take(dateText, 10));
                                    if (date != null) {
                                        result = Long.valueOf(date.getTime());
                                    } else {
                                        result = null;
                                    }
                                } catch (Throwable th) {
                                    // A malformed date is caught here rather than thrown. It turns
                                    // into a null dateMillis and then into 0 below, so one bad row
                                    // never aborts the whole list.
                                    result = new Failure(th);
                                }
                                dateMillis = (Long) (result instanceof Failure ? null : result);
                            } else {
                                dateMillis = null;
                            }
                            // 0 is the value used when no timestamp or date could be read.
                            parsed = dateMillis != null ? dateMillis.longValue() : 0L;
                        }
                        collection.add(new Episode(id, season, number, title, extension, image, duration, parsed));
                    }
                }
            }
        }
    }

    /**
     * Returns the first key whose trimmed value is non-empty and is neither "null" nor "0", or
     * null when none qualifies or json is null. For example, plot "" and description "Text" give
     * "Text".
     */
    public static final String firstNonEmpty(JSONObject json, String... keys) {
        int length = keys.length;
        String found = null;
        for (int i = 0; i < length; i++) {
            String raw;
            String key = keys[i];
            String trimmed;
            if (json != null) {
                raw = json.optString(key);
                if (raw != null) {
                    trimmed = StringsKt.trim(raw).toString();
                } else {
                    trimmed = null;
                }
            } else {
                trimmed = null;
            }
            if (trimmed != null && trimmed.length() > 0 && !trimmed.equals("null") && !trimmed.equals("0")) {
                found = trimmed;
            }
            if (found != null) {
                return found;
            }
        }
        return found;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int label = this.$label;
        Continuation continuation = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        switch (label) {
            case 0:
                return ((ContentInfoLoader) create(continuation, scope)).invokeSuspend(unit);
            default:
                return ((ContentInfoLoader) create(continuation, scope)).invokeSuspend(unit);
        }
    }

    /**
     * The coroutine machinery asks for a fresh instance as create(receiver, completion); the
     * receiver is the CoroutineScope the load runs in.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return create(continuation, receiver);
    }

    /**
     * The new instance copies the repository and id, and stores the receiver in L$0.
     */
    public final Continuation create(Continuation continuation, Object receiver) {
        int label = this.$label;
        Repository repository = this.$request;
        String id = this.$variantId;
        ContentInfoLoader contentInfoLoader;
        switch (label) {
            case 0:
                contentInfoLoader = new ContentInfoLoader(repository, id, continuation, 0);
                contentInfoLoader.L$0 = receiver;
                return contentInfoLoader;
            default:
                contentInfoLoader = new ContentInfoLoader(repository, id, continuation, 1);
                contentInfoLoader.L$0 = receiver;
                return contentInfoLoader;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int label = this.$label;
            String id = this.$variantId;
            Repository repository = this.$request;
            switch (label) {
                case 0: {
                    // Rethrows if the coroutine was resumed with a failure, before any network
                    // work starts.
                    ResultKt.throwOnFailure(obj);
                    String body;
                    try {
                        OkHttpClient httpClient = PlaylistUtils.httpClient;
                        Pair[] params = new Pair[1];
                        params[0] = new Pair("series_id", id);
                        Request request = PlaylistUtils.buildRequest(repository.apiUrl("get_series_info", params));
                        // execute() blocks the current thread until the server answers or the call
                        // fails.
                        Response response = httpClient.newCall(request).execute();
                        try {
                            if (!response.isSuccessful()) {
                                // Any non-2xx status stops here with a message that includes the
                                // HTTP code.
                                throw new ServerException("O servidor não respondeu (erro " + response.code() + ").");
                            }
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                // The body is read before the response is closed, because string()
                                // needs the open stream.
                                body = responseBody.string();
                            } else {
                                body = null;
                            }
                        } catch (Throwable th) {
                            // Closes the response and keeps the original exception as the one that
                            // propagates.
                            CloseableKt.closeFinally(response, th);
                            throw th;
                        }
                        response.close();
                    } catch (Exception e) {
                        if (e instanceof IOException) {
                            // Any IOException (no connection, timeout, DNS failure) becomes one
                            // user-facing message. Other exceptions pass through unchanged.
                            throw new ServerException("Não consegui falar com o servidor. Confira a internet.");
                        }
                        throw e;
                    }
                    // A missing body becomes "", which fails to parse and leads to the
                    // ServerException below.
                    String bodyText = body == null ? "" : body;
                    Object parsed;
                    try {
                        parsed = new JSONObject(bodyText);
                    } catch (Throwable th) {
                        parsed = new Failure(th);
                    }
                    JSONObject root = (JSONObject) (parsed instanceof Failure ? null : parsed);
                    if (root == null) {
                        throw new ServerException("Não consegui ler os episódios dessa série.");
                    }
                    JSONObject info = root.optJSONObject("info");
                    TreeMap bySeason = new TreeMap();
                    MapsKt.putAll(bySeason, new Pair[0]);
                    Object episodesJson = root.opt("episodes");
                    // One layout is an object keyed by season, such as {"1":[...],"2":[...]}. A
                    // non-numeric key gives default season 1, and a row's own "season" field still
                    // overrides the key.
                    if (episodesJson instanceof JSONObject) {
                        Iterator keys = ((JSONObject) episodesJson).keys();
                        while (keys.hasNext()) {
                            String seasonKey = (String) keys.next();
                            JSONArray seasonRows = ((JSONObject) episodesJson).optJSONArray(seasonKey);
                            Integer seasonNumber = StringsKt.toIntOrNull(seasonKey);
                            addEpisodesBySeason(bySeason, repository, seasonRows, seasonNumber != null ? seasonNumber.intValue() : 1);
                        }
                    } else if (episodesJson instanceof JSONArray) {
                        JSONArray seasonArrays = (JSONArray) episodesJson;
                        int length = seasonArrays.length();
                        for (int index = 0; index < length; index++) {
                            Object element = seasonArrays.opt(index);
                            if (element instanceof JSONArray) {
                                addEpisodesBySeason(bySeason, repository, (JSONArray) element, index + 1);
                            } else if (element instanceof JSONObject) {
                                addEpisodesBySeason(bySeason, repository, new JSONArray().put(element), 1);
                            }
                        }
                    }
                    String plotRaw;
                    String plot;
                    // The plot is trimmed, and blank becomes null. genre below follows the same
                    // rule.
                    if (info != null && (plotRaw = info.optString("plot")) != null) {
                        String trimmed = StringsKt.trim(plotRaw).toString();
                        plot = StringsKt.isBlank(trimmed) ? null : trimmed;
                    } else {
                        plot = null;
                    }
                    String genreRaw;
                    String genre;
                    if (info != null && (genreRaw = info.optString("genre")) != null) {
                        String trimmed = StringsKt.trim(genreRaw).toString();
                        genre = StringsKt.isBlank(trimmed) ? null : trimmed;
                    } else {
                        genre = null;
                    }
                    // Remove episódios com id repetido em cada temporada e os ordena.
                    LinkedHashMap seasons = new LinkedHashMap(MapsKt.mapCapacity(bySeason.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) bySeason.entrySet()) {
                        Object key = entry.getKey();
                        Iterable episodes = (List) entry.getValue();
                        HashSet seenIds = new HashSet();
                        ArrayList distinct = new ArrayList();
                        for (Object episode : episodes) {
                            // HashSet.add returns false for an id already seen, so the first
                            // occurrence of each id in a season wins.
                            if (seenIds.add(((Episode) episode).id)) {
                                distinct.add(episode);
                            }
                        }
                        // Each season's deduplicated list is sorted with EpisodeNumberComparator.
                        seasons.put(key, CollectionsKt.sortedWith(distinct, new EpisodeNumberComparator(22)));
                    }
                    // Primeiro id do TMDB que seja só dígitos.
                    Iterator tmdbFields = ArraysKt.asList(new String[]{"tmdb", "tmdb_id"}).iterator();
                    String tmdbId = null;
                    // Tries "tmdb" and then "tmdb_id", and stops at the first value made only of
                    // digits, excluding "0" and "null". For example, tmdb "abc" with tmdb_id
                    // "1399" gives "1399".
                    while (tmdbId == null && tmdbFields.hasNext()) {
                        String field = (String) tmdbFields.next();
                        if (info != null) {
                            String raw = info.optString(field);
                            if (raw != null) {
                                String candidate = StringsKt.trim(raw).toString();
                                if (candidate.length() > 0 && !candidate.equals("0") && !candidate.equals("null")) {
                                    boolean digitsOnly = true;
                                    for (int k = 0; k < candidate.length(); k++) {
                                        if (!Character.isDigit(candidate.charAt(k))) {
                                            digitsOnly = false;
                                            break;
                                        }
                                    }
                                    if (digitsOnly) {
                                        tmdbId = candidate;
                                    }
                                }
                            }
                        }
                    }
                    // Primeiro id do IMDb no formato "tt" seguido de ao menos 5 dígitos.
                    Iterator imdbFields = ArraysKt.asList(new String[]{"imdb", "imdb_id"}).iterator();
                    String imdbId = null;
                    // matches() needs the whole trimmed value to fit the pattern: "tt0944947" is
                    // accepted, while "tt123" or "x tt0944947" are rejected, and the next field is
                    // then tried.
                    while (imdbId == null && imdbFields.hasNext()) {
                        String field = (String) imdbFields.next();
                        if (info != null) {
                            String raw = info.optString(field);
                            if (raw != null) {
                                String candidate = StringsKt.trim(raw).toString();
                                Pattern pattern = Pattern.compile("tt\\d{5,}");
                                if (pattern.matcher(candidate).matches()) {
                                    imdbId = candidate;
                                }
                            }
                        }
                    }
                    // backdropUrl receives the raw backdrop_path value, whatever its JSON type, or
                    // null.
                    String backdrop = repository.backdropUrl(info != null ? info.opt("backdrop_path") : null);
                    return new SeriesInfo(plot, genre, seasons, tmdbId, imdbId, backdrop);
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    String body;
                    try {
                        OkHttpClient httpClient = PlaylistUtils.httpClient;
                        // Unlike the series branch, this branch reads the body without checking
                        // the status code, and still turns an IOException into ServerException.
                        Request request = PlaylistUtils.buildRequest(repository.apiUrl("get_vod_info", new Pair("vod_id", id)));
                        Response response = httpClient.newCall(request).execute();
                        try {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                body = responseBody.string();
                            } else {
                                body = null;
                            }
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(response, th);
                            throw th;
                        }
                        response.close();
                    } catch (Exception e) {
                        if (e instanceof IOException) {
                            throw new ServerException("Não consegui falar com o servidor. Confira a internet.");
                        }
                        throw e;
                    }
                    String bodyText = body == null ? "" : body;
                    Object result;
                    try {
                        // optJSONObject gives null when "info" is missing or is not an object. A
                        // body that does not parse also gives null, so every field below is then
                        // null instead of an error being thrown.
                        result = new JSONObject(bodyText).optJSONObject("info");
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    JSONObject info = (JSONObject) (result instanceof Failure ? null : result);
                    String backdrop = repository.backdropUrl(info != null ? info.opt("backdrop_path") : null);
                    String plot = firstNonEmpty(info, "plot", "description");
                    String genre = firstNonEmpty(info, "genre");
                    String duration = firstNonEmpty(info, "duration");
                    // Tries full date fields before "year". Taking 4 characters keeps the year
                    // from a yyyy-MM-dd value.
                    String releaseDate = firstNonEmpty(info, "releasedate", "release_date", "year");
                    String year = releaseDate != null ? StringsKt.take(releaseDate, 4) : null;
                    String director = firstNonEmpty(info, "director");
                    String cast = firstNonEmpty(info, "cast", "actors");
                    String rating = firstNonEmpty(info, "rating");
                    String trailer = firstNonEmpty(info, "youtube_trailer", "trailer");
                    // The key order here is tmdb_id then tmdb, the reverse of the series branch.
                    String tmdbId = firstNonEmpty(info, "tmdb_id", "tmdb");
                    // O id do TMDB só vale se tiver apenas dígitos.
                    if (tmdbId != null) {
                        for (int k = 0; k < tmdbId.length(); k++) {
                            if (!Character.isDigit(tmdbId.charAt(k))) {
                                tmdbId = null;
                                break;
                            }
                        }
                    }
                    String imdbId = firstNonEmpty(info, "imdb_id", "imdb");
                    if (imdbId != null) {
                        Pattern pattern = Pattern.compile("tt\\d{5,}");
                        // A picked IMDb value that does not match the tt-plus-at-least-five-digits
                        // form is dropped without trying the other key.
                        if (!pattern.matcher(imdbId).matches()) {
                            imdbId = null;
                        }
                    }
                    return new VodInfo(plot, genre, duration, year, director, cast, rating, backdrop, trailer, tmdbId, imdbId);
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves invokeSuspend as it was thrown, with
            // no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Relança qualquer exceção sem precisar declará-la.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no conversion happens at run time and the original
        // throwable is rethrown as is.
        throw (T) thrown;
    }
}
