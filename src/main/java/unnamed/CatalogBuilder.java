/*
 * Runs one of seven coroutine tasks against a HomeViewModel, picked by the variant number fixed at
 * construction. The coroutine runtime calls invoke, which asks create for a fresh copy with the
 * same view model and variant and then runs invokeSuspend on it. Variants 0 to 4 start the view
 * model's movie, series and search-index loads. Variant 5 sorts channels into categories, narrows
 * those groups to live TV channels and logs logo coverage. Any other variant serializes the loaded
 * catalogs and their pages into one JSON string. Every task first rethrows a failed incoming
 * result.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.util.LruCache;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class CatalogBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the task in invoke, create and invokeSuspend. Values 0 to 5 have their own branch;
     * create turns any other value into 6, which invokeSuspend handles as the JSON export.
     */
    public final int variant;
    public final HomeViewModel viewModel;

    /**
     * The arity 2 passed to the superclass matches the two arguments, scope and completion, that
     * invoke receives.
     */
    public CatalogBuilder(HomeViewModel viewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    /**
     * Turns a catalog state into an array of [id, name] pairs, one per NamedLink, in list order. A
     * state other than UiState.Loaded, or a Loaded state whose value is null, gives an empty array
     * rather than null, so the export always has an array under its key. Example: a Loaded list
     * with ids 3 and 7 gives [[3, name of 3], [7, name of 7]].
     */
    public static final JSONArray categoriesToJson(UiState state) {
        JSONArray array = new JSONArray();
        UiState.Loaded loaded;
        if (state instanceof UiState.Loaded) {
            loaded = (UiState.Loaded) state;
        } else {
            loaded = null;
        }
        if (loaded != null) {
            Iterable categories = (List) loaded.value;
            if (categories != null) {
                for (NamedLink entry : (Iterable<NamedLink>) categories) {
                    array.put(new JSONArray().put(entry.id).put(entry.name));
                }
            }
        }
        return array;
    }

    /**
     * Casts scope and completion to their real types, builds a new instance bound to the
     * completion, and runs its invokeSuspend at once, so each run gets its own instance.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Branches 0 to 4 drop the task's return value and report Unit. Variant 5 and the default
        // branch return what invokeSuspend produced: the category Pair or the JSON string.
        switch (variant) {
            case 0:
                {
                    ((CatalogBuilder) create(continuation, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((CatalogBuilder) create(continuation, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((CatalogBuilder) create(continuation, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ((CatalogBuilder) create(continuation, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ((CatalogBuilder) create(continuation, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                return ((CatalogBuilder) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((CatalogBuilder) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    /**
     * The coroutine machinery asks for a fresh instance as create(receiver, completion); the
     * receiver is the CoroutineScope the task runs in.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only swaps the argument order; the two-argument overload below builds the instance.
        return create(continuation, value);
    }

    /**
     * The value argument, the scope, is not stored. The copy keeps this instance's view model and
     * variant and takes the new continuation. A variant outside 0..5 becomes 6, which reaches the
     * same default branch of invokeSuspend.
     */
    public final Continuation create(Continuation continuation, Object value) {
        int variant = this.variant;
        HomeViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                return new CatalogBuilder(viewModel, continuation, 0);
            case 1:
                return new CatalogBuilder(viewModel, continuation, 1);
            case 2:
                return new CatalogBuilder(viewModel, continuation, 2);
            case 3:
                return new CatalogBuilder(viewModel, continuation, 3);
            case 4:
                return new CatalogBuilder(viewModel, continuation, 4);
            case 5:
                return new CatalogBuilder(viewModel, continuation, 5);
            default:
                return new CatalogBuilder(viewModel, continuation, 6);
        }
    }

    /**
     * The whole body sits in a try block. Checked exceptions from JSONObject.put, and the failure
     * rethrown by throwOnFailure, leave through rethrow unchanged, with no throws clause needed.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int variant = this.variant;
            Unit unit = Unit.INSTANCE;
            HomeViewModel viewModel = this.viewModel;
            switch (variant) {
                case 0:
                    // A failed result from the previous step is thrown here, before any loading
                    // starts. The same guard opens every branch.
                    ResultKt.throwOnFailure(result);
                    viewModel.loadMovies(false);
                    return unit;
                case 1:
                    ResultKt.throwOnFailure(result);
                    viewModel.loadSeries(false);
                    return unit;
                case 2:
                    ResultKt.throwOnFailure(result);
                    viewModel.loadSearchIndex();
                    return unit;
                case 3:
                    ResultKt.throwOnFailure(result);
                    viewModel.loadMovies(false);
                    return unit;
                case 4:
                    ResultKt.throwOnFailure(result);
                    viewModel.loadSeries(false);
                    // Series are requested before movies, and both calls run in this one step.
                    viewModel.loadMovies(false);
                    return unit;
                case 5:
                    {
                        ResultKt.throwOnFailure(result);
                        // Starts the timing that the category log line reports. It uses the
                        // monotonic elapsedRealtime clock, so changes to the wall clock do not
                        // skew it.
                        long startTime = SystemClock.elapsedRealtime();
                        List categoryRules = CategoryRules.CATEGORIES;
                        // getChannels supplies the full list that is sorted into categories.
                        // getTvChannels supplies the live channels whose ids later filter those
                        // groups and whose logos are checked.
                        List items = viewModel.getChannels();
                        List liveChannels = viewModel.getTvChannels();
                        List categories = CategoryRules.CATEGORIES;
                        // Creates one empty bucket per category, in CATEGORIES order, so bucket c
                        // collects the items that category c matches.
                        ArrayList matches = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                        for (ChannelCategory category : (List<ChannelCategory>) categories) {
                            matches.add(new ArrayList());
                        }
                        int itemCount = items.size();
                        int itemIndex = 0;
                        while (itemIndex < itemCount) {
                            Object element = items.get(itemIndex);
                            itemIndex++;
                            ChannelEntry item = (ChannelEntry) element;
                            String name = item.name;
                            String group = item.group;
                            if (group == null) {
                                group = "";
                            }
                            // Joins name and group with a space and lower-cases the result with
                            // Locale.ROOT, so matching does not depend on the device locale.
                            // Example: name "Café TV" with a null group gives "café tv ".
                            String text = (name + " " + group).toLowerCase(Locale.ROOT);
                            // NFD splits each accented letter into its base letter and a separate
                            // combining mark before STRIP_PATTERN is applied.
                            String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
                            // Text used for matching: decomposed, with the strip pattern removed
                            String normalized = CategoryRules.STRIP_PATTERN.replace(decomposed, "");
                            int categoryCount = categories.size();
                            // Every category is tested and the loop never breaks, so one item can
                            // land in several buckets. An item that matches no category appears in
                            // no group.
                            for (int c = 0; c < categoryCount; c++) {
                                if ((Boolean) ((ChannelCategory) categories.get(c)).matcher.invoke(normalized)) {
                                    ((ArrayList) matches.get(c)).add(item);
                                }
                            }
                        }
                        // Keeps only the non-empty buckets, each paired with its category, in
                        // CATEGORIES order.
                        ArrayList groups = new ArrayList<>();
                        Iterator iterator = categories.iterator();
                        int position = 0;
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            int next = position + 1;
                            // Guards the running index against int overflow, which could only
                            // occur past Integer.MAX_VALUE elements.
                            if (position < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ChannelCategory category = (ChannelCategory) element;
                            Object matched = matches.get(position);
                            if (((ArrayList) matched).isEmpty()) {
                                matched = null;
                            }
                            ArrayList matchedItems = (ArrayList) matched;
                            Pair pair;
                            if (matchedItems != null) {
                                pair = new Pair(category, matchedItems);
                            } else {
                                pair = null;
                            }
                            if (pair != null) {
                                groups.add(pair);
                            }
                            position = next;
                        }
                        // Holds the ids of live TV channels in a HashSet, so each membership test
                        // below takes constant time instead of a scan of the list.
                        HashSet channelIds = new HashSet<>();
                        int channelCount = liveChannels.size();
                        int channelIndex = 0;
                        while (channelIndex < channelCount) {
                            Object element = liveChannels.get(channelIndex);
                            channelIndex++;
                            channelIds.add(((ChannelEntry) element).id);
                        }
                        ArrayList channelGroups = new ArrayList<>();
                        int groupCount = groups.size();
                        int groupIndex = 0;
                        // Narrows each non-empty group to the items whose id is a live channel id,
                        // keeping category order. A group left with no items is dropped, so
                        // channelGroups can hold fewer categories than groups. Example: a category
                        // holding a, b and c, where only b has a live id, becomes (category, [b]).
                        while (groupIndex < groupCount) {
                            Object element = groups.get(groupIndex);
                            groupIndex++;
                            Pair pair = (Pair) element;
                            ChannelCategory category = (ChannelCategory) pair.getFirst();
                            Iterable groupItems = (List) pair.getSecond();
                            ArrayList filtered = new ArrayList<>();
                            for (Object candidate : groupItems) {
                                if (channelIds.contains(((ChannelEntry) candidate).id)) {
                                    filtered.add(candidate);
                                }
                            }
                            if (filtered.isEmpty()) {
                                filtered = null;
                            }
                            Pair filteredPair;
                            if (filtered != null) {
                                filteredPair = new Pair(category, filtered);
                            } else {
                                filteredPair = null;
                            }
                            if (filteredPair != null) {
                                channelGroups.add(filteredPair);
                            }
                        }
                        // Logs, under the app's log tag, how many milliseconds categorizing and
                        // filtering took.
                        Log.i("SynapseApp",
                                "categorias preparadas em " + (SystemClock.elapsedRealtime() - startTime) + " ms");
                        LruCache logoCache = ChannelLogos.logoCache;
                        // Collects the live channels whose logo field gives no URL through
                        // ChannelLogos.normalizeUrl.
                        ArrayList withoutLogo = new ArrayList<>();
                        int liveCount = liveChannels.size();
                        int liveIndex = 0;
                        while (liveIndex < liveCount) {
                            Object element = liveChannels.get(liveIndex);
                            liveIndex++;
                            if (ChannelLogos.normalizeUrl(((ChannelEntry) element).logo) == null) {
                                withoutLogo.add(element);
                            }
                        }
                        // Of those, collects the ones for which ChannelLogos.candidateLogoUrls
                        // also offers no URL.
                        ArrayList withoutImage = new ArrayList<>();
                        int withoutLogoCount = withoutLogo.size();
                        int withoutLogoIndex = 0;
                        while (withoutLogoIndex < withoutLogoCount) {
                            Object element = withoutLogo.get(withoutLogoIndex);
                            withoutLogoIndex++;
                            if (ChannelLogos.candidateLogoUrls((ChannelEntry) element).isEmpty()) {
                                withoutImage.add(element);
                            }
                        }
                        int missingCount = withoutLogo.size();
                        int channelTotal = liveChannels.size();
                        // The difference between the two counts is the number of channels with no
                        // main logo but with a candidate. Example: 100 live channels, 10 without a
                        // logo and 3 of those without candidates log 10 of 100 missing, 7 with a
                        // fallback and 3 with no known image.
                        int withFallback = withoutLogo.size() - withoutImage.size();
                        int withoutImageCount = withoutImage.size();
                        Log.i("SynapseLogos",
                                new StringBuilder("TV: ").append(missingCount).append(" de ").append(channelTotal).append(" sem logo na fonte principal; ").append(withFallback)
                                .append(" com reserva; ").append(withoutImageCount).append(" sem imagem conhecida").toString());
                        /* TransformedSequence/ChainedSequence: kotlin.sequences wrappers of unknown kind over liveChannels.asSequence()
                        TransformedSequence transformed = new TransformedSequence(0, new ListSequence(2, liveChannels));
                        ChainedSequence chained = new ChainedSequence(1, transformed);
                        */
                        Sequence chained = CollectionsKt.asSequence(liveChannels);
                        LogoReportFunctions predicate = new LogoReportFunctions(26);
                        // Lists at most 8 live channels picked by the LogoReportFunctions(26)
                        // predicate, formats each with LogoReportFunctions(27) and joins them with
                        // " | ". The limit -1 means joinToString itself truncates nothing. The
                        // sequence is lazy, so the channel list is scanned only until eight
                        // matches are found.
                        String missingUrls = SequencesKt.joinToString(
                                SequencesKt.take(new FilteringSequence(chained, true, predicate), 8), " | ", "", "", -1, "...", new LogoReportFunctions(27));
                        // Logs only when at least one channel was picked, since an empty join
                        // gives an empty string.
                        if (missingUrls.length() > 0) {
                            Log.i("SynapseLogos", "TV sem URL do provedor: ".concat(missingUrls));
                        }
                        // Logs a sample of up to 12 channels with no known image, formatted by
                        // LogoReportFunctions(28).
                        if (!withoutImage.isEmpty()) {
                            Log.i("SynapseLogos",
                                    "TV sem imagem (amostra): "
                                    .concat(CollectionsKt.joinToString(CollectionsKt.take(withoutImage, 12), " | ", "", "", -1, "...", new LogoReportFunctions(28))));
                        }
                        // The first element holds every non-empty category over all channels. The
                        // second holds the same categories narrowed to live TV channels.
                        return new Pair(groups, channelGroups);
                    }
                default:
                    {
                        ResultKt.throwOnFailure(result);
                        // Puts the category lists under "mc" and "sc", then the per-key page rows
                        // under "mp" and "sp".
                        JSONObject json = new JSONObject();
                        json.put("mc", categoriesToJson(viewModel.getMainCatalog()));
                        json.put("sc", categoriesToJson(viewModel.getLibraryCatalog()));
                        JSONObject mainPages = new JSONObject();
                        // Writes only the entries whose state is UiState.Loaded with a non-null
                        // list. Other keys are left out of "mp" entirely, not written as empty
                        // arrays.
                        for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) viewModel.getPendingCache().entrySet()) {
                            String key = (String) entry.getKey();
                            UiState value = (UiState) entry.getValue();
                            UiState.Loaded loaded;
                            if (value instanceof UiState.Loaded) {
                                loaded = (UiState.Loaded) value;
                            } else {
                                loaded = null;
                            }
                            if (loaded != null) {
                                Iterable entries = (List) loaded.value;
                                if (entries != null) {
                                    JSONArray array = new JSONArray();
                                    for (VodItem item : (Iterable<VodItem>) entries) {
                                        // Main rows always have 8 columns: id, name, image,
                                        // extension, rating, year, tmdb, imdb. Nulls become ""
                                        // so later columns keep their index.
                                        JSONArray row = new JSONArray().put(item.id).put(item.name);
                                        String image = item.poster;
                                        if (image == null) {
                                            image = "";
                                        }
                                        JSONArray withImage = row.put(image);
                                        String ext = item.ext;
                                        if (ext == null) {
                                            ext = "";
                                        }
                                        JSONArray withExt = withImage.put(ext);
                                        String ratingText = item.rating;
                                        if (ratingText == null) {
                                            ratingText = "";
                                        }
                                        JSONArray withRating = withExt.put(ratingText);
                                        String yearText = item.year;
                                        if (yearText == null) {
                                            yearText = "";
                                        }
                                        JSONArray withYear = withRating.put(yearText);
                                        String tmdbId = item.tmdb;
                                        if (tmdbId == null) {
                                            tmdbId = "";
                                        }
                                        JSONArray withTmdb = withYear.put(tmdbId);
                                        String imdbId = item.imdb;
                                        if (imdbId == null) {
                                            imdbId = "";
                                        }
                                        array.put(withTmdb.put(imdbId));
                                    }
                                    mainPages.put(key, array);
                                }
                            }
                        }
                        json.put("mp", mainPages);
                        JSONObject secondaryPages = new JSONObject();
                        // Follows the same pattern as the main pages, with series rows of 7
                        // columns: id, name, cover, rating, year, genre and plot. Null text fields
                        // become "" so each column keeps its index.
                        for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) viewModel.getSeriesEntries().entrySet()) {
                            String key = (String) entry.getKey();
                            UiState value = (UiState) entry.getValue();
                            UiState.Loaded loaded;
                            if (value instanceof UiState.Loaded) {
                                loaded = (UiState.Loaded) value;
                            } else {
                                loaded = null;
                            }
                            if (loaded != null) {
                                Iterable entries = (List) loaded.value;
                                if (entries != null) {
                                    JSONArray array = new JSONArray();
                                    for (SeriesItem item : (Iterable<SeriesItem>) entries) {
                                        JSONArray row = new JSONArray().put(item.id).put(item.name);
                                        String image = item.cover;
                                        if (image == null) {
                                            image = "";
                                        }
                                        JSONArray withImage = row.put(image);
                                        String rating = item.rating;
                                        if (rating == null) {
                                            rating = "";
                                        }
                                        JSONArray withRating = withImage.put(rating);
                                        String year = item.year;
                                        if (year == null) {
                                            year = "";
                                        }
                                        JSONArray withYear = withRating.put(year);
                                        String genre = item.genre;
                                        if (genre == null) {
                                            genre = "";
                                        }
                                        JSONArray withGenre = withYear.put(genre);
                                        String summary = item.plot;
                                        if (summary == null) {
                                            summary = "";
                                        }
                                        array.put(withGenre.put(summary));
                                    }
                                    secondaryPages.put(key, array);
                                }
                            }
                        }
                        json.put("sp", secondaryPages);
                        // The JSON text is this task's result, which invoke passes on through its
                        // default branch.
                        return json.toString();
                    }
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves invokeSuspend as itself. rethrow never
            // returns; the throw keyword here only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable is
        // thrown as it is. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
