package unnamed;

import java.text.Normalizer;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns raw channel names into lowercase matching keys and scores variants. Results are cached per
 * exact raw string.
 */
public abstract class ChannelNames {
    public static final zz0 DIACRITICS;
    public static final zz0 LEADING_NOISE;
    public static final zz0 LEADING_NUMBER;
    public static final zz0 CHANNEL_PREFIX;
    public static final zz0 QUALITY_TAGS;
    /**
     * Set whenever either cache computes a new entry, even if another thread's value ends up
     * stored.
     */
    public static volatile boolean dirty;
    public static final ConcurrentHashMap normalizeCache;
    public static final ConcurrentHashMap canonicalCache;
    public static final List SPORTS_CHANNELS;
    public static final zz0 TRAILING_NUMBER;
    public static final zz0 CITY_CODES;
    public static final zz0 NETWORK_NAMES;
    public static final zz0 SAO_PAULO_CODES;
    public static final zz0 UHD_PATTERN;
    public static final zz0 FHD_PATTERN;
    public static final zz0 HD_PATTERN;
    public static final zz0 SD_PATTERN;
    public static final zz0 NON_ALNUM;
    public static final zz0 WHITESPACE;
    public static final zz0 CHANNEL_WORD_PREFIX;

    public static String normalize(String rawName) {
        // A null name throws here, before the cache lookup.
        rawName.getClass();
        ConcurrentHashMap cache = normalizeCache;
        Object cached = cache.get(rawName);

        if (cached == null) {
            dirty = true;
            String lower = rawName.toLowerCase(Locale.ROOT);
            lower.getClass();
            // NFD splits accented letters into a base letter plus combining marks, which
            // DIACRITICS then strips, so "são" becomes "sao". Lowercasing first lets the lowercase
            // patterns match.
            String normalized = Normalizer.normalize(lower, Normalizer.Form.NFD);
            normalized.getClass();

            String temp = DIACRITICS.d(normalized, "");
            // Order matters. Leading symbols go first, then a leading number, then a "ch 5"
            // prefix. For "★ 101 - TV Globo", these steps leave "tv globo".
            temp = LEADING_NOISE.d(temp, "");
            temp = LEADING_NUMBER.d(temp, "");
            temp = CHANNEL_PREFIX.d(temp, "");
            // Tags become a space rather than nothing, so the words around them don't merge.
            temp = QUALITY_TAGS.d(temp, " ");
            temp = NON_ALNUM.d(temp, " ");
            temp = WHITESPACE.d(temp, " ");
            temp = pk2.j0(temp).toString();

            // Removed last, after the tags are stripped. The pattern needs trailing whitespace, so
            // a name that is just "tv" is kept.
            String finalName = CHANNEL_WORD_PREFIX.d(temp, "");
            // Concurrent callers may compute the same key. The first stored value wins and every
            // caller returns it.
            Object previous = cache.putIfAbsent(rawName, finalName);

            cached = previous != null ? previous : finalName;
        }
        return (String) cached;
    }

    public static String canonicalName(String rawName) {
        rawName.getClass();
        ConcurrentHashMap cache = canonicalCache;
        Object cached = cache.get(rawName);

        if (cached == null) {
            dirty = true;
            String normalized = normalize(rawName);

            // An empty normalized name is cached as an empty key.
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
                        // Sports names are matched as prefixes of the normalized name. So "espn 2"
                        // keeps its 2, while "globo 2" loses it.
                        if (StringMatch.startsWith(onlyLetters, name, false)) {
                            isSports = true;
                            break;
                        }
                    } while (true);
                }

                // Sports channels keep their trailing number, all others drop it
                if (!isSports) {
                    normalized = TRAILING_NUMBER.d(onlyLetters, "");
                }

                // "globo sp" becomes "globo". The affiliate test below still uses the name before
                // city codes are stripped.
                String cleaned = CITY_CODES.d(normalized, " ");
                cleaned = WHITESPACE.d(cleaned, " ");
                cleaned = pk2.j0(cleaned).toString();

