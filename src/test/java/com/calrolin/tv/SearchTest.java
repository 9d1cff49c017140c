/*
 * Opens search from the home screen and checks its three states: the hint shown before anything is
 * typed, a multi-word query matched by partial words, and the message for a query nothing matches.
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

/** Search needs two letters and finds every word. Each test class runs in its own JVM (see the pom). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void searchNeedsTwoLettersAndFindsEveryWord() throws Exception {
        MainActivity activity = BrowseTest.home(StartTest.server);
        StartTest.click(activity, "Pesquisar");
        // The hint counts the films and series loaded from the server's catalogue: 3 and 2 here.
        StartTest.waitFor(activity, "Digite pelo menos 2 letras. 3 filmes e 2 séries para pesquisar.");
        // Both partial words must match. "pequeno" and "drag" each begin a word of "O Pequeno
        // Dragão".
        StartTest.typeFirst(activity, "pequeno drag");
        StartTest.waitFor(activity, "O Pequeno Dragão");
        StartTest.typeFirst(activity, "xyzw");
        // The query is echoed in quotes when nothing matches.
        StartTest.waitFor(activity, "Nada encontrado para \"xyzw\".");
    }
}
