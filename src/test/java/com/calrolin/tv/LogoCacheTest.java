package com.calrolin.tv;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.LogoLoader;

/** Once a channel from the stand-in plays, the channel logos are preloaded into the app's disk cache. */
@RunWith(RobolectricTestRunner.class)
public class LogoCacheTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void logosArePreloadedOnceTheStreamPlays() throws Exception {
        MainActivity activity = BrowseTest.home(StartTest.server);
        String logo = StartTest.server.url() + "/media/logos/cartoon.png";
        assertTrue(!LogoLoader.INSTANCE.hasCachedLogo(activity, logo));
        StartTest.waitFor(activity, "2  SporTV FHD");
        LiveTest.press(activity, "2  SporTV FHD");
        // Only Cartoon Network has a logo at the stand-in; the others have none to store.
        LiveTest.pumpForLog("SynapseLogos", "pré-carga: 1 gravados");
        assertTrue(LogoLoader.INSTANCE.hasCachedLogo(activity, logo));
    }
}
