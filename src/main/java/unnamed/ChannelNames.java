/*
 * Turns raw channel titles into comparable keys and ranks streams that share a key. normalize
 * lowercases, strips accents, leading symbols and numbering, quality, country and variant tags and
 * punctuation. canonicalName builds on it, drops trailing numbers and city codes, folds network
 * variants into one brand name and appends " 4k" for ultra-HD sources. channelScore rates one
 * stream by region, resolution, trailing number and logo. Both string functions memoize per raw
 * input in concurrent maps and raise the shared dirty flag on every miss.
 */
package unnamed;

import java.text.Normalizer;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.text.MatchResult;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public abstract class ChannelNames {
    public static final Regex DIACRITICS;
    public static final Regex LEADING_NOISE;
    public static final Regex LEADING_NUMBER;
    public static final Regex CHANNEL_PREFIX;
    public static final Regex QUALITY_TAGS;
    public static volatile boolean dirty;
    public static final ConcurrentHashMap normalizeCache;
    public static final ConcurrentHashMap canonicalCache;
    public static final List SPORTS_CHANNELS;
    public static final Regex TRAILING_NUMBER;
    public static final Regex CITY_CODES;
    public static final Regex NETWORK_NAMES;
    public static final Regex SAO_PAULO_CODES;
    public static final Regex UHD_PATTERN;
    public static final Regex FHD_PATTERN;
    public static final Regex HD_PATTERN;
    public static final Regex SD_PATTERN;
    public static final Regex NON_ALNUM;
    public static final Regex WHITESPACE;
    public static final Regex CHANNEL_WORD_PREFIX;

    /**
     * The result depends only on rawName and is cached with no eviction, so the pattern order
     * below fixes every key. Trace: "★ 101 - TV Globo SP FHD [backup]" loses the star, then "101 -
     * ", then fhd and the bracketed tag become spaces, and spaces collapse, giving "tv globo sp";
     * the final prefix strip yields "globo sp".
     */
    public static String normalize(String rawName) {
        rawName.getClass();
        ConcurrentHashMap cache = normalizeCache;
        Object cached = cache.get(rawName);

        if (cached == null) {
            // Raised on each miss here and in canonicalName; nothing in this class clears it.
            dirty = true;
            String lower = rawName.toLowerCase(Locale.ROOT);
            lower.getClass();
            // NFD splits accented letters into a base letter plus combining marks, so DIACRITICS
            // can drop the marks, turning é into e.
            String normalized = Normalizer.normalize(lower, Normalizer.Form.NFD);
            normalized.getClass();

            String stripped = DIACRITICS.replace(normalized, "");
            stripped = LEADING_NOISE.replace(stripped, "");
            stripped = LEADING_NUMBER.replace(stripped, "");
            stripped = CHANNEL_PREFIX.replace(stripped, "");
            // Tags become a space rather than nothing, so the words on either side stay apart.
            stripped = QUALITY_TAGS.replace(stripped, " ");
            stripped = NON_ALNUM.replace(stripped, " ");
            stripped = WHITESPACE.replace(stripped, " ");
            stripped = StringsKt.trim(stripped).toString();

            String finalName = CHANNEL_WORD_PREFIX.replace(stripped, "");
            // If another thread stored a value first, that value is returned, so all callers share
            // one string per key.
            Object previous = cache.putIfAbsent(rawName, finalName);

            cached = previous != null ? previous : finalName;
        }
        return (String) cached;
    }

    /**
     * Folds variants of one channel to a single key so duplicates can be grouped. Example: "Globo
     * SP FHD" normalizes to "globo sp", city removal leaves "globo", and FHD adds nothing, so the
     * key is "globo"; "Globo SP 4K" gives "globo 4k".
     */
    public static String canonicalName(String rawName) {
        rawName.getClass();
        ConcurrentHashMap cache = canonicalCache;
        Object cached = cache.get(rawName);

        if (cached == null) {
            dirty = true;
            String normalized = normalize(rawName);

            // An empty normalized name is cached as the empty key.
            if (normalized.length() == 0) {
                normalized = "";
            } else {
                String onlyLetters = normalized;
                List sportsChannels = SPORTS_CHANNELS;

                boolean isSports = false;
                if (sportsChannels != null && !sportsChannels.isEmpty()) {
                    Iterator it = sportsChannels.iterator();
                    do {
                        if (!it.hasNext()) break;
                        String name = (String) it.next();
                        // Case-sensitive prefix test against the sports list, so "espn 2" counts
                        // and keeps its 2, giving ESPN and ESPN 2 separate keys.
                        if (StringsKt.startsWith(onlyLetters, name, false)) {
                            isSports = true;
                            break;
                        }
                    } while (true);
                }

                // Sports channels keep their trailing number, all others drop it
                if (!isSports) {
                    normalized = TRAILING_NUMBER.replace(onlyLetters, "");
                }

                // City codes match only as whole words and become a space before spaces collapse,
                // so "record rj" becomes "record".
                String cleaned = CITY_CODES.replace(normalized, " ");
                cleaned = WHITESPACE.replace(cleaned, " ");
                cleaned = StringsKt.trim(cleaned).toString();

                String result;
                if (StringsKt.startsWith(cleaned, "globo news", false) || StringsKt.startsWith(cleaned, "globonews", false)) {
                    result = "globo news";
                } else if (StringsKt.startsWith(cleaned, "globo", false) && StringsKt.contains(cleaned, "internacional", false)) {
                    result = "globo internacional";
                } else if (!StringsKt.startsWith(cleaned, "globo", false) && (!NETWORK_NAMES.containsMatchIn(normalized) || StringsKt.startsWith(cleaned, "record", false) || StringsKt.startsWith(cleaned, "sbt", false) || StringsKt.startsWith(cleaned, "band", false))) {
                    if (StringsKt.startsWith(cleaned, "band news", false) || StringsKt.startsWith(cleaned, "bandnews", false)) {
                        result = "band news";
                    } else if (StringsKt.startsWith(cleaned, "band sports", false) || StringsKt.startsWith(cleaned, "bandsports", false)) {
                        result = "band sports";
                    } else if (StringsKt.startsWith(cleaned, "band", false)) {
                        result = "band";
                    } else if (StringsKt.startsWith(cleaned, "sbt", false)) {
                        result = StringsKt.contains(cleaned, "news", false)
                                ? "sbt news"
                                : "sbt";
                    } else if (StringsKt.startsWith(cleaned, "record", false)) {
                        result = StringsKt.contains(cleaned, "news", false)
                                ? "record news"
                                : "recordtv";
                    } else if (StringsKt.startsWith(cleaned, "rede tv", false) || StringsKt.startsWith(cleaned, "redetv", false)) {
                        result = "rede tv";
                    } else {
                        // No brand matched: keep the cleaned name, or the normalized one if city
                        // removal emptied it, so "sp" alone stays "sp".
                        result = cleaned.length() != 0 ? cleaned : normalized;
                    }
                } else {
                    result = "globo";
                }

                // Resolution is read from rawName because normalize has already stripped the
                // quality tags; only UHD changes the key.
                String quality = quality(rawName) == Resolution.UHD
                        ? result.concat(" 4k")
                        : result;
                normalized = quality;
            }

            Object previous = cache.putIfAbsent(rawName, normalized);
            cached = previous != null ? previous : normalized;
        }

        return (String) cached;
    }

    /**
     * Patterns run from highest to lowest and the first match wins, so "full hd 720p" is FHD.
     * Matches are whole words only, so "fhd" never counts as "hd". name must not be null.
     */
    public static Resolution quality(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        lower.getClass();

        if (UHD_PATTERN.containsMatchIn(lower)) {
            return Resolution.UHD;
        } else if (FHD_PATTERN.containsMatchIn(lower)) {
            return Resolution.FHD;
        } else if (HD_PATTERN.containsMatchIn(lower)) {
            return Resolution.HD;
        } else if (SD_PATTERN.containsMatchIn(lower)) {
            return Resolution.SD;
        } else {
            return Resolution.UNKNOWN;
        }
    }

    /**
     * A higher score marks the preferred stream among those sharing a key. channelName feeds the
     * region and number checks; channel.name, which must not be null, supplies the resolution.
     * E.g. "globo rj 2" with a 4k name and no logo: rj gives 0, UHD 30, the trailing 2 subtracts
     * 2, total 28.
     */
    public static int channelScore(ChannelEntry channel, String channelName) {
        // SAO_PAULO_CODES matches earn 55, a name with neither a city nor an affiliate earns 45,
        // and any other regional name earns 0.
        int score = SAO_PAULO_CODES.containsMatchIn(channelName) ? 55 : (!CITY_CODES.containsMatchIn(channelName) && !NETWORK_NAMES.containsMatchIn(channelName) ? 45 : 0);

        Resolution resolution = quality(channel.name);
        score += (resolution == Resolution.UHD) ? 30 : resolution.rank * 10;

        MatchResult match = TRAILING_NUMBER.find(channelName, 0);
        if (match != null) {
            String digits = match.getValue();
            digits.getClass();

            // The pattern allows at most three digits, so parsing cannot overflow, and trim
            // removes the whitespace it captured.
            int value = Integer.parseInt(
                    StringsKt.trim(digits).toString()
            );
            score -= (value <= 30) ? value : 30; // equivalent to Math.min(30, value)
        } else {
            // An unnumbered name gains a small bonus, while numbered variants lose up to 30
            // points.
            score += 5;
        }

        return channel.logo != null ? score + 5 : score;
    }

    static {
        DIACRITICS = new Regex("\\p{Mn}+");
        LEADING_NOISE = new Regex("^[\\s*\u2605\u2606\u25aa\u25ba\u25b6\u25cf\u2022\u00b7\\-_|]+");
        LEADING_NUMBER = new Regex("^\\d{1,4}[\\s.\\-:|_]+");
        CHANNEL_PREFIX = new Regex("^ch(annel)?\\s*\\d+[\\s.\\-:|_]*");
        // The alternatives are joined with | into one pattern with no prefix, suffix or limit,
        // covering codecs, resolutions, bracketed text, a trailing |-section, country, variant and
        // plan words, and numbered option or server labels.
        QUALITY_TAGS = new Regex(CollectionsKt.joinToString(ArraysKt.asList(new String[]{"\\b(fhd|full\\s*hd|uhd|4k|hd|sd|hevc|h\\.?265|h\\.?264|hdr10?|dolby|atmos|avc|aac)\\b", "\\b(1080p?|720p?|2160p?|480p?|360p?|540p?)\\b", "\\b\\d{2,3}\\s*fps\\b", "\\[[^\\]]*\\]", "\\([^)]*\\)", "\\{[^}]*\\}", "\\|[^|]*$", "\\b(br|pt|pt\\s*br|brazil|brasil|latam|usa|us|uk|latino|esp|mx|ar|cl)\\b", "\\b(raw|backup|bak|alt|alternativa|multi|audio|dual|legendado|leg|dublado|dub)\\b", "\\b(vip|premium|plus|pro|lite|free|teste|test|trial|server|srv|cdn)\\b", "\\b(ao\\s*vivo|live|24h|24\\s*hrs?)\\b", "\\b(opcao|opt)\\s*\\d+\\b", "\\b(opt|op|s|srv|server|br|cdn)\\s*\\d+\\b"}), "|", "", "", -1, "...", null));
        normalizeCache = new ConcurrentHashMap();
        canonicalCache = new ConcurrentHashMap();
        SPORTS_CHANNELS = ArraysKt.asList(new String[]{"premiere", "espn", "sportv", "sport tv", "dazn", "combate", "fox sports", "band sports", "tnt sports", "tyc", "eurosport", "golf channel", "nba tv", "nfl", "hbo", "history", "sportynet"});
        // Requires whitespace before one to three final digits, so "sbt2" keeps its 2 while "sbt
        // 2" loses it.
        TRAILING_NUMBER = new Regex("\\s+\\d{1,3}$");
        CITY_CODES = new Regex("\\b(sp|rj|mg|rs|pr|ba|pe|ce|df|go|sc|pa|am|mt|ms|rn|pb|al|pi|ma|ro|ac|rr|to|interior|brasilia|campinas|curitiba|recife|salvador|fortaleza|belem|manaus|natal|uberlandia|cascavel|tribuna|sao paulo|rio de janeiro|belo horizonte|porto alegre|pelotas|florianopolis|joinville|blumenau|londrina|maringa|ribeirao preto|sorocaba|santos|bauru|goiania|vitoria|cuiaba|campo grande|joao pessoa|maceio|aracaju|teresina|sao luis|porto velho|rio branco|boa vista|palmas|macapa|passo fundo|santa maria|caxias do sul|chapeco|foz do iguacu|ponta grossa|juiz de fora|montes claros)\\b");
        // An affiliate called "TV X" also matches as a leading "x": normalize drops a leading "tv ".
        NETWORK_NAMES = new Regex("\\b(rbs|rpc|nsc|eptv|(^|tv )tem|anhanguera|rede bahia|(^|tv )bahia|verdes mares|intertv|(^|tv )integracao|(^|tv )liberal|(^|tv )mirante|(^|tv )clube|cabo branco|(^|tv )gazeta|(^|tv )tribuna|rede amazonica|tv globo)\\b");
        SAO_PAULO_CODES = new Regex("\\b(sp|sao paulo|campinas)\\b");
        UHD_PATTERN = new Regex("\\b(4k|uhd|2160p?)\\b");
        FHD_PATTERN = new Regex("\\b(fhd|full\\s*hd|1080p?)\\b");
        HD_PATTERN = new Regex("\\b(hd|720p?)\\b");
        SD_PATTERN = new Regex("\\b(sd|480p?|360p?)\\b");
        NON_ALNUM = new Regex("[^a-z0-9]+");
        WHITESPACE = new Regex("\\s+");
        // Runs after trimming, so only a leading tv, canal or channel followed by a space is
        // removed; a bare "tv" stays.
        CHANNEL_WORD_PREFIX = new Regex("^(tv|canal|channel)\\s+");
    }
}
