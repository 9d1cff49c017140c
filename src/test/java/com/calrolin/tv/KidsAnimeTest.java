package com.calrolin.tv;

import static com.calrolin.tv.StartTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.SoundPlayer;

/** Infantil and Anime keep their own categories. Each test class runs in its own JVM (see the pom). */
@RunWith(RobolectricTestRunner.class)
public class KidsAnimeTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void kidsAndAnimeSectionsKeepTheirOwnCategories() throws Exception {
        MainActivity activity = BrowseTest.home(StartTest.server);
        StartTest.click(activity, "Infantil");
        // waitFor returns the screen text that held the expected title, so the absence check reads
        // that same screen.
        String kids = StartTest.waitFor(activity, "O Pequeno Dragão");
        assertTrue(kids, !kids.contains("Caçada Noturna"));
        StartTest.click(activity, "Anime");
        String anime = StartTest.waitFor(activity, "Lâmina Celeste");
        // Both a kids title and another film's title must be missing from Anime.
        assertTrue(anime, !anime.contains("O Pequeno Dragão") && !anime.contains("Fronteira"));
    }
}
