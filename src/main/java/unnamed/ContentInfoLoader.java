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
     * $label picks the request: 0 loads a series through get_series_info, any other value loads a
     * film through get_vod_info. create() passes 0 on as 0 and every other value as 1.
     */
    public final int $label;
    public final Repository $request;
    public final String $variantId;
    public Object L$0;

    /**
     * seriesId is sent as series_id when the label is 0 and as vod_id otherwise.
     */
    public ContentInfoLoader(Repository repository, String seriesId, Continuation continuation, int label) {
        super(2, continuation);
        this.$label = label;
        this.$request = repository;
        this.$variantId = seriesId;
    }

    /**
     * Lê os episódios de uma lista e os agrupa por temporada em treeMap.
     *
     * Episódios sem id são ignorados. Sem "season" vale a temporada i;
     * sem "episode_num" vale a posição na lista.
     */
    public static final void applyCollectiveSeenState(TreeMap treeMap, Repository repository, JSONArray jSONArray, int i) {
        // A null array adds nothing. Episodes are appended to their season's list, and repeated
        // ids are kept here; the caller removes them later.
        if (jSONArray != null) {
            int length = jSONArray.length();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i2);
                if (optJSONObject != null) {
                    String optString3 = optJSONObject.optString("id");
                    String obj = StringsKt.trim(optString3).toString();
                    // Ids that are empty after trimming, or that are the literal text "null", are
                    // skipped. Their position still counts toward the episode-number fallback.
                    if (obj.length() != 0 && !obj.equals("null")) {
                        String optString4 = optJSONObject.optString("season");
                        Integer intOrNull2 = StringsKt.toIntOrNull(optString4);
                        int season;
                        if (intOrNull2 != null) {
                            season = intOrNull2.intValue();
                        } else {
                            // The season field on the episode wins over the caller's season, so
                            // one array can fill several seasons.
                            season = i;
                        }
                        JSONObject optJSONObject2 = optJSONObject.optJSONObject("info");
                        Integer valueOf = Integer.valueOf(season);
                        Object list = treeMap.get(valueOf);
                        if (list == null) {
                            list = new ArrayList();
                            treeMap.put(valueOf, list);
                        }
                        Collection collection = (Collection) list;
                        String optString5 = optJSONObject.optString("episode_num");
                        Integer intOrNull3 = StringsKt.toIntOrNull(optString5);
                        int intOrNull;
                        if (intOrNull3 != null) {
                            intOrNull = intOrNull3.intValue();
                        } else {
                            // The fallback number is 1-based and counts every array slot, skipped
                            // ones included. The third slot gives episode 3.
                            intOrNull = i2 + 1;
                        }
                        String optString6 = optJSONObject.optString("title");
                        String str = StringsKt.trim(optString6).toString();
                        String optString7 = optJSONObject.optString("container_extension");
                        // A blank extension is stored as null, not as an empty string.
                        if (StringsKt.isBlank(optString7)) {
                            optString7 = null;
                        }
                        String optString8 = optJSONObject2 != null ? optJSONObject2.optString("movie_image") : null;
                        String z = repository.imageUrl(optString8);
                        String str2;
                        // The info object is optional. Without it, image, duration and the date
                        // fallbacks are all null.
                        if (optJSONObject2 == null || (str2 = optJSONObject2.optString("duration")) == null || StringsKt.isBlank(str2)) {
                            str2 = null;
                        }
                        String optString9 = optJSONObject.optString("added");
                        // Only values above 1000000000 are taken as seconds. For example,
                        // 1500000000 becomes 1500000000000 ms. Smaller, missing or unparsable
                        // values fall back to the date fields.
                        Long longOrNull3 = StringsKt.toLongOrNull(optString9);
                        long parsed;
                        // "added" vem em segundos; valores pequenos demais caem para a data de lançamento.
                        if (longOrNull3 != null && longOrNull3.longValue() > 1000000000L) {
                            parsed = longOrNull3.longValue() * 1000L;
                        } else {
                            String optString2;
                            // releasedate is tried first. air_date is used only when releasedate
                            // is missing or blank.
                            if (optJSONObject2 == null || (optString2 = optJSONObject2.optString("releasedate")) == null
                                    || StringsKt.isBlank(optString2)) {
                                if (optJSONObject2 != null) {
                                    optString2 = optJSONObject2.optString("air_date");
                                } else {
                                    optString2 = null;
                                }
                            }
                            Long longOrNull2;
                            if (optString2 != null) {
                                Object result;
                                try {
                                    // Only the first 10 characters are parsed, as yyyy-MM-dd in
                                    // the device's default time zone. A trailing time part is
                                    // ignored.
                                    Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(StringsKt.take(optString2, 10));
                                    if (date != null) {
                                        result = Long.valueOf(date.getTime());
                                    } else {
                                        result = null;
                                    }
                                } catch (Throwable th) {
                                    result = new Failure(th);
                                }
                                longOrNull2 = (Long) (result instanceof Failure ? null : result);
                            } else {
                                longOrNull2 = null;
                            }
                            // With no usable date, the time is 0.
                            parsed = longOrNull2 != null ? longOrNull2.longValue() : 0L;
                        }
                        collection.add(new Episode(obj, season, intOrNull, str, optString7, z, str2, parsed));
                    }
                }
            }
        }
    }

    /**
     * Returns the first key whose trimmed value is not empty, "null" or "0". Returns null when no
     * key qualifies or the object is null. A real value of "0" is therefore lost.
     */
    public static final String applyCollectiveSeenState$firstNonEmpty(JSONObject jSONObject, String... strArr) {
        int length = strArr.length;
        String str = null;
        for (int i = 0; i < length; i++) {
            String str2;
            String optString = strArr[i];
            String obj;
            if (jSONObject != null) {
                str2 = jSONObject.optString(optString);
                if (str2 != null) {
                    obj = StringsKt.trim(str2).toString();
                } else {
                    obj = null;
                }
            } else {
                obj = null;
            }
            if (obj != null && obj.length() > 0 && !obj.equals("null") && !obj.equals("0")) {
                str = obj;
            }
            if (str != null) {
                return str;
            }
        }
        return str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both labels take the same path here. The series/film split happens in invokeSuspend.
        int i = this.$label;
        Continuation continuation = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        CoroutineScope obj3 = (CoroutineScope) obj;
        switch (i) {
            case 0:
                return ((ContentInfoLoader) create(continuation, obj3)).invokeSuspend(unit);
            default:
                return ((ContentInfoLoader) create(continuation, obj3)).invokeSuspend(unit);
        }
    }

    /**
     * Each run gets a fresh instance carrying the same repository, id and label. L$0 holds the
     * receiver.
     */
    /**
     * The coroutine machinery asks for a fresh instance as create(receiver, completion); the
     * receiver is the CoroutineScope the load runs in.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return create(continuation, obj);
    }

    public final Continuation create(Continuation continuation, Object obj) {
        int i = this.$label;
        Repository obj2 = this.$request;
        String obj3 = this.$variantId;
        ContentInfoLoader contentInfoLoader;
        switch (i) {
            case 0:
                contentInfoLoader = new ContentInfoLoader(obj2, obj3, continuation, 0);
                contentInfoLoader.L$0 = obj;
                return contentInfoLoader;
            default:
                contentInfoLoader = new ContentInfoLoader(obj2, obj3, continuation, 1);
                contentInfoLoader.L$0 = obj;
                return contentInfoLoader;
        }
    }

    /**
     * Both branches block on a synchronous HTTP call, so this must run off the main thread.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.$label;
            String str4 = this.$variantId;
            Repository repository = this.$request;
            switch (i) {
                case 0: {
                    // A failed result passed in is rethrown before any request is made.
                    ResultKt.throwOnFailure(obj);
                    String i2;
                    try {
                        OkHttpClient httpClient = PlaylistUtils.httpClient;
                        Pair[] channelGroupArr = new Pair[1];
                        channelGroupArr[0] = new Pair("series_id", str4);
                        Request build = PlaylistUtils.buildRequest(repository.apiUrl("get_series_info", channelGroupArr));
                        Response response2 = httpClient.newCall(build).execute();
                        try {
                            // A non-2xx status fails the series load with the code in the message.
                            // The film branch skips this check and tries to parse whatever body
                            // arrives.
                            if (!response2.isSuccessful()) {
                                throw new ServerException("O servidor não respondeu (erro " + response2.code() + ").");
                            }
                            ResponseBody responseBody2 = response2.body();
                            if (responseBody2 != null) {
                                i2 = responseBody2.string();
                            } else {
                                i2 = null;
                            }
                        } catch (Throwable th) {
                            // Closes the response while keeping th as the exception that
                            // propagates.
                            CloseableKt.closeFinally(response2, th);
                            throw th;
                        }
                        response2.close();
                    } catch (Exception e) {
                        // Only IOException becomes the connectivity message. Anything else is
                        // rethrown as is.
                        if (e instanceof IOException) {
                            throw new ServerException("Não consegui falar com o servidor. Confira a internet.");
                        }
                        throw e;
                    }
                    // A missing body becomes "", which fails JSON parsing and ends in the
                    // ApiException below.
                    String str = i2 == null ? "" : i2;
                    Object authoriseGateboardServer;
                    try {
                        authoriseGateboardServer = new JSONObject(str);
                    } catch (Throwable th) {
                        authoriseGateboardServer = new Failure(th);
                    }
                    JSONObject jSONObject = (JSONObject) (authoriseGateboardServer instanceof Failure ? null : authoriseGateboardServer);
                    if (jSONObject == null) {
                        throw new ServerException("Não consegui ler os episódios dessa série.");
                    }
                    JSONObject optJSONObject = jSONObject.optJSONObject("info");
                    // The TreeMap keeps seasons in ascending numeric order. The LinkedHashMap
                    // built later preserves that order.
                    TreeMap treeMap = new TreeMap();
                    MapsKt.putAll(treeMap, new Pair[0]);
                    Object opt = jSONObject.opt("episodes");
                    // In object form, each key names a season. A non-numeric key falls back to
                    // season 1.
                    if (opt instanceof JSONObject) {
                        Iterator keys = ((JSONObject) opt).keys();
                        while (keys.hasNext()) {
                            String str5 = (String) keys.next();
                            JSONArray optJSONArray = ((JSONObject) opt).optJSONArray(str5);
                            Integer intOrNull = StringsKt.toIntOrNull(str5);
                            applyCollectiveSeenState(treeMap, repository, optJSONArray, intOrNull != null ? intOrNull.intValue() : 1);
                        }
                    } else if (opt instanceof JSONArray) {
                        // In array form, each inner array is season index+1. A lone episode object
                        // goes to season 1 unless it carries its own season.
                        JSONArray jSONArray = (JSONArray) opt;
                        int length = jSONArray.length();
                        for (int i4 = 0; i4 < length; i4++) {
                            Object opt2 = jSONArray.opt(i4);
                            if (opt2 instanceof JSONArray) {
                                applyCollectiveSeenState(treeMap, repository, (JSONArray) opt2, i4 + 1);
                            } else if (opt2 instanceof JSONObject) {
                                applyCollectiveSeenState(treeMap, repository, new JSONArray().put(opt2), 1);
                            }
                        }
                    }
                    String plotRaw;
                    String plot;
                    // A blank or absent plot becomes null. genre below follows the same rule.
                    if (optJSONObject != null && (plotRaw = optJSONObject.optString("plot")) != null) {
                        String trimmed = StringsKt.trim(plotRaw).toString();
                        plot = StringsKt.isBlank(trimmed) ? null : trimmed;
                    } else {
                        plot = null;
                    }
                    String genreRaw;
                    String genre;
                    if (optJSONObject != null && (genreRaw = optJSONObject.optString("genre")) != null) {
                        String trimmed = StringsKt.trim(genreRaw).toString();
                        genre = StringsKt.isBlank(trimmed) ? null : trimmed;
                    } else {
                        genre = null;
                    }
                    // Remove episódios com id repetido em cada temporada e os ordena.
                    LinkedHashMap seasons = new LinkedHashMap(MapsKt.mapCapacity(treeMap.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                        Object key = entry.getKey();
                        Iterable episodes = (List) entry.getValue();
                        // When ids repeat, the first occurrence in arrival order is kept.
                        HashSet seenIds = new HashSet();
                        ArrayList distinct = new ArrayList();
                        for (Object episode : episodes) {
                            if (seenIds.add(((Episode) episode).id)) {
                                distinct.add(episode);
                            }
                        }
                        seasons.put(key, CollectionsKt.sortedWith(distinct, new EpisodeNumberComparator(22)));
                    }
                    // Primeiro id do TMDB que seja só dígitos.
                    Iterator iterator = ArraysKt.asList(new String[]{"tmdb", "tmdb_id"}).iterator();
                    // A bad value under tmdb does not stop the search; tmdb_id is still tried. "0"
                    // and "null" are rejected.
                    String tmdbId = null;
                    while (tmdbId == null && iterator.hasNext()) {
                        String field = (String) iterator.next();
                        if (optJSONObject != null) {
                            String raw = optJSONObject.optString(field);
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
                    Iterator iterator1 = ArraysKt.asList(new String[]{"imdb", "imdb_id"}).iterator();
                    // imdb is tried before imdb_id, and values are trimmed first. "tt12345"
                    // matches; "tt1234" does not.
                    String imdbId = null;
                    while (imdbId == null && iterator1.hasNext()) {
                        String field = (String) iterator1.next();
                        if (optJSONObject != null) {
                            String raw = optJSONObject.optString(field);
                            if (raw != null) {
                                String candidate = StringsKt.trim(raw).toString();
                                Pattern pattern = Pattern.compile("tt\\d{5,}");
                                if (pattern.matcher(candidate).matches()) {
                                    imdbId = candidate;
                                }
                            }
                        }
                    }
                    // backdrop_path is passed as the raw JSON value, which may be null.
                    String backdrop = repository.backdropUrl(optJSONObject != null ? optJSONObject.opt("backdrop_path") : null);
                    return new SeriesInfo(plot, genre, seasons, tmdbId, imdbId, backdrop);
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    String body;
                    try {
                        OkHttpClient httpClient = PlaylistUtils.httpClient;
                        Request build = PlaylistUtils.buildRequest(repository.apiUrl("get_vod_info", new Pair("vod_id", str4)));
                        Response response2 = httpClient.newCall(build).execute();
                        try {
                            ResponseBody responseBody = response2.body();
                            if (responseBody != null) {
                                body = responseBody.string();
                            } else {
                                body = null;
                            }
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(response2, th);
                            throw th;
                        }
                        response2.close();
                    } catch (Exception e) {
                        if (e instanceof IOException) {
                            throw new ServerException("Não consegui falar com o servidor. Confira a internet.");
                        }
                        throw e;
                    }
                    String str = body == null ? "" : body;
                    Object result;
                    try {
                        // For films, a body that is not JSON, or that has no info, yields a
                        // VodInfo with every field null instead of an error.
                        result = new JSONObject(str).optJSONObject("info");
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    JSONObject info = (JSONObject) (result instanceof Failure ? null : result);
                    String backdrop = repository.backdropUrl(info != null ? info.opt("backdrop_path") : null);
                    // Keys are listed in fallback order, so description is used only when plot is
                    // unusable.
                    String plot = applyCollectiveSeenState$firstNonEmpty(info, "plot", "description");
                    String genre = applyCollectiveSeenState$firstNonEmpty(info, "genre");
                    String duration = applyCollectiveSeenState$firstNonEmpty(info, "duration");
                    String releaseDate = applyCollectiveSeenState$firstNonEmpty(info, "releasedate", "release_date", "year");
                    // The year is the first four characters of whichever release field was found.
                    // For "yyyy-mm-dd" that gives "yyyy"; a bare year passes through.
                    String year = releaseDate != null ? StringsKt.take(releaseDate, 4) : null;
                    String firstNonEmpty = applyCollectiveSeenState$firstNonEmpty(info, "director");
                    String firstNonEmpty2 = applyCollectiveSeenState$firstNonEmpty(info, "cast", "actors");
                    String rating = applyCollectiveSeenState$firstNonEmpty(info, "rating");
                    String trailer = applyCollectiveSeenState$firstNonEmpty(info, "youtube_trailer", "trailer");
                    // Unlike the series path, only the first usable key is checked. If tmdb_id is
                    // non-numeric, the id becomes null and tmdb is never tried.
                    String tmdbId = applyCollectiveSeenState$firstNonEmpty(info, "tmdb_id", "tmdb");
                    // O id do TMDB só vale se tiver apenas dígitos.
                    if (tmdbId != null) {
                        for (int k = 0; k < tmdbId.length(); k++) {
                            if (!Character.isDigit(tmdbId.charAt(k))) {
                                tmdbId = null;
                                break;
                            }
                        }
                    }
                    // Same here: an invalid imdb_id means imdb is not consulted.
                    String imdbId = applyCollectiveSeenState$firstNonEmpty(info, "imdb_id", "imdb");
                    if (imdbId != null) {
                        Pattern pattern = Pattern.compile("tt\\d{5,}");
                        if (!pattern.matcher(imdbId).matches()) {
                            imdbId = null;
                        }
                    }
                    return new VodInfo(plot, genre, duration, year, firstNonEmpty, firstNonEmpty2, rating, backdrop, trailer, tmdbId, imdbId);
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, including IOException, leave unwrapped, so callers see the
            // original type.
            throw sneakyThrow(thrown);
        }
    }

    // Relança qualquer exceção sem precisar declará-la.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
