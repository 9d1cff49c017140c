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

/** The saved source reopens from the cache (a refresh the server refuses logs out with the message); with no cache and no server the offline screen offers retry. Each test class runs in its own JVM (see the pom). */
@RunWith(RobolectricTestRunner.class)
public class ReopenSourceTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void savedSourceReopensFromTheCacheAndOfflineOffersRetry() throws Exception {
        MainActivity first = launch(new Intent()).get();
        login(first, "demo", "demo123");
        waitFor(first, "CATÁLOGO");
        MainActivity again = launch(new Intent()).get();
        assertFalse(screen(again).contains("Servidor"));
        waitFor(again, "CATÁLOGO");

        prefs().edit().putString("pass", "trocada").apply();
        MainActivity refused = launch(new Intent()).get();
        waitFor(refused, "CATÁLOGO");
        waitFor(refused, "Sua conta foi desconectada: ");
        assertTrue(screen(refused).contains("Servidor"));

        new File(again.getFilesDir(), "canais_cache.json").delete();
        prefs().edit().putString("server", "http://127.0.0.1:1").apply();
        MainActivity offline = launch(new Intent()).get();
        waitFor(offline, "Tentar de novo");
        click(offline, "Voltar");
        assertTrue(screen(offline).contains("http://127.0.0.1:1"));
    }
}
