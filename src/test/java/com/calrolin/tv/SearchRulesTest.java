package com.calrolin.tv;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import unnamed.ChannelCacheTask;
import unnamed.MovieScreensKt;
import unnamed.NamedLink;
import unnamed.SearchEntry;
import unnamed.SearchIndex;
import unnamed.SeriesItem;
import unnamed.TitleMatcher;
import unnamed.UiState;
import unnamed.VodItem;

/** Which films and series a search finds, in what order, and which categories Infantil and Anime show. */
public class SearchRulesTest {

    private static SearchEntry entry(Object value, String title) {
        return new SearchEntry(TitleMatcher.normalizeTitle(title), value);
    }

    /** The search of HomeViewModel.search: the query folded as the titles are, run as ChannelCacheTask case 5. */
    @SuppressWarnings("unchecked")
    private static List<Object> search(SearchIndex index, String query) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job((Job) null));
        return (List<Object>) new ChannelCacheTask(TitleMatcher.normalizeTitle(query), index, null).invoke(scope, null);
    }

    @Test
    public void everyWordInAnyOrderStartsWithFirstThenWordStartThenInsideAtMostSixty() {
        VodItem total = new VodItem("1", "Ação Total", null, null, null, null, null, null);
        VodItem aAcao = new VodItem("2", "A Ação", null, null, null, null, null, null);
        VodItem reacao = new VodItem("3", "Reação em Cadeia", null, null, null, null, null, null);
        SeriesItem policial = new SeriesItem("4", "AÇÃO POLICIAL", null, null, null);
        SearchIndex index = new SearchIndex(Arrays.asList(entry(aAcao, aAcao.name), entry(reacao, reacao.name),
                entry(total, total.name), entry(policial, policial.name)), 3, 1);
        // Films and series together; accents and case do not count; titles starting with the query
        // come first, then those with a word starting with it, then those holding it anywhere.
        assertEquals(Arrays.asList(total, policial, aAcao, reacao), search(index, "ação"));
        // Every word must occur, in any order; one missing word drops the title.
        assertEquals(Collections.singletonList(total), search(index, "TOTAL acao"));
        assertEquals(Collections.emptyList(), search(index, "acao xyz"));
        // At most 60 ("60+"): 70 titles holding "filme" after a word, then 70 starting with it.
        List<SearchEntry> many = new ArrayList<>();
        for (int i = 0; i < 70; i++) many.add(new SearchEntry("o filme " + i, "o filme " + i));
        for (int i = 0; i < 70; i++) many.add(new SearchEntry("filme " + i, "filme " + i));
        List<Object> found = search(new SearchIndex(many, 140, 0), "filme");
        assertEquals(60, found.size());
        assertEquals(Arrays.asList("filme 0", "filme 59"), Arrays.asList(found.get(0), found.get(59)));
    }

    private static NamedLink cat(String id, String name) {
        return new NamedLink(id, name);
    }

    @Test
    public void kidsAndAnimeTakeFoldedKeywordCategoriesButNeverAdultOnes() {
        Regex kids = MovieScreensKt.getKidsCategoryRegex();
        Regex anime = MovieScreensKt.getAnimeCategoryRegex();
        UiState<List<NamedLink>> categories = new UiState.Loaded<>(Arrays.asList(
                cat("1", "Infantil Dublado"), cat("2", "Animes"), cat("3", "DESENHOS ANIMADOS"), cat("4", "Crianças"),
                cat("5", "Família +18"), cat("6", "Desenhos Adultos"), cat("7", "Mangá"), cat("8", "Anime Hot"),
                cat("9", "Ação"), cat("10", "Disney+"), cat("11", "Animê XXX")));
        // Accents and case are folded; the id says whether it is a film ("m:") or series ("s:") category.
        assertEquals(Arrays.asList(cat("m:1", "Infantil Dublado"), cat("m:3", "DESENHOS ANIMADOS"),
                cat("m:4", "Crianças"), cat("m:10", "Disney+")), MovieScreensKt.filterCategories(kids, categories, "m"));
        assertEquals(Arrays.asList(cat("s:2", "Animes"), cat("s:7", "Mangá")),
                MovieScreensKt.filterCategories(anime, categories, "s"));
        // A list still loading or failed gives no categories.
        assertEquals(Collections.emptyList(), MovieScreensKt.filterCategories(kids, UiState.Loading.INSTANCE, "m"));
        assertEquals(Collections.emptyList(), MovieScreensKt.filterCategories(anime, new UiState.Error("x"), "s"));
    }
}
