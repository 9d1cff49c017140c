package com.calrolin.tv;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening a film whose address redirects to another host finds the destination first and stores the start of the video. */
@RunWith(RobolectricTestRunner.class)
public class RedirectCacheTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void redirectedFilmIsDiscoveredAndPrecached() throws Exception {
        MainActivity activity = BrowseTest.home(StartTest.server);
        FilmPlayerTest.showWindow(activity);
        StartTest.click(activity, "Filmes");
        StartTest.waitFor(activity, "Estrada de Fogo");
        ContinueWatchingTest.clickCard(StartTest.root(activity), "Estrada de Fogo");
        LiveTest.pumpForLog("SynapsePlayer", "destino descoberto antes em");
        LiveTest.pumpForLog("SynapsePlayer", "começo do vídeo guardado: ");
        // The whole stand-in film (459 bytes) now sits in the video cache.
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(new java.io.File(activity.getCacheDir(), "video").toPath())) {
            org.junit.Assert.assertEquals(459L, files.filter(f -> f.toString().endsWith(".exo")).mapToLong(f -> f.toFile().length()).sum());
        }
    }
}
