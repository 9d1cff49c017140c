package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ChannelCacheTask;
import unnamed.ChannelEntry;
import unnamed.MainScreenKt;
import unnamed.PlaylistUtils;

/** The account's server address as typed, and when the saved channel list opens at launch. */
@RunWith(RobolectricTestRunner.class)
public class SourceRulesTest {

    @Test
    public void aServerAddressIsTheSameAccountHoweverItIsTyped() {
        // Spaces and trailing slashes go; an address without a scheme gets http://, a typed scheme stays.
        assertEquals("http://meu.servidor.tv:8080", PlaylistUtils.normalizeServerUrl("  meu.servidor.tv:8080// "));
        assertEquals("HTTPS://meu.servidor.tv", PlaylistUtils.normalizeServerUrl("HTTPS://meu.servidor.tv/"));
        // The user and password are encoded as query values; without an action there is no action parameter.
        assertEquals("http://meu.servidor.tv:8080/player_api.php?username=ana%20maria&password=a%26b%23c%3D1",
                PlaylistUtils.buildPlayerApiUrl("http://meu.servidor.tv:8080", "ana maria", "a&b#c=1", null));
        assertEquals("https://s.tv/player_api.php?username=u&password=p&action=get_live_streams",
                PlaylistUtils.buildPlayerApiUrl("https://s.tv", "u", "p", "get_live_streams"));
        // The saved list's owner: the same server typed another way, and the user with spaces, are the same account.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("source", Context.MODE_PRIVATE);
        prefs.edit().putString("server", "meu.servidor.tv:8080/").putString("user", " ana ").putString("url", " http://l.tv/a.m3u ").apply();
        assertEquals("login|http://meu.servidor.tv:8080/player_api.php|ana", MainScreenKt.buildCacheKey(prefs, "login"));
        assertEquals("m3u|http://l.tv/a.m3u", MainScreenKt.buildCacheKey(prefs, "m3u"));
    }

    @SuppressWarnings("unchecked")
    private static List<ChannelEntry> open(File dir, String owner) {
        return (List<ChannelEntry>) new ChannelCacheTask(dir, owner, null, 0).invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void theSavedListOpensOnlyForItsOwnerAndWhenItHoldsChannels() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        File file = new File(dir, "canais_cache.json");
        String owner = "login|http://s.tv/player_api.php|ana";
        assertNull(open(dir, owner));
        // The owner may come after the channels; unknown keys are skipped; no display name means the name.
        Files.write(file.toPath(), ("{\"at\":1,\"channels\":[[\"x:42\",\"ESPN HD\",null,\"Esportes\",\"x:42\",\"http://s.tv/live/ana/p/42.ts\",null]],"
                + "\"owner\":\"" + owner + "\"}").getBytes(StandardCharsets.UTF_8));
        List<ChannelEntry> channels = open(dir, owner);
        assertEquals(1, channels.size());
        ChannelEntry espn = channels.get(0);
        assertEquals("x:42 ESPN HD Esportes 42 http://s.tv/live/ana/p/42.ts ESPN HD",
                espn.id + " " + espn.name + " " + espn.group + " " + espn.getStreamId() + " " + espn.url + " " + espn.displayName);
        // Another account's list, an empty list and a cut-off file are no saved list.
        assertNull(open(dir, "login|http://s.tv/player_api.php|bia"));
        Files.write(file.toPath(), ("{\"owner\":\"" + owner + "\",\"channels\":[]}").getBytes(StandardCharsets.UTF_8));
        assertNull(open(dir, owner));
        Files.write(file.toPath(), ("{\"owner\":\"" + owner + "\",\"channels\":[[\"x:42\",\"ESPN").getBytes(StandardCharsets.UTF_8));
        assertNull(open(dir, owner));
    }
}
