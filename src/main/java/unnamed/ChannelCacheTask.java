/*
 * Runs one of eight background jobs chosen by caseId from a single coroutine lambda class. The
 * jobs are reading and writing a JSON channel cache, saving a five-item cover list, parsing EPG
 * listings, calling a callback while a state is still null, ranked search over a SearchIndex,
 * launching a drag gesture detector, and writing a bitmap into Coil's disk cache. The constructors
 * fill firstArg, secondArg and extraArg, whose meaning differs per case. invoke asks create for a
 * fresh copy carrying the same slots, with the CoroutineScope receiver placed in extraArg for some
 * cases, and then runs invokeSuspend on it. Cases 0 and 1 share one file layout: an object with
 * owner, at and a channels array of seven-element arrays.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import coil.request.ImageRequest;
import coil.memory.MemoryCache;
import coil.disk.DiskCache;
import coil.ImageLoader;
import coil.Coil;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.LongPressTextDragObserverKt;

/**
 * The three argument slots are read back in invokeSuspend and copied by create, so a new case must
 * agree on slot meaning in both places.
 */
public final class ChannelCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseId;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Not final because create assigns the coroutine scope here after construction for cases 0, 3,
     * 5 and 6.
     */
    public Object extraArg;

    /**
     * Builds the cache-writing task (case 1) with the target directory, the owner tag and the list
     * of ChannelEntry to save.
     */
    public ChannelCacheTask(File dir, String owner, List channels, Continuation continuation) {
        super(2, continuation);
        this.caseId = 1;
        this.firstArg = dir;
        this.secondArg = owner;
        this.extraArg = channels;
    }

    /**
     * Leaves extraArg null; the copies made by create for cases 0, 3 and 6 fill it with the
     * receiver scope afterwards.
     */
    public ChannelCacheTask(Object first, Object second, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Fills all three slots; create uses this form for cases 2 and 4 and for the default image
     * case.
     */
    public ChannelCacheTask(Object extra, Object first, Object second, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.extraArg = extra;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Note the swap: the query goes to secondArg and the index to firstArg, which is where case 5
     * reads them.
     */
    public ChannelCacheTask(String query, SearchIndex searchIndex, Continuation continuation) {
        super(2, continuation);
        this.caseId = 5;
        this.secondArg = query;
        this.firstArg = searchIndex;
    }

    /**
     * Consumes an explicit JSON null and returns null; otherwise nextString, which also returns
     * numbers in string form and throws on any other token, such as the end of an array.
     */
    public static final String readNullableString(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return jsonReader.nextString();
    }

    // Each case id runs a different task
    @Override
    public final Object invokeSuspend(Object result) {
        // The outer catch only routes exceptions to sneakyThrow; cases that must not fail, such as
        // 0, 3 and the image write, catch their own errors inside.
        try {
            Unit unit = Unit.INSTANCE;
            switch (caseId) {
                case 0: {
                    // invoke passes Unit, so this only throws if the coroutine is resumed with a
                    // failed Result.
                    ResultKt.throwOnFailure(result);
                    // Same name that case 1 renames its temp file to; a missing file gives null,
                    // just like a rejected cache.
                    File cacheFile = new File((File) firstArg, "canais_cache.json");
                    if (!cacheFile.exists()) {
                        return null;
                    }
                    String owner = (String) secondArg;
                    try {
                        // Reads the file as a stream, so a large channel list is parsed without
                        // loading the whole text first.
                        JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(new FileInputStream(cacheFile), Charsets.UTF_8), 8192));
                        ArrayList<ChannelEntry> channels;
                        // Starts false, so a file with no owner key is rejected; because the
                        // decision is made at the end, owner may come before or after channels,
                        // and a repeated owner key lets the last one win.
                        boolean ownerMatches = false;
                        try {
                            // 4000 only pre-sizes the list; more channels are still added.
                            channels = new ArrayList<>(4000);
                            reader.beginObject();
                            while (reader.hasNext()) {
                                // Keys other than owner and channels, such as the at timestamp
                                // written by case 1, fall through to skipValue.
                                String key = reader.nextName();
                                if (Intrinsics.areEqual(key, "owner")) {
                                    ownerMatches = Intrinsics.areEqual(reader.nextString(), owner);
                                    continue;
                                }
                                if (Intrinsics.areEqual(key, "channels")) {
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        // Each channel is a positional array of exactly seven
                                        // values. Fewer values make nextString hit the array end
                                        // and throw, and more make endArray throw; either way the
                                        // outer catch returns null for the whole cache.
                                        reader.beginArray();
                                        String firstValue = readNullableString(reader);
                                        // A null id becomes the empty string, and a null name also
                                        // becomes empty before it is used as the display-name
                                        // fallback.
                                        String id = firstValue == null ? "" : firstValue;
                                        String name = readNullableString(reader);
                                        if (name == null) {
                                            name = "";
                                        }
                                        String logo = readNullableString(reader);
                                        String category = readNullableString(reader);
                                        String epgId = readNullableString(reader);
                                        String url = readNullableString(reader);
                                        String lastValue = readNullableString(reader);
                                        String displayName = lastValue == null ? name : lastValue;
                                        reader.endArray();
                                        // The constructor order differs from the array order:
                                        // name, url, logo, array slot 4, two nulls, array slot 5,
                                        // id, display name.
                                        channels.add(new ChannelEntry(name, url, logo, category, null, null, epgId, id, displayName));
                                    }
                                    reader.endArray();
                                    continue;
                                }
                                reader.skipValue();
                            }
                            reader.endObject();
                        } catch (Throwable e) {
                            // Closes the reader while keeping e as the primary exception, then
                            // rethrows it into the catch below.
                            CloseableKt.closeFinally(reader, e);
                            throw e;
                        }
                        reader.close();
                        // A cache saved for another owner, or an empty one, counts as missing
                        return ownerMatches && !channels.isEmpty() ? channels : null;
                    } catch (Throwable e) {
                        // Malformed JSON, wrong token types and I/O errors all end here, so
                        // reading never throws and a broken file behaves like no cache.
                        return null;
                    }
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    File dir = (File) firstArg;
                    // The temp file sits in the same directory as the target so the final rename
                    // stays within one directory; opening it truncates any leftover temp file.
                    File tempFile = new File(dir, "canais_cache.tmp");
                    // Unlike case 0, failures here are not caught inside the case; they leave
                    // through the outer catch to the caller.
                    JsonWriter writer = new JsonWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tempFile), Charsets.UTF_8), 8192));
                    String owner = (String) secondArg;
                    List<ChannelEntry> channels = (List<ChannelEntry>) extraArg;
                    try {
                        writer.beginObject();
                        writer.name("owner").value(owner);
                        // Milliseconds since the epoch; case 0 does not read it.
                        writer.name("at").value(System.currentTimeMillis());
                        writer.name("channels").beginArray();
                        for (ChannelEntry entry : channels) {
                            writer.beginArray();
                            // This order (id, name, logo, group, contentId, url, displayName) must
                            // match the seven reads in case 0.
                            writer.value(entry.id);
                            writer.value(entry.name);
                            writer.value(entry.logo);
                            writer.value(entry.group);
                            writer.value(entry.contentId);
                            writer.value(entry.url);
                            writer.value(entry.displayName);
                            writer.endArray();
                        }
                        writer.endArray();
                        writer.endObject();
                    } catch (Throwable e) {
                        // On a write failure the writer is closed and the error rethrown, and the
                        // existing cache file is left as it was.
                        CloseableKt.closeFinally(writer, e);
                        throw e;
                    }
                    writer.close();
                    // Written to a temporary file first, then moved over the cache file
                    return tempFile.renameTo(new File(dir, "canais_cache.json"));
                }
                case 2: {
                    // secondArg holds the currently shown covers, extraArg the candidate list and
                    // firstArg the SharedPreferences to persist into.
                    MutableState covers = (MutableState) secondArg;
                    ResultKt.throwOnFailure(result);
                    List newCovers = (List) extraArg;
                    // Only a list of exactly five covers is accepted; any other size is ignored
                    // with no update.
                    if (newCovers.size() == 5) {
                        if (!newCovers.equals((List) covers.getValue())) {
                            // The state is set before the preference write; the stored string
                            // joins the items with newlines (a, b, c, d, e becomes a\nb\nc\nd\ne),
                            // limit -1 means no truncation, and apply persists asynchronously.
                            covers.setValue(newCovers);
                            ((SharedPreferences) firstArg).edit()
                                    .putString("entranceCovers", CollectionsKt.joinToString(newCovers, "\n", "", "", -1, "...", null)).apply();
                        }
                    }
                    return unit;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    // secondArg is the raw JSON response text.
                    String json = (String) secondArg;
                    JSONArray listings;
                    try {
                        // Unparsable JSON and a missing or non-array epg_listings key both end as
                        // null and then an empty list.
                        listings = new JSONObject(json).optJSONArray("epg_listings");
                    } catch (Throwable e) {
                        listings = null;
                    }
                    if (listings == null) {
                        return CollectionsKt.emptyList();
                    }
                    ArrayList<EpgProgram> programs = new ArrayList<>(listings.length());
                    int length = listings.length();
                    for (int i = 0; i < length; i++) {
                        // Array items that are not objects are skipped.
                        JSONObject item = listings.optJSONObject(i);
                        if (item == null) {
                            continue;
                        }
                        // optString gives "" for a missing key, which toLongOrNull turns into
                        // null, so entries without a start are skipped; numeric JSON values also
                        // parse because optString returns their text.
                        Long startSeconds = StringsKt.toLongOrNull(item.optString("start_timestamp"));
                        if (startSeconds == null) {
                            continue;
                        }
                        // Seconds become milliseconds, e.g. 60 becomes 60000.
                        long start = startSeconds * 1000L;
                        String stopText = item.optString("stop_timestamp");
                        // stop_timestamp takes priority; end_timestamp is used only when it is
                        // blank or absent.
                        if (StringsKt.isBlank(stopText)) {
                            stopText = item.optString("end_timestamp");
                        }
                        Long stopSeconds = StringsKt.toLongOrNull(stopText);
                        if (stopSeconds == null) {
                            continue;
                        }
                        long stop = stopSeconds * 1000L;
                        // Programs of zero or negative length are dropped, e.g. start 60 and stop
                        // 60.
                        if (stop > start) {
                            String title = StreamRepository.cleanText(item.optString("title"));
                            // The title must stay non-blank after cleanText; a blank cleaned
                            // description is stored as null.
                            if (!StringsKt.isBlank(title)) {
                                String description = StreamRepository.cleanText(item.optString("description"));
                                programs.add(new EpgProgram(title, StringsKt.isBlank(description) ? null : description, start, stop));
                            }
                        }
                    }
                    if (programs.size() > 1) {
                        // Sorting first means that when duplicates are dropped below, the entry
                        // that comes earlier in the comparator's order is the one kept.
                        CollectionsKt.sortWith(programs, new ProgramStartComparator(10));
                    }
                    // Drops entries with the same start, or the same title starting within 15 minutes of a kept one
                    ArrayList<EpgProgram> unique = new ArrayList<>(programs.size());
                    outer:
                    for (EpgProgram program : programs) {
                        // Each program is checked only against those already kept,
                        // case-insensitively by title. Example: News at 0 is kept, news at 600000
                        // (10 minutes) is dropped, and News at 960000 (16 minutes) is kept.
                        for (EpgProgram kept : unique) {
                            if (kept.start == program.start
                                    || kept.title.equalsIgnoreCase(program.title) && Math.abs(kept.start - program.start) <= 900000L) {
                                continue outer;
                            }
                        }
                        unique.add(program);
                    }
                    return unique;
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    // The callback in firstArg runs with extraArg only while the state in
                    // secondArg still holds null and extraArg itself is non-null.
                    if (((MutableState) secondArg).getValue() == null) {
                        Object value = extraArg;
                        if (value != null) {
                            ((Function1) firstArg).invoke(value);
                        }
                    }
                    return unit;
                }
                case 5: {
                    String query = (String) secondArg;
                    CoroutineScope scope = (CoroutineScope) extraArg;
                    ResultKt.throwOnFailure(result);
                    // Splits on single spaces, so a double space yields an empty word that every
                    // text contains. Matching is case-sensitive and every word must occur, e.g.
                    // "bbc one" matches "one bbc" but not "bbc two".
                    List words = StringsKt.split(query, new String[]{" "}, false, 0);
                    // Bucket 0: starts with the query, 1: contains it after a space, 2: any other match
                    ArrayList<ArrayList<Object>> buckets = new ArrayList<>(3);
                    for (int i = 0; i < 3; i++) {
                        buckets.add(new ArrayList<>(60));
                    }
                    // The entries are scanned in index order, so within each bucket results keep
                    // that order.
                    Iterator iterator = ((SearchIndex) firstArg).entries.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        SearchEntry entry = (SearchEntry) iterator.next();
                        // Checks for cancellation at entries 0, 512, 1024 and so on; ensureActive
                        // throws CancellationException once the scope is cancelled, and it leaves
                        // through the outer catch.
                        if (index % 512 == 0) {
                            JobKt.ensureActive(scope.getCoroutineContext());
                        }
                        index++;
                        String text = entry.text;
                        boolean matchesAll = true;
                        for (Object word : words) {
                            if (!StringsKt.contains(text, (String) word, false)) {
                                matchesAll = false;
                                break;
                            }
                        }
                        if (!matchesAll) {
                            continue;
                        }
                        // The bucket depends on the whole query, not on the words. For "bbc one",
                        // "bbc one hd" goes to 0, "the bbc one" to 1, and "one bbc" to 2.
                        ArrayList<Object> bucket = buckets.get(StringsKt.startsWith(text, query, false) ? 0
                                : StringsKt.contains(text, " ".concat(query), false) ? 1 : 2);
                        // Each bucket keeps at most 60 values; further matches in a full bucket
                        // are dropped.
                        if (bucket.size() < 60) {
                            bucket.add(entry.value);
                        }
                        // Stops scanning once 60 prefix matches are found, because those alone
                        // fill the result.
                        if (buckets.get(0).size() == 60) {
                            break;
                        }
                    }
                    // Flattens the buckets in order 0, 1, 2 and takes 60, so weaker buckets only
                    // fill whatever space the stronger ones leave.
                    return SequencesKt.toList(SequencesKt.take(SequencesKt.flatMapIterable(CollectionsKt.asSequence(buckets), new SequenceMapper(7)), 60));
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) extraArg;
                    PointerInputScope pointerScope = (PointerInputScope) firstArg;
                    TextDragObserver observer = (TextDragObserver) secondArg;
                    // UNDISPATCHED starts the gesture detector on the current thread right away,
                    // up to its first suspension; the returned Job lets the caller cancel it.
                    return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (innerScope, innerContinuation) -> LongPressTextDragObserverKt.detectDownAndDragGesturesWithObserver(pointerScope, observer, innerContinuation));
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    // The memory-cache key from firstArg is reused as the disk-cache key, the
                    // request in extraArg supplies the Context, and secondArg is the bitmap to
                    // store.
                    Context context = ((ImageRequest) extraArg).getContext();
                    String cacheKey = ((MemoryCache.Key) firstArg).getKey();
                    Bitmap bitmap = (Bitmap) secondArg;
                    DiskCache.Editor handle;
                    try {
                        // Any exception while getting the loader, its disk cache or an editor, or
                        // a null loader or editor, returns quietly with nothing written.
                        ImageLoader loader = Coil.imageLoader(context);
                        if (loader == null) {
                            return unit;
                        }
                        DiskCache.Editor opened = loader.getDiskCache().openEditor(cacheKey);
                        if (opened == null) {
                            return unit;
                        }
                        handle = opened;
                    } catch (Throwable e) {
                        return unit;
                    }
                    // File 0 gets empty metadata, file 1 the PNG; any failure aborts the edit
                    DiskCache.Editor editor;
                    try {
                        editor = handle;
                        // The metadata file is written empty and the data file receives the PNG
                        // bytes.
                        FileOutputStream stream = new FileOutputStream(editor.getMetadata().toFile());
                        try {
                            stream.write("".getBytes(Charsets.UTF_8));
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(stream, e);
                            throw e;
                        }
                        stream.close();
                        BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(editor.getData().toFile()), 8192);
                        boolean compressed;
                        try {
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(output, e);
                            throw e;
                        }
                        output.close();
                        // Only a successful compress commits; a false result falls through to the
                        // abort after this block.
                        if (compressed) {
                            editor.commit();
                            return unit;
                        }
                    } catch (Throwable e) {
                        // Any exception aborts the edit so no half-written entry is committed; a
                        // failure inside abort itself is ignored.
                        try {
                            handle.abort();
                        } catch (Throwable ignored) {
                        }
                        return unit;
                    }
                    try {
                        // Reached when compress returned false.
                        editor.abort();
                    } catch (Throwable ignored) {
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Anything not handled inside a case, such as case 1 write errors or case 5
            // cancellation, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The coroutine machinery asks for a fresh instance as create(receiver, completion); the
     * receiver is the CoroutineScope the task runs in.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return create(continuation, receiver);
    }

    /**
     * Cases 0, 3, 5 and 6 put the receiver scope into the copy's extraArg; the other cases copy
     * extraArg as it is. Case 3's copy carries a Repository in firstArg.
     */
    public final Continuation create(Continuation continuation, Object receiver) {
        switch (caseId) {
            case 0: {
                ChannelCacheTask task = new ChannelCacheTask((File) firstArg, (String) secondArg, continuation, 0);
                task.extraArg = receiver;
                return task;
            }
            case 1: {
                return new ChannelCacheTask((File) firstArg, (String) secondArg, (List) extraArg, continuation);
            }
            case 2: {
                return new ChannelCacheTask((List) extraArg, (SharedPreferences) firstArg, (MutableState) secondArg, continuation, 2);
            }
            case 3: {
                ChannelCacheTask task = new ChannelCacheTask((Repository) firstArg, (String) secondArg, continuation, 3);
                task.extraArg = receiver;
                return task;
            }
            case 4: {
                return new ChannelCacheTask(extraArg, (Function1) firstArg, (MutableState) secondArg, continuation, 4);
            }
            case 5: {
                ChannelCacheTask task = new ChannelCacheTask((String) secondArg, (SearchIndex) firstArg, continuation);
                task.extraArg = receiver;
                return task;
            }
            case 6: {
                ChannelCacheTask task = new ChannelCacheTask((PointerInputScope) firstArg, (TextDragObserver) secondArg, continuation, 6);
                task.extraArg = receiver;
                return task;
            }
            default: {
                return new ChannelCacheTask((ImageRequest) extraArg, (MemoryCache.Key) firstArg, (Bitmap) secondArg, continuation, 7);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a new task through create and runs its invokeSuspend directly on the
        // calling thread, so tasks keep no state between calls.
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (caseId) {
            case 0: {
                return ((ChannelCacheTask) create(continuation, scope)).invokeSuspend(unit);
            }
            case 1: {
                return ((ChannelCacheTask) create(continuation, scope)).invokeSuspend(unit);
            }
            // Cases 2, 4 and the default discard the task's result and return Unit; the other
            // cases return the task's own value.
            case 2: {
                ((ChannelCacheTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                return ((ChannelCacheTask) create(continuation, scope)).invokeSuspend(unit);
            }
            case 4: {
                ((ChannelCacheTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                return ((ChannelCacheTask) create(continuation, scope)).invokeSuspend(unit);
            }
            case 6: {
                return ((ChannelCacheTask) create(continuation, scope)).invokeSuspend(unit);
            }
            default: {
                ((ChannelCacheTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so any Throwable passes through as it is; the
        // method never returns, and its RuntimeException return type lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
