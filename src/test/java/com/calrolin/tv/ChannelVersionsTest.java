package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import unnamed.ChannelEntry;
import unnamed.ChannelNames;

/** Regions/versions of a channel — which list entries are one channel, and which version is shown. */
public class ChannelVersionsTest {

    @Test
    public void regionsAndQualitiesShareAKeyButOtherChannelsDoNot() {
        // Regions, affiliates, tags and a plain numbering are versions of the same channel.
        for (String name : new String[] {"Globo SP HD", "GLOBO RJ FHD", "★ 101 - TV Globo", "EPTV Campinas HD", "Globo 2", "TV Bahia HD"}) {
            assertEquals(name, "globo", ChannelNames.canonicalName(name));
        }
        assertEquals("recordtv", ChannelNames.canonicalName("Record TV SP"));
        assertEquals("recordtv", ChannelNames.canonicalName("RecordTV"));
        assertEquals("sbt", ChannelNames.canonicalName("SBT RS"));
        assertEquals("cultura", ChannelNames.canonicalName("TV Cultura SP"));
        // Channels that only share a prefix, and 4K feeds, stay apart.
        assertEquals("globo news", ChannelNames.canonicalName("Globo News HD"));
        assertEquals("globo 4k", ChannelNames.canonicalName("Globo 4K"));
        assertEquals("sbt news", ChannelNames.canonicalName("SBT News"));
        assertEquals("band sports", ChannelNames.canonicalName("Band Sports"));
        assertEquals("band", ChannelNames.canonicalName("Band SP"));
        // A sports channel's number names another channel: ESPN 2 is not ESPN.
        assertEquals("espn 2", ChannelNames.canonicalName("ESPN 2 HD"));
        assertNotEquals(ChannelNames.canonicalName("ESPN"), ChannelNames.canonicalName("ESPN 2"));
        assertEquals("premiere 3", ChannelNames.canonicalName("Premiere 3"));
    }

    private static int score(String name, String logo) {
        return ChannelNames.channelScore(new ChannelEntry(name, "http://h/" + name.hashCode(), logo), ChannelNames.normalize(name));
    }

    private static String shown(String... versions) {
        String best = null;
        for (String name : versions) {
            if (best == null || score(name, null) > score(best, null)) best = name;
        }
        return best;
    }

    @Test
    public void theShownVersionPrefersSaoPauloThenNationalThenQualityAndNoNumber() {
        // São Paulo beats the national feed, which beats another city even in better quality.
        assertEquals("Globo SP", shown("Globo RJ FHD", "Globo", "Globo SP"));
        assertEquals("Globo", shown("Globo RJ FHD", "Globo"));
        assertEquals("EPTV Campinas", shown("RBS TV Porto Alegre", "EPTV Campinas"));
        // Within one region the better picture wins, and a numbered feed loses to the plain one.
        assertEquals("Globo SP FHD", shown("Globo SP HD", "Globo SP FHD", "Globo SP SD"));
        assertEquals("Globo", shown("Globo 2", "Globo"));
        // The worked example of the rule: São Paulo 55, UHD +30, " 12" −12, logo +5.
        assertEquals(78, score("Globo SP 4K 12", "http://logo/globo.png"));
        assertEquals(73, score("Globo SP 4K 12", null));
    }
}