                String result;
                // The more specific globo forms are checked before the plain globo fallback.
                if (StringMatch.startsWith(cleaned, "globo news", false)) {
                    result = "globo news";
                } else if (StringMatch.startsWith(cleaned, "globo", false) && pk2.H(cleaned, "internacional", false)) {
                    result = "globo internacional";
                } else if (!StringMatch.startsWith(cleaned, "globo", false) && (!NETWORK_NAMES.a(normalized) || StringMatch.startsWith(cleaned, "record", false) || StringMatch.startsWith(cleaned, "sbt", false) || StringMatch.startsWith(cleaned, "band", false))) {
                    // "band news" and "band sports" must be tested before "band", since all three
                    // share that prefix.
                    if (StringMatch.startsWith(cleaned, "band news", false)) {
                        result = "band news";
                    } else if (StringMatch.startsWith(cleaned, "band sports", false)) {
                        result = "band sports";
                    } else if (StringMatch.startsWith(cleaned, "band", false)) {
                        result = "band";
                    } else if (StringMatch.startsWith(cleaned, "sbt", false)) {
                        result = pk2.H(cleaned, "news", false)
                                ? "sbt news"
                                : "sbt";
                    } else if (StringMatch.startsWith(cleaned, "record", false)) {
                        result = pk2.H(cleaned, "news", false)
                                ? "record news"
                                : "recordtv";
                    } else if (StringMatch.startsWith(cleaned, "rede tv", false) || StringMatch.startsWith(cleaned, "redetv", false)) {
                        result = "rede tv";
                    } else {
                        // Falls back to the normalized name when stripping city codes left
                        // nothing.
                        result = cleaned.length() != 0 ? cleaned : normalized;
                    }
                } else {
                    result = "globo";
                }

                // Quality is read from the raw name because normalize strips quality tags. The "
                // 4k" suffix keeps 4K feeds under a separate key.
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
     * Patterns are tried from highest resolution down, and the first match wins. So "4k hd" counts
     * as UHD.
     */
    public static Resolution quality(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        lower.getClass();

        if (UHD_PATTERN.a(lower)) {
            return Resolution.UHD;
        } else if (FHD_PATTERN.a(lower)) {
            return Resolution.FHD;
        } else if (HD_PATTERN.a(lower)) {
            return Resolution.HD;
        } else if (SD_PATTERN.a(lower)) {
            return Resolution.SD;
        } else {
            return Resolution.UNKNOWN;
        }
    }

    /**
     * Example: a São Paulo name (55) with a UHD feed (+30), a trailing " 12" (−12) and extra set
     * (+5) scores 78.
     */
    public static int channelScore(ChannelEntry view, String channelName) {
        // São Paulo codes score 55. Names with no city code or affiliate name score 45. Other
        // cities and affiliates score 0.
        int score = SAO_PAULO_CODES.a(channelName) ? 55 : (!CITY_CODES.a(channelName) && !NETWORK_NAMES.a(channelName) ? 45 : 0);

        Resolution res = quality(view.name);
        score += (res == Resolution.UHD) ? 30 : res.rank * 10;

        ag1 match = zz0.b(TRAILING_NUMBER, channelName);
        if (match != null) {
            // The matched text begins with the whitespace before the digits, and has at most three
            // digits.
            String num = match.a.group();
            num.getClass();

            int value = Integer.parseInt(
                    pk2.j0(num).toString()
            );
            score -= (value <= 30) ? value : 30; // equivalent to Math.min(30, value)
        } else {
            score += 5;
        }

        return view.extra != null ? score + 5 : score;
    }

