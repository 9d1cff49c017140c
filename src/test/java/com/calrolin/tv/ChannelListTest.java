/*
 * Checks the channel-list rules through calls from Java: M3U lines are parsed into ChannelEntry
 * values, a playlist is downloaded from a local test server into a file, and a snapshot splits a
 * TV-only list from the full one. The tests share one server, started once before the class and
 * stopped after it. Each test gets fresh files in a temporary folder.
 */
package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calrolin.tv.standin.IptvStandIn;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ChannelEntry;
import unnamed.ChannelsSnapshot;
import unnamed.ChannelsSnapshotKt;
import unnamed.PlaylistUtils;
import unnamed.ServerException;

/** The rules the channel list rests on: M3U parsing, downloading a list, the TV-only list. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    /**
     * Shared by every test, so it is static and owned by the class-level start and stop methods.
     */
    private static IptvStandIn server;

    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        // Serves files from the given data folder; the tests build their URLs from server.url().
        server = new IptvStandIn(new File("stubs/server/data/iptv"), 0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Passed as the trailing continuation argument when Java calls the suspend download. Its
     * result is discarded, so the assertions that follow depend on the call finishing before it
     * returns.
     */
    private static final Continuation<Object> NO_JOB = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) {}
    };

    /**
     * Feeds the lines to parseM3u as a Kotlin sequence, which appends the kept entries to the list
     * it is given.
     */
    private static List<ChannelEntry> parse(String... lines) {
        ArrayList<ChannelEntry> channels = new ArrayList<>();
        PlaylistUtils.parseM3u(CollectionsKt.asSequence(Arrays.asList(lines)), channels);
        return channels;
    }

    @Test
    public void m3uEntriesTakeTheirAttributesAndSkipFilmsAndSeries() {
        // Lines the test covers: a byte-order mark before the header, an #EXTGRP group, a blank
        // display name with tvg-name set, a "|Referer=" suffix on the URL, movie/ and series/
        // paths, and an entry with no name at all.
        List<ChannelEntry> channels = parse("\ufeff#EXTM3U",
                "#EXTINF:-1 tvg-logo=\"http://h/a.png\" group-title=\"News\",Canal A", "http://h/a.m3u8",
                "#EXTGRP:Esportes", "#EXTINF:-1 tvg-name=\"Nome B\" user-agent=\"UA/1\",", "http://h/b.ts|Referer=http://r/",
                "#EXTINF:-1,Filme X", "http://h/movie/u/p/1.mp4",
                "#EXTINF:-1,Serie Y", "http://h/series/u/p/2.mp4",
                "#EXTINF:-1,", "http://h/c.ts");
        // Five entries minus the film and the series leave three.
        assertEquals(3, channels.size());
        ChannelEntry a = channels.get(0);
        assertEquals("Canal A", a.name);
        assertEquals("http://h/a.m3u8", a.url);
        assertEquals("http://h/a.png", a.logo);
        assertEquals("News", a.group);
        ChannelEntry b = channels.get(1);
        assertEquals("Nome B", b.name);
        assertEquals("Esportes", b.group);
        assertEquals("UA/1", b.userAgent);
        // The part after "|Referer=" becomes the referer and is cut from the URL.
        assertEquals("http://r/", b.referer);
        assertEquals("http://h/b.ts", b.url);
        // An entry with no name is expected to be named after its place, third, among the kept
        // entries.
        assertEquals("Canal 3", channels.get(2).name);
        // The earlier #EXTGRP does not carry over to later entries.
        assertNull(channels.get(2).group);
    }

    @Test
    public void downloadWritesTheFileAndReportsTheLastCount() throws Exception {
        File target = dir.newFile("lista.m3u");
        // A one-slot array so the lambda can record the latest byte count.
        long[] last = new long[1];
        PlaylistUtils.downloadToFile(server.url() + "/lists/canais.m3u", target, (read, size) -> {
            last[0] = read;
            return kotlin.Unit.INSTANCE;
        }, NO_JOB);
        String text = new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("#EXTM3U"));
        // The last progress call reports every byte written.
        assertEquals(target.length(), last[0]);
        // No partial ".baixando" file is left beside the target.
        assertFalse(new File(target.getPath() + ".baixando").exists());
    }

    @Test
    public void downloadErrorsKeepTheOldFileAndSayWhy() throws Exception {
        File target = dir.newFile("lista.m3u");
        // Old content, which each failed download must leave untouched.
        Files.write(target.toPath(), "antiga".getBytes(StandardCharsets.UTF_8));
        String[][] cases = {
            {"/live/demo/errada/42.ts", "Usuário ou senha incorretos."},
            {"/lists/nenhuma.m3u", "O servidor não respondeu como esperado (erro 404)."},
        };
        for (String[] c : cases) {
            try {
                PlaylistUtils.downloadToFile(server.url() + c[0], target, (read, size) -> kotlin.Unit.INSTANCE, NO_JOB);
                // Reached only if no ServerException was thrown; the path names the failing case.
                fail(c[0]);
            } catch (ServerException e) {
                assertEquals(c[1], e.getMessage());
            }
            assertEquals("antiga", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void tvListKeepsKnownChannelsWithTheirOtherVersionsAsVariants() throws Exception {
        List<ChannelEntry> all = parse("#EXTM3U",
                "#EXTINF:-1,ESPN HD", "http://h/1", "#EXTINF:-1,ESPN FHD", "http://h/2",
                "#EXTINF:-1,Camera 24 horas", "http://h/3", "#EXTINF:-1,Globo SP", "http://h/4");
        // The full list goes in; the snapshot exposes both the full list and the TV list.
        ChannelsSnapshot snapshot = ChannelsSnapshotKt.buildChannelsSnapshot(dir.getRoot(), all);
        assertEquals(all, snapshot.getChannels());
        assertEquals(2, snapshot.getTvChannels().size());
        ChannelEntry espn = snapshot.getTvChannels().get(0);
        // ESPN HD and ESPN FHD collapse into one entry shown as FHD, with HD kept as its single
        // variant; "Camera 24 horas" is left out of the TV list.
        assertEquals("ESPN FHD", espn.name);
        assertEquals(1, espn.variants.size());
        assertTrue(espn.hasId("http://h/1"));
        assertEquals("Globo SP", snapshot.getTvChannels().get(1).name);
    }
}
