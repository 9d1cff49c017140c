/*
 * Tests how HomeViewModel restores its films and series catalogue from the "catalogCache"
 * preference, how CatalogBuilder writes it back, and how loadCached fills a category's preview
 * row. Each view model is built by open(), which first stores the cache string. All view models
 * run their coroutines under one job. The second test joins that job's children to wait for cache
 * saves before reading the preferences.
 */
package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CatalogBuilder;
import unnamed.ChannelsSnapshot;
import unnamed.HomeViewModel;
import unnamed.NamedLink;
import unnamed.SeriesItem;
import unnamed.UiState;
import unnamed.VodItem;

/** The films catalogue kept in prefs "catalogCache" between launches, and how a category's preview row loads. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueCacheTest {
    /**
     * The "catalogue" preferences hold the cache string that open() stores and CatalogBuilder
     * writes back.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("catalogue", Context.MODE_PRIVATE);
    /**
     * Parent of the view models' coroutine scopes. Save coroutines show up as its children.
     */
    private final CompletableJob job = JobKt.Job((Job) null);

    /**
     * commit rather than apply, so the string is stored before the view model reads it.
     */
    private HomeViewModel open(String cache) {
        prefs.edit().putString("catalogCache", cache).commit();
        return new HomeViewModel(new ChannelsSnapshot(Collections.emptyList(), Collections.emptyList()), null,
                CoroutineScopeKt.CoroutineScope(job), prefs);
    }

    /**
     * Every column except id, name and poster matches the first cached film row, so the built item
     * equals the restored one.
     */
    private static VodItem film(String id, String name, String poster) {
        return new VodItem(id, name, poster, "mp4", "7.5", "2021", "123", "tt1");
    }

    @Test
    public void cacheBringsBackLoadedCategoriesAndRowsAndNothingElse() {
        // From the expected values below: "mc" becomes the main catalogue, "sc" the library
        // catalogue, "mp" the films per category and "sp" the series per category. The stray "x"
        // entries exercise skipped rows.
        HomeViewModel first = open("{\"mc\":[[\"10\",\"Ação\"],\"x\",[\"11\",\"Drama\"]],\"sc\":[],"
                + "\"mp\":{\"10\":[[\"1001\",\"Caçada Noturna\",\"http://img.tv/p.jpg\",\"mp4\",\"7.5\",\"2021\",\"123\",\"tt1\"],"
                + "[\"1002\",\"Sem Dados\",\"\",\" \",\"\",\"\",\"\",\"\"],\"x\"]},"
                + "\"sp\":{\"20\":[[\"2001\",\"Fronteira\",\"http://img.tv/s.jpg\",\"8.1\",\"2020\",\"Drama\",\"Uma série.\"]]}}");
        UiState<?> categories = new UiState.Loaded<>(Arrays.asList(new NamedLink("10", "Ação"), new NamedLink("11", "Drama")));
        Map<String, UiState<?>> films = new HashMap<>();
        // The "Sem Dados" row's empty and blank (" ") columns come back as null.
        films.put("10", new UiState.Loaded<>(Arrays.asList(film("1001", "Caçada Noturna", "http://img.tv/p.jpg"),
                new VodItem("1002", "Sem Dados", null, null, null, null, null, null))));
        Map<String, UiState<?>> series = new HashMap<>();
        series.put("20", new UiState.Loaded<>(Collections.singletonList(
                new SeriesItem("2001", "Fronteira", "http://img.tv/s.jpg", "8.1", "2020", "Drama", "Uma série."))));
        // Rows that are not arrays are skipped, blank columns are none; an empty category list stays to be loaded.
        assertEquals(categories, first.getMainCatalog());
        assertEquals(UiState.Idle.INSTANCE, first.getLibraryCatalog());
        assertEquals(films, new HashMap<>(first.getPendingCache()));
        assertEquals(series, new HashMap<>(first.getSeriesEntries()));
        // Written again (saveCatalogCache) and read at the next launch: the same catalogue, column for
        // column; rows still loading or failed are not kept.
        first.getPendingCache().put("11", UiState.Loading.INSTANCE);
        // The failed row and the loading row put in just above must both be dropped when the cache
        // is written.
        first.getSeriesEntries().put("21", new UiState.Error("Prévia indisponível"));
        // Running the builder's invokeSuspend directly returns the cache string, which becomes the
        // next launch's cache.
        HomeViewModel next = open((String) new CatalogBuilder(first, null, 6).invokeSuspend(Unit.INSTANCE));
        assertEquals(categories, next.getMainCatalog());
        assertEquals(UiState.Idle.INSTANCE, next.getLibraryCatalog());
        assertEquals(films, new HashMap<>(next.getPendingCache()));
        assertEquals(series, new HashMap<>(next.getSeriesEntries()));
        // A damaged cache opens nothing and everything is loaded from the server.
        HomeViewModel damaged = open("{\"mc\":[[\"10\",");
        assertEquals(UiState.Idle.INSTANCE, damaged.getMainCatalog());
        assertTrue(damaged.getPendingCache().isEmpty());
    }

    /**
     * Runs loadCached to completion on the films map for one category. The loader ignores the key
     * it is given.
     */
    private static void load(HomeViewModel vm, String id, Supplier<Object> load) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vm.loadCached(vm.getPendingCache(), id, k -> load.get(), c));
    }

    @Test
    public void aPreviewLoadsOnceIsSavedAndAFailureIsRetriedButNeverHidesCachedTitles() throws Exception {
        HomeViewModel vm = open("{\"mp\":{\"12\":[[\"1201\",\"Guardado\",\"\",\"\",\"\",\"\",\"\",\"\"]]}}");
        UiState<?> cached = vm.getPendingCache().get("12");
        Supplier<Object> offline = () -> { throw new IllegalStateException("offline"); };
        // A one-element array, so the lambdas can count calls.
        int[] calls = new int[1];
        List<VodItem> fresh = Collections.singletonList(film("1301", "Novo", null));
        // A loaded row is asked for once and saved to the cache.
        load(vm, "13", () -> { calls[0]++; return fresh; });
        load(vm, "13", () -> { calls[0]++; return fresh; });
        assertEquals(1, calls[0]);
        assertEquals(new UiState.Loaded<>(fresh), vm.getPendingCache().get("13"));
        // Waits for the save coroutines launched under the shared job, so the preference holds the
        // new row before it is checked.
        for (Job save : SequencesKt.toList(job.getChildren())) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> save.join(c));
        assertTrue(prefs.getString("catalogCache", ""), prefs.getString("catalogCache", "").contains("\"1301\""));
        // A failed row shows the error and is asked for again the next time.
        load(vm, "14", offline);
        assertEquals(new UiState.Error("Prévia indisponível"), vm.getPendingCache().get("14"));
        load(vm, "14", () -> fresh);
        assertEquals(new UiState.Loaded<>(fresh), vm.getPendingCache().get("14"));
        // A failed refresh keeps the titles the cache brought back.
        load(vm, "12", offline);
        assertTrue(cached instanceof UiState.Loaded);
        assertEquals(cached, vm.getPendingCache().get("12"));
    }
}
