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

/** An M3U list by its address. Each test class runs in its own JVM (see the pom). */
@RunWith(RobolectricTestRunner.class)
public class M3uListTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void m3uListByAddress() throws Exception {
        MainActivity activity = launch(new Intent()).get();
        click(activity, "Lista M3U");
        // Entrar with the address still empty only brings up the prompt, which is awaited before
        // the address is typed.
        click(activity, "Entrar");
        waitFor(activity, "Digite o endereço da lista.");
        type(activity, "Endereço da lista", server.url() + "/lists/canais.m3u");
        click(activity, "Entrar");
        // CATÁLOGO showing means the list has loaded; only then are the stored mode and file
        // checked.
        waitFor(activity, "CATÁLOGO");
        assertEquals("m3u", prefs().getString("mode", null));
        // The downloaded list is kept under the app's files directory as ultima_lista.m3u.
        assertTrue(new File(activity.getFilesDir(), "ultima_lista.m3u").exists());
    }
}
