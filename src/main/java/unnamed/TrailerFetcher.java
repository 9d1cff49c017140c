/*
 * A single coroutine body whose integer mode picks one of seven unrelated tasks: starting
 * drag-gesture detection, playing a channel and publishing its logo, firing a pager listener,
 * reacting to a disconnected account, building a HomeViewModel, collecting YouTube trailer keys,
 * or downloading guide data. The coroutine runtime calls create to get a fresh instance with the
 * same mode and slot values, and invokeSuspend then runs the branch for that mode; invoke does
 * both steps at once. The trailer branch reads and writes the shared TrailerCache.cache map under
 * its lock and uses the static fetchTrailers helper together with TMDB search. Checked exceptions
 * from any branch leave invokeSuspend without being wrapped.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TrailerFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create and invokeSuspend; create hands 6 to the instance it builds for
     * the default branch.
     */
    public final int mode;

    /**
     * Mutable slot: for modes 0, 2 and 5 create fills it with the coroutine scope, and for the
     * other modes it carries an input passed to the six-argument constructor.
     */
    public Object value;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Leaves value null; for modes 0, 2 and 5 create assigns the scope right after calling this.
     */
    public TrailerFetcher(Object first, Object second, Object third, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TrailerFetcher(Object value, Object first, Object second, Object third, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Ranks a (type|name, key) pair from fetchTrailers by its lower-cased label: 0 for a Trailer
     * whose name contains "dublad", 1 for other Trailers, 2 for other labels with "dublad", 3 for
     * the rest. For example "Teaser|Teaser Dublado" becomes "teaser|teaser dublado", which lacks
     * the "trailer|" prefix but contains "dublad", so it gets 2.
     */
    public static final int trailerPriority(Pair trailer) {
        String label = (String) trailer.getFirst();
        String lowerCase = label.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        boolean isTrailer = StringsKt.startsWith(lowerCase, "trailer|", false);
        boolean isDubbed = StringsKt.contains(lowerCase, "dublad", false);
        if (isTrailer && isDubbed) {
            return 0;
        }
        if (isTrailer) {
            return 1;
        }
        if (isDubbed) {
            return 2;
        }
        return 3;
    }

    public static final List fetchTrailers(String tmdbId, String language) {
        // Builds the TMDB videos request for this movie id and language; both values go into the
        // URL without encoding.
        String url = "https://api.themoviedb.org/3/movie/" + tmdbId + "/videos?api_key=" + "YOUR_TMDB_API_KEY" + "&language=" + language;

        HashMap cache = TrailerCache.cache;
        String json = TrailerCache.fetchUrl(url);
        // A null body from fetchUrl gives an empty list instead of an error.
        if (json == null) {
            return CollectionsKt.emptyList();
        }

        Object parsed;
        try {
            // Malformed JSON or a missing results array becomes a Failure and then null, so parse
            // errors also give an empty list.
            parsed = new JSONObject(json).getJSONArray("results");
        } catch (Throwable e) {
            parsed = new Failure(e);
        }
        if (parsed instanceof Failure) {
            parsed = null;
        }

        JSONArray results = (JSONArray) parsed;
        if (results == null) {
            return CollectionsKt.emptyList();
        }

        List trailers = new ArrayList();
        Iterator indexIterator = RangesKt.until(0, results.length()).iterator();
        while (indexIterator.hasNext()) {
            int i = ((IntIterator) indexIterator).nextInt();
            JSONObject entry = results.optJSONObject(i);
            Pair trailer = null;
            // optString returns an empty string for an absent field, so entries that lack a site
            // or a type are dropped. Only YouTube Trailer or Teaser videos are kept, as
            // Pair(type|name, key) in API order.
            if (entry != null && Intrinsics.areEqual(entry.optString("site"), "YouTube")) {
                String type = entry.optString("type");
                if (Intrinsics.areEqual(type, "Trailer") || Intrinsics.areEqual(type, "Teaser")) {
                    String label = type + "|" + entry.optString("name");
                    String videoKey = entry.optString("key");
                    trailer = new Pair(label, videoKey);
                }
            }
            if (trailer != null) {
                trailers.add(trailer);
            }
        }
        return trailers;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Each call builds a fresh instance through create and runs it at once; modes 0 to 3
        // discard the branch result and return Unit, while later modes return what invokeSuspend
        // produced.
        switch (mode) {
            case 0:
                ((TrailerFetcher) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 1:
                ((TrailerFetcher) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 2:
                ((TrailerFetcher) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 3:
                ((TrailerFetcher) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((TrailerFetcher) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 5:
                return ((TrailerFetcher) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((TrailerFetcher) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    /**
     * The coroutine machinery asks for a fresh instance as create(receiver, completion); the
     * receiver is the CoroutineScope the task runs in.
     */
    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Swaps the arguments into the overload below, which builds the copy.
        return create(completion, scope);
    }

    /**
     * Copies first, second and third into a new instance of the same mode, casting each slot to
     * the type that mode's branch reads. Modes 0, 2 and 5 store the given scope in value, and the
     * other modes carry this.value over, so repeated starts see the same inputs.
     */
    public final Continuation create(Continuation completion, Object scope) {
        int mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                TrailerFetcher gestureTask = new TrailerFetcher((PointerInputScope) first, (TextDragObserver) second, (TextDragObserver) third, completion, 0);
                gestureTask.value = scope;
                return gestureTask;
            case 1:
                return new TrailerFetcher((HomeRepository) this.value, (ChannelRequest) first, (ChannelPlayer) second, (MutableState) third, completion, 1);
            case 2:
                TrailerFetcher pagerTask = new TrailerFetcher((HomeViewModel) first, (String) second, (Function0) third, completion, 2);
                pagerTask.value = scope;
                return pagerTask;
            case 3:
                return new TrailerFetcher((MutableState) this.value, (MutableState) first, (MutableState) second, (MutableState) third, completion, 3);
            case 4:
                return new TrailerFetcher((ChannelsSnapshot) this.value, (Repository) first, (CoroutineScope) second, (SharedPreferences) third, completion, 4);
            case 5:
                TrailerFetcher trailerTask = new TrailerFetcher((VodInfo) first, (String) second, (String) third, completion, 5);
                trailerTask.value = scope;
                return trailerTask;
            default:
                return new TrailerFetcher((Integer) this.value, (Repository) first, (String) second, (String) third, completion, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int mode = this.mode;
            // Stays null when the guide response has no body; the default branch then returns an
            // empty string.
            String bodyText = null;
            switch (mode) {
                case 0:
                    // Mode 0 starts detectDownAndDragGesturesWithObserver as a child coroutine of
                    // the stored scope and returns at once, so this body does not wait for the
                    // gesture loop.
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.value;
                    PointerInputScope pointerScope = (PointerInputScope) this.first;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> LongPressTextDragObserverKt.detectDownAndDragGesturesWithObserver(pointerScope, (TextDragObserver) this.second, c));
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwOnFailure(result);
                    // Mode 1 clears the logo state before the lookup, so no old logo is shown
                    // while the new channel starts. It plays the first entry of the found settings
                    // at the availability position when there is one, else at the request's
                    // fallback position, and publishes that entry's logo after playChannel
                    // returns.
                    MutableState logoUrlHolder = (MutableState) this.third;
                    logoUrlHolder.setValue(null);
                    HomeRepository repository = (HomeRepository) this.value;
                    ChannelRequest request = (ChannelRequest) this.first;
                    repository.getClass();
                    ChannelSettings data = repository.findChannel(request.channelId, null);
                    ChannelEntry channel = (ChannelEntry) data.channels.get(0);
                    ChannelPlayer player = (ChannelPlayer) this.second;
                    ChannelAvailability availability = data.availability;
                    player.playChannel(channel, availability != null ? availability.position : request.fallbackPosition);
                    logoUrlHolder.setValue(channel.logo);
                    return Unit.INSTANCE;
                case 2:
                    CoroutineScope pagerScope = (CoroutineScope) this.value;
                    ResultKt.throwOnFailure(result);
                    HomeViewModel target = (HomeViewModel) this.first;
                    // Mode 2 fires the listener only while the pager is past page 0 and the page
                    // title still equals the expected one; an exception from the listener is
                    // swallowed, so the coroutine still ends normally.
                    if (target.getPager().getIntValue() > 0 && Intrinsics.areEqual(target.getPageTitle(), (String) this.second)) {
                        Function0 listener = (Function0) this.third;
                        try {
                            listener.invoke();
                        } catch (Throwable t) {
                        }
                    }
                    return Unit.INSTANCE;
                case 3:
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(result);
                    MutableState messageState = (MutableState) this.value;
                    String msg = (String) messageState.getValue();
                    // Mode 3 acts only when a message is pending and no channel settings are
                    // loaded: it consumes the message, shows it after the disconnection prefix and
                    // moves the third state to SetupState.
                    if (msg != null && ((ChannelSettings) ((MutableState) this.first).getValue()) == null) {
                        messageState.setValue(null);
                        ((MutableState) this.second).setValue("Sua conta foi desconectada: ".concat(msg));
                        ((MutableState) this.third).setValue(SetupState.INSTANCE);
                    }
                    return unit;
                case 4:
                    ResultKt.throwOnFailure(result);
                    // Mode 4 builds the view model from the captured slots; a null
                    // SharedPreferences throws NullPointerException here.
                    return new HomeViewModel((ChannelsSnapshot) this.value, (Repository) this.first, (CoroutineScope) this.second, Objects.requireNonNull((SharedPreferences) this.third));
                case 5:
                    CoroutineScope trailerScope = (CoroutineScope) this.value;
                    ResultKt.throwOnFailure(result);

                    // Mode 5 returns a list already cached under the key in third without any
                    // network call; reads and writes both lock the shared map.
                    HashMap readCache = TrailerCache.cache;
                    String cacheKey = (String) this.third;
                    List cachedList;
                    synchronized (readCache) {
                        cachedList = (List) readCache.get(cacheKey);
                    }

                    if (cachedList != null) {
                        return cachedList;
                    }

                    // Insertion-ordered set: the title's own trailer comes first, then the pt-BR
                    // results, then the English ones, and a key that is already present keeps its
                    // earlier place.
                    LinkedHashSet videoKeys = new LinkedHashSet();
                    VodInfo vod = (VodInfo) this.first;
                    if (vod != null) {
                        String trailerUrl = vod.trailer;
                        if (trailerUrl != null) {
                            String trimmed = StringsKt.trim(trailerUrl).toString();

                            // A bare 11-character id is taken as it is. Otherwise the first id
                            // after "v=", "youtu.be/" or "embed/" is extracted, so text containing
                            // "v=AbCdEfGhIj0&t=5" gives "AbCdEfGhIj0", and text with neither form
                            // adds nothing.
                            Pattern directIdPattern = Pattern.compile("[A-Za-z0-9_-]{11}");
                            directIdPattern.getClass();
                            if (directIdPattern.matcher(trimmed).matches()) {
                                videoKeys.add(trimmed);
                            } else {
                                Pattern extractIdPattern = Pattern.compile("(?:v=|youtu\\.be/|embed/)([A-Za-z0-9_-]{11})");
                                extractIdPattern.getClass();
                                Matcher matcher = extractIdPattern.matcher(trimmed);
                                matcher.getClass();

                                MatchResult match = new Regex(extractIdPattern).find(trimmed, 0);
                                String extractedId = match != null ? (String) match.getGroupValues().get(1) : null;

                                if (extractedId != null) {
                                    videoKeys.add(extractedId);
                                }
                            }
                        }
                    }

                    // The TMDB lookups run only when the API key string is non-blank.
                    if (!StringsKt.isBlank("YOUR_TMDB_API_KEY")) {
                        String tmdbId;

                        VodInfo vodForSearch = (VodInfo) this.first;
                        // A tmdb id already on the VodInfo skips the title search; the search runs
                        // when the VodInfo or its id is null.
                        if (vodForSearch == null || (tmdbId = vodForSearch.tmdb) == null) {
                            String title = (String) this.second;
                            String year;

                            // Without a known year, take it from a "(yyyy)" suffix of the title.
                            if (vodForSearch == null || (year = vodForSearch.year) == null) {
                                // Takes the first "(dddd)" anywhere in the title, so "Movie
                                // (2019)" gives "2019"; a title without such a group leaves year
                                // null.
                                Pattern yearPattern = Pattern.compile("\\((\\d{4})\\)");
                                yearPattern.getClass();
                                title.getClass();
                                Matcher matcher = yearPattern.matcher(title);
                                matcher.getClass();
                                MatchResult match = new Regex(yearPattern).find(title, 0);
                                year = match != null ? (String) match.getGroupValues().get(1) : null;
                            }

                            // The cleaned title is both the URL-encoded search query and the text
                            // that findBestMatch compares against.
                            String query = TrailerCache.cleanTitle(title);
                            String encodedQuery = URLEncoder.encode(query, "UTF-8");
                            String url = "https://api.themoviedb.org/3/search/movie?api_key=" + "YOUR_TMDB_API_KEY" + "&language=pt-BR&query=" + encodedQuery;

                            String searchResponse = TrailerCache.fetchUrl(url);
                            Integer bestId = searchResponse != null
                                    ? TitleMatcher.findBestMatch(searchResponse, query, year, "title", "original_title", "release_date")
                                    : null;
                            // A failed search or no best match leaves tmdbId null, so no TMDB
                            // trailers are added.
                            tmdbId = bestId != null ? bestId.toString() : null;
                        }

                        if (tmdbId != null) {
                            // Every pt-BR trailer is added in comparator order, but the English
                            // list is cut to its first three after sorting.
                            Iterator ptBrTrailers = CollectionsKt.sortedWith(fetchTrailers(tmdbId, "pt-BR"), new TrailerComparator(17)).iterator();
                            while (ptBrTrailers.hasNext()) {
                                videoKeys.add(((Pair) ptBrTrailers.next()).getSecond());
                            }
                            Iterator enUsTrailers = CollectionsKt.take(CollectionsKt.sortedWith(fetchTrailers(tmdbId, "en-US"), new TrailerComparator(18)), 3).iterator();
                            while (enUsTrailers.hasNext()) {
                                videoKeys.add(((Pair) enUsTrailers.next()).getSecond());
                            }
                        }
                    }

                    // Keeps only keys made of exactly 11 id characters, which also drops the empty
                    // keys of entries that had no key field.
                    List validKeys = new ArrayList();
                    for (Object key : videoKeys) {
                        String keyStr = (String) key;
                        Pattern idValidator = Pattern.compile("[A-Za-z0-9_-]{11}");
                        idValidator.getClass();
                        keyStr.getClass();
                        if (idValidator.matcher(keyStr).matches()) {
                            validKeys.add(key);
                        }
                    }

                    HashMap writeCache = TrailerCache.cache;
                    String movieTitle = (String) this.second;
                    String logMsg = "trailers de \""+ TrailerCache.cleanTitle(movieTitle) +"\": " + validKeys.size();
                    Log.i("SynapseApp", logMsg);

                    String storeKey = (String) this.third;
                    List finalList = validKeys;
                    // Stores the result, even an empty list, so the next request for this key is
                    // answered from the cache.
                    synchronized (writeCache) {
                        writeCache.put(storeKey, finalList);
                    }

                    return validKeys;
                default:
                    // The default branch builds the guide URL with stream_id, adds limit only when
                    // the Integer in value is non-null, and runs the call synchronously on the
                    // shared guide client.
                    String streamId = (String) this.third;
                    String url = (String) this.second;
                    ResultKt.throwOnFailure(result);
                    Integer limit = (Integer) this.value;
                    Repository session = (Repository) this.first;
                    if (limit != null) {
                        url = session.buildUrl(url, new Pair("stream_id", streamId), new Pair("limit", limit.toString()));
                    } else {
                        url = session.buildUrl(url, new Pair("stream_id", streamId));
                    }
                    OkHttpClient client = TagTranslations.GUIDE_CLIENT;
                    Request guideRequest = PlaylistUtils.buildRequest(url);
                    client.getClass();
                    Response response = client.newCall(guideRequest).execute();
                    try {
                        if (!response.isSuccessful()) {
                            // A non-success status raises ServerException carrying the status
                            // code; the catch below closes the response before rethrowing.
                            throw new ServerException("Guia indisponível (erro " + response.code() + ").");
                        }
                        ResponseBody body = response.body();
                        if (body != null) {
                            bodyText = body.string();
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(response, th);
                        }
                    }
                    // A missing body is returned as an empty string, so this branch always returns
                    // a String.
                    Object listOrJson = bodyText;
                    if (listOrJson == null) {
                        listOrJson = "";
                    }
                    // Closes the response on the success path; on the error path closeFinally
                    // above has already closed it.
                    response.close();
                    return listOrJson;
            }
        } catch (Throwable error) {
            // Checked exceptions such as IOException from execute or the URL encoding are rethrown
            // as they are, not wrapped.
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to a type variable is erased, so any Throwable is thrown unchanged; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
