/*
 * Launches MainActivity with a url extra that points at the canais.m3u list on the server
 * StartTest starts once for the class. The test waits for the catalogue heading, then checks that
 * the list was saved as ultima_lista.m3u in the app's files folder.
 */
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

/** The launching intent's url extra loads that list. Each test class runs in its own JVM (see the pom). */
@RunWith(RobolectricTestRunner.class)
public class UrlExtraTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void urlExtraLoadsThatList() throws Exception {
        // server is StartTest's field, reached through the static import.
        Intent intent = new Intent().putExtra("url", server.url() + "/lists/canais.m3u");
        MainActivity activity = launch(intent).get();
        waitFor(activity, "CATÁLOGO");
        assertTrue(new File(activity.getFilesDir(), "ultima_lista.m3u").exists());
    }
}