    static {
        DIACRITICS = new zz0("\\p{Mn}+");
        LEADING_NOISE = new zz0("^[\\s*\u2605\u2606\u25aa\u25ba\u25b6\u25cf\u2022\u00b7\\-_|]+");
        LEADING_NUMBER = new zz0("^\\d{1,4}[\\s.\\-:|_]+");
        CHANNEL_PREFIX = new zz0("^ch(annel)?\\s*\\d+[\\s.\\-:|_]*");
        // Besides tags, bracketed, parenthesized and braced segments and everything after a "|"
        // are removed.
        QUALITY_TAGS = new zz0(gr.k0(d6.B(new String[]{"\\b(fhd|full\\s*hd|uhd|4k|hd|sd|hevc|h\\.?265|h\\.?264|hdr10?|dolby|atmos|avc|aac)\\b", "\\b(1080p?|720p?|2160p?|480p?|360p?|540p?)\\b", "\\b\\d{2,3}\\s*fps\\b", "\\[[^\\]]*\\]", "\\([^)]*\\)", "\\{[^}]*\\}", "\\|[^|]*$", "\\b(br|pt|pt\\s*br|brazil|brasil|latam|usa|us|uk|latino|esp|mx|ar|cl)\\b", "\\b(raw|backup|bak|alt|alternativa|multi|audio|dual|legendado|leg|dublado|dub)\\b", "\\b(vip|premium|plus|pro|lite|free|teste|test|trial|server|srv|cdn)\\b", "\\b(ao\\s*vivo|live|24h|24\\s*hrs?)\\b", "\\b(opcao|opt)\\s*\\d+\\b", "\\b(opt|op|s|srv|server|br|cdn)\\s*\\d+\\b"}), "|", null, null, null, 62));
        normalizeCache = new ConcurrentHashMap();
        canonicalCache = new ConcurrentHashMap();
        SPORTS_CHANNELS = d6.B(new String[]{"premiere", "espn", "sportv", "sport tv", "dazn", "combate", "fox sports", "band sports", "tnt sports", "tyc", "eurosport", "golf channel", "nba tv", "nfl", "hbo", "history", "sportynet"});
        TRAILING_NUMBER = new zz0("\\s+\\d{1,3}$");
        CITY_CODES = new zz0("\\b(sp|rj|mg|rs|pr|ba|pe|ce|df|go|sc|pa|am|mt|ms|rn|pb|al|pi|ma|ro|ac|rr|to|interior|brasilia|campinas|curitiba|recife|salvador|fortaleza|belem|manaus|natal|uberlandia|cascavel|tribuna|sao paulo|rio de janeiro|belo horizonte|porto alegre|pelotas|florianopolis|joinville|blumenau|londrina|maringa|ribeirao preto|sorocaba|santos|bauru|goiania|vitoria|cuiaba|campo grande|joao pessoa|maceio|aracaju|teresina|sao luis|porto velho|rio branco|boa vista|palmas|macapa|passo fundo|santa maria|caxias do sul|chapeco|foz do iguacu|ponta grossa|juiz de fora|montes claros)\\b");
        NETWORK_NAMES = new zz0("\\b(rbs|rpc|nsc|eptv|tv tem|anhanguera|rede bahia|tv bahia|verdes mares|intertv|tv integracao|tv liberal|tv mirante|tv clube|cabo branco|tv gazeta|tv tribuna|rede amazonica|tv globo)\\b");
        SAO_PAULO_CODES = new zz0("\\b(sp|sao paulo|campinas)\\b");
        UHD_PATTERN = new zz0("\\b(4k|uhd|2160p?)\\b");
        FHD_PATTERN = new zz0("\\b(fhd|full\\s*hd|1080p?)\\b");
        HD_PATTERN = new zz0("\\b(hd|720p?)\\b");
        SD_PATTERN = new zz0("\\b(sd|480p?|360p?)\\b");
        NON_ALNUM = new zz0("[^a-z0-9]+");
        WHITESPACE = new zz0("\\s+");
        CHANNEL_WORD_PREFIX = new zz0("^(tv|canal|channel)\\s+");
    }
}
