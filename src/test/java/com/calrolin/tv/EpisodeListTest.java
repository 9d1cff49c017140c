package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ContentInfoLoader;
import unnamed.Episode;
import unnamed.Repository;

/** The season, number and date an episode row of get_series_info gets. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeListTest {

    @Test
    @SuppressWarnings("unchecked")
    public void episodeOwnSeasonAndNumberWinElseTheListsSeasonAndPositionAndAddedSecondsElseTheDate() throws Exception {
        JSONArray rows = new JSONArray("["
                + "{\"id\":\"101\",\"season\":\"2\",\"episode_num\":\"5\",\"title\":\" Piloto \",\"container_extension\":\"mkv\","
                + "\"added\":\"1500000000\",\"info\":{\"movie_image\":\"http://img.example/101.jpg\",\"duration\":\"00:45:00\"}},"
                + "{\"id\":\" \",\"title\":\"sem id\"},"
                + "{\"id\":\"103\",\"title\":\"Três\",\"added\":\"12\",\"info\":{\"releasedate\":\"2020-01-02 21:00:00\"}},"
                + "{\"id\":\"104\",\"title\":\"Quatro\",\"container_extension\":\" \",\"info\":{\"air_date\":\"2021-05-06\"}}]");
        TreeMap<Integer, List<Episode>> seasons = new TreeMap<>();
        ContentInfoLoader.addEpisodesBySeason(seasons, new Repository("http://iptv.example", "u", "p"), rows, 3);
        assertEquals("[2, 3]", seasons.keySet().toString());
        // The episode's own season and number win over the list's season 3.
        Episode pilot = seasons.get(2).get(0);
        assertEquals("101 S2E5 Piloto mkv http://img.example/101.jpg 00:45:00",
                pilot.id + " S" + pilot.season + "E" + pilot.number + " " + pilot.title + " " + pilot.extension + " "
                        + pilot.imageUrl + " " + pilot.duration);
        // "added" is in seconds.
        assertEquals(1500000000000L, pilot.added);
        // Without them: the list's season and the place in the list (the row without an id still counts).
        List<Episode> third = seasons.get(3);
        assertEquals(2, third.size());
        assertEquals("103 S3E3", third.get(0).id + " S" + third.get(0).season + "E" + third.get(0).number);
        assertEquals("104 S3E4", third.get(1).id + " S" + third.get(1).season + "E" + third.get(1).number);
        // A small "added" is no time: the release date (day only), else the air date; a blank extension is none.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        assertEquals(day.parse("2020-01-02").getTime(), third.get(0).added);
        assertEquals(day.parse("2021-05-06").getTime(), third.get(1).added);
        assertNull(third.get(1).extension);
        assertNull(third.get(1).imageUrl);
    }
}
