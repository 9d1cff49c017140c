package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.TitleMatcher;

/** Picking the TMDB result a film (trailer, details) or a series (intro look-up) is. */
@RunWith(RobolectricTestRunner.class)
public class TitleMatchTest {

    private static String movie(int id, String title, String original, String date, double popularity, int votes) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"original_title\":\"" + original + "\",\"release_date\":\""
                + date + "\",\"popularity\":" + popularity + ",\"vote_count\":" + votes + "}";
    }

    private static Integer best(String title, String year, String... results) {
        String json = "{\"results\":[" + String.join(",", results) + "]}";
        return TitleMatcher.findBestMatch(json, title, year, "title", "original_title", "release_date");
    }

    @Test
    public void bestResultIsTheExactTitleOfTheYearOverMorePopularNearTitles() {
        // The exact title (here the original one) beats a far more popular sequel named after it.
        assertEquals(Integer.valueOf(21), best("Alien", null,
                movie(20, "Alien: Romulus", "Alien: Romulus", "2024-08-15", 500, 3000),
                movie(21, "Alien, o Oitavo Passageiro", "Alien", "1979-05-25", 50, 1000)));
        // Of two films with the same title, the one of the given year wins over the popular remake.
        assertEquals(Integer.valueOf(11), best("Duna", "1984",
                movie(10, "Duna", "Dune", "2021-09-15", 300, 9000),
                movie(11, "Duna", "Dune", "1984-12-14", 5, 10)));
        // Only a whole-word prefix counts as near: "Alien" is near "Alien: A Ressurreição", not "Aliens".
        assertEquals(Integer.valueOf(31), best("Alien", null,
                movie(30, "Aliens, o Resgate", "Aliens", "1986-07-18", 20, 1000),
                movie(31, "Alien: A Ressurreição", "Alien Resurrection", "1997-11-26", 1, 10)));
        // Accents and punctuation do not matter.
        assertEquals(Integer.valueOf(41), best("Coração Valente", null,
                movie(40, "Coração de Cavaleiro", "A Knight's Tale", "2001-05-11", 40, 900),
                movie(41, "Coracao valente!", "Braveheart", "1995-05-24", 1, 10)));
    }

    private static JSONArray shows(String... items) throws Exception {
        return new JSONArray("[" + String.join(",", items) + "]");
    }

    private static String show(int id, String name, String original, String firstAir) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"original_name\":\"" + original + "\",\"first_air_date\":\"" + firstAir + "\"}";
    }

    @Test
    public void seriesIdOnlyForOneExactMatchOfTheYear() throws Exception {
        JSONArray office = shows(show(2316, "The Office", "The Office", "2005-03-24"),
                show(2996, "The Office", "The Office", "2001-07-09"),
                show(5000, "The Office Mix", "The Office Mix", "2001-01-01"));
        // Two series of that name and no year: no guess.
        assertNull(TitleMatcher.findByTitleAndYear(office, "The Office", null, true));
        // The year picks one; a year neither has gives nothing.
        assertEquals(Integer.valueOf(2996), TitleMatcher.findByTitleAndYear(office, "The Office", "2001", true));
        assertNull(TitleMatcher.findByTitleAndYear(office, "The Office", "2010", true));
        // A longer name is not the series; the original name counts as the title.
        JSONArray dark = shows(show(70523, "Dark", "Dark", "2017-12-01"),
                show(62425, "Dark Matter", "Dark Matter", "2015-06-12"));
        assertEquals(Integer.valueOf(70523), TitleMatcher.findByTitleAndYear(dark, "Dark", null, true));
        assertEquals(Integer.valueOf(71446), TitleMatcher.findByTitleAndYear(
                shows(show(71446, "Money Heist", "La casa de papel", "2017-05-02")), "La Casa de Papel", "2017", true));
    }
}
