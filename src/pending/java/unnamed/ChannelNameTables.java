package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Static tables and patterns for turning channel names into slugs. All are built once, at class
 * initialization.
 */
public abstract class ChannelNameTables {

    // Channel slug keyed by its name with dashes turned into spaces.
    public static final LinkedHashMap slugsByName;

    // Alternative spellings mapped to their channel slug.
    public static final Map aliases;

    public static final zz0 diacritics;

    public static final zz0 qualityTags;

    public static final zz0 nonAlphanumeric;

    public static final zz0 regionalVariant;

    public static final zz0 premiereVariant;

    public static final Set bundledLogos;

    static {
        Iterable slugs = ArrayHelpers.asList(new String[]{"band", "band-news", "band-sports", "canal-brasil", "canal-rural", "cancao-nova-tv", "cartoon-network", "cartoonito", "cnn-brasil", "cnn-brasil-money", "discovery-kids", "discovery-turbo", "espn-4", "espn-5", "espn-extra", "futura", "ge-tv", "globo", "globo-news", "gloob", "gloobinho", "hbo", "hbo-2", "hbo-family", "hbo-mundi", "hbo-plus", "hbo-pop", "hbo-signature", "hbo-xtreme", "jovem-pan-news", "jovem-pan-tv", "megapix", "multishow", "novo-tempo", "premiere", "record", "record-news", "rede-cnt", "rede-gospel", "rede-inter-tv", "rede-tv", "rede-vida", "ric-record", "rit", "sbt", "sbt-news", "sony-channel", "space", "sportv", "sportv2", "sportv3", "studio-universal", "tele-cine-action", "tele-cine-cult", "tele-cine-fun", "tele-cine-pipoca", "tele-cine-premium", "tele-cine-touch", "times-brasil-cnbc", "tnt", "tnt-series", "agro-canal", "boa-vontade-tv", "sesctv", "terra-viva", "x-sports"});
        // Sized from the slug count, but never below 16.
        int capacity = MapUtils.mapCapacity(CollectionHelpers.sizeOrDefault(slugs));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object next : slugs) {
            String str = (String) next;
            // A null slug would throw here, while the table is still being built.
            str.getClass();
            // The key is the slug with dashes turned into spaces, so "band-news" is found under
            // "band news". Slugs without dashes, like "sportv2", key themselves.
            linkedHashMap.put(str.replace('-', ' '), next);
        }
        slugsByName = linkedHashMap;
        // Spellings the dash rule cannot produce. Several can share a slug, e.g. "record tv" and
        // "recordtv" both give "record". "cultura" maps to a slug that is absent from slugsByName.
        aliases = MapUtils.mapOfPairs(new ChannelGroup[]{new ChannelGroup("cultura", "cultura"), new ChannelGroup("agrocanal", "agro-canal"), new ChannelGroup("boa vontade", "boa-vontade-tv"), new ChannelGroup("cnt", "rede-cnt"), new ChannelGroup("sesc tv", "sesctv"), new ChannelGroup("terraviva", "terra-viva"), new ChannelGroup("universal studio", "studio-universal"), new ChannelGroup("xsports", "x-sports"), new ChannelGroup("bandnews", "band-news"), new ChannelGroup("bandsports", "band-sports"), new ChannelGroup("cancao nova", "cancao-nova-tv"), new ChannelGroup("cnn", "cnn-brasil"), new ChannelGroup("cnn money", "cnn-brasil-money"), new ChannelGroup("globonews", "globo-news"), new ChannelGroup("jovem pan", "jovem-pan-news"), new ChannelGroup("record tv", "record"), new ChannelGroup("recordtv", "record"), new ChannelGroup("redetv", "rede-tv"), new ChannelGroup("sbtnews", "sbt-news"), new ChannelGroup("sport tv", "sportv"), new ChannelGroup("sport tv 2", "sportv2"), new ChannelGroup("sport tv 3", "sportv3"), new ChannelGroup("sportv 2", "sportv2"), new ChannelGroup("sportv 3", "sportv3"), new ChannelGroup("telecine action", "tele-cine-action"), new ChannelGroup("telecine cult", "tele-cine-cult"), new ChannelGroup("telecine fun", "tele-cine-fun"), new ChannelGroup("telecine pipoca", "tele-cine-pipoca"), new ChannelGroup("telecine premium", "tele-cine-premium"), new ChannelGroup("telecine touch", "tele-cine-touch")});
        // Matches runs of nonspacing combining marks, such as the accents left over after Unicode
        // decomposition.
        diacritics = new zz0("\\p{Mn}+");
        // Tags are word-bounded. "\s*" also accepts "fullhd", and "1080p?" takes both "1080" and
        // "1080p".
        qualityTags = new zz0("\\b(full\\s*hd|fhd|hd|sd|uhd|4k|1080p?|720p?|2160p?|480p?|hevc|hdr10?)\\b");
        // Only lowercase letters survive, so text must be lowercased before this pattern is
        // applied.
        nonAlphanumeric = new zz0("[^a-z0-9]+");
        // Requires a single space between the words, e.g. "globo sp" or "rede tv rj".
        regionalVariant = new zz0("(globo|sbt|band|record|rede tv) (sao paulo|rio de janeiro|brasilia|nacional|sp|rj|mg|rs|pr|sc|ba|pe|ce|df|go|am|pa|es|mt|ms)");
        premiereVariant = new zz0("premiere (clubes|[1-9]|1[0-2])");
        // Each name is a slug from the list above plus ".webp".
        bundledLogos = SetFactory.setOf(new String[]{"agro-canal.webp", "boa-vontade-tv.webp", "rede-cnt.webp", "sesctv.webp", "studio-universal.webp", "terra-viva.webp", "x-sports.webp"});
    }
}
