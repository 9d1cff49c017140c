package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CatalogBuilder;
import unnamed.ChannelCategory;
import unnamed.ChannelEntry;
import unnamed.ChannelLogos;
import unnamed.ChannelMatcher;
import unnamed.ChannelsSnapshot;
import unnamed.HomeViewModel;

/** The live list — which names are TV channels, which theme group a channel is in, which logo a row tries first. */
@RunWith(RobolectricTestRunner.class)
public class LiveListRulesTest {

    @Test
    public void aKnownNameWithAtMostTwoMoreWordsOrAGluedNumberIsThatChannel() {
        assertTrue(ChannelMatcher.matchesChannel("globo", "globo"));
        // Up to two more words still name the channel; a third does not.
        assertTrue(ChannelMatcher.matchesChannel("espn brasil", "espn"));
        assertTrue(ChannelMatcher.matchesChannel("espn brasil hd", "espn"));
        assertFalse(ChannelMatcher.matchesChannel("espn brasil hd extra", "espn"));
        // A number of one or two digits glued to an all-letter name is a numbered feed of it.
        assertTrue(ChannelMatcher.matchesChannel("sportv2", "sportv"));
        assertTrue(ChannelMatcher.matchesChannel("premiere12", "premiere"));
        assertFalse(ChannelMatcher.matchesChannel("sportv123", "sportv"));
        // Glued letters are another channel, and a name with a space or a sign takes no glued number.
        assertFalse(ChannelMatcher.matchesChannel("bandsports", "band"));
        assertFalse(ChannelMatcher.matchesChannel("globonews", "globo"));
        assertFalse(ChannelMatcher.matchesChannel("fish tv2", "fish tv"));
        assertFalse(ChannelMatcher.matchesChannel("a&e2", "a&e"));
    }

    private static String groups(List<Pair<ChannelCategory, List<ChannelEntry>>> groups) {
        StringBuilder text = new StringBuilder();
        for (Pair<ChannelCategory, List<ChannelEntry>> group : groups) {
            text.append(group.getFirst().name).append('=');
            for (ChannelEntry channel : group.getSecond()) text.append(channel.name).append(';');
            text.append(' ');
        }
        return text.toString().trim();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void channelsFallInEveryThemeOfTheirNameOrGroupInThemeOrderAndTvGroupsKeepTvChannels() throws Exception {
        ChannelEntry cartoon = new ChannelEntry("Cartoon Network", "http://h/1", null, "Infantil");
        ChannelEntry espn = new ChannelEntry("ESPN 2 HD", "http://h/2", null, "Canais | Esportes");
        ChannelEntry globo = new ChannelEntry("Globo SP", "http://h/3");
        ChannelEntry news = new ChannelEntry("Globo News", "http://h/4", null, "BR");
        ChannelEntry local = new ChannelEntry("Canal 7", "http://h/5", null, "Notícias");
        ChannelEntry film = new ChannelEntry("Sessão da Tarde", "http://h/6", null, "Filmes 4K");
        ChannelEntry other = new ChannelEntry("Bisturi", "http://h/7", null, "Outros");
        List<ChannelEntry> all = Arrays.asList(cartoon, espn, globo, news, local, film, other);
        // The TV-only list holds copies (with variants) of four of them: the same ids.
        List<ChannelEntry> tv = new ArrayList<>();
        for (ChannelEntry channel : Arrays.asList(cartoon, espn, globo, news)) {
            tv.add(ChannelEntry.copyWithSubChannels(channel, Collections.singletonList(other)));
        }
        HomeViewModel home = new HomeViewModel(new ChannelsSnapshot(all, tv), null, GlobalScope.INSTANCE,
                RuntimeEnvironment.getApplication().getSharedPreferences("rules", Context.MODE_PRIVATE));
        Pair<List<Pair<ChannelCategory, List<ChannelEntry>>>, List<Pair<ChannelCategory, List<ChannelEntry>>>> result =
                (Pair) new CatalogBuilder(home, null, 5).invokeSuspend(kotlin.Unit.INSTANCE);
        // Groups come in the side list's order, not the list's; empty themes are left out; a channel can
        // be in two themes; "Globo News" is news, not an open channel; accents in the group do not matter.
        assertEquals("Esportes=ESPN 2 HD; Notícias=Globo News;Canal 7; Filmes=Sessão da Tarde; Infantil=Cartoon Network; "
                + "Abertos=Globo SP; 4K=Sessão da Tarde;", groups(result.getFirst()));
        // The TV-only groups keep the channels of the TV list, and drop a theme left without any.
        assertEquals("Esportes=ESPN 2 HD; Notícias=Globo News; Infantil=Cartoon Network; Abertos=Globo SP;",
                groups(result.getSecond()));
    }

    private static final String ASSETS = "file:///android_asset/channel_logos/";

    @Test
    public void logoOrderIsBundledAssetThenOwnLogoThenAssetThenTwoVersionLogos() {
        List<ChannelEntry> versions = Arrays.asList(
                new ChannelEntry("Agro Canal SD", "http://h/a1", "//logos.example/agro-sd.png"),
                new ChannelEntry("Agro Canal 2", "http://h/a2", null),
                new ChannelEntry("Agro Canal RJ", "http://h/a3", "http://logos.example/agro-rj.png"),
                new ChannelEntry("Agro Canal MG", "http://h/a4", "http://logos.example/agro-mg.png"));
        ChannelEntry agro = new ChannelEntry("Agro Canal HD", "http://h/a", "http://logos.example/agro.png",
                null, null, null, null, "http://h/a", "Agro Canal HD", versions);
        // A logo shipped with the app comes first and only once; of the versions, the first two logos.
        assertEquals(Arrays.asList(ASSETS + "agro-canal.webp", "http://logos.example/agro.png",
                "https://logos.example/agro-sd.png", "http://logos.example/agro-rj.png"), ChannelLogos.candidateLogoUrls(agro));
        // An asset path that is not shipped is tried after the channel's own logo (regional and
        // numbered feeds lead to the channel's asset); an unusable logo is skipped.
        assertEquals(Arrays.asList("http://logos.example/globo.png", ASSETS + "globo.webp"),
                ChannelLogos.candidateLogoUrls(new ChannelEntry("Globo SP FHD", "http://h/g", " http://logos.example/globo.png ")));
        assertEquals(Collections.singletonList(ASSETS + "premiere.webp"),
                ChannelLogos.candidateLogoUrls(new ChannelEntry("Premiere 3", "http://h/p", "logo.png")));
        // Nothing known: no URL, the row keeps the initials.
        assertTrue(ChannelLogos.candidateLogoUrls(new ChannelEntry("Canal Qualquer", "http://h/q")).isEmpty());
    }
}
