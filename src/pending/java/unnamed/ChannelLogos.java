package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.LruCache;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.text.Normalizer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picks and shows a channel logo, trying candidate URLs in order and showing initials until one
 * loads.
 */
public abstract class ChannelLogos {
    // Logo URL -> elapsed-realtime until which that URL is skipped
    public static final LruCache logoCache = new LruCache<>(256);
    public static final LruCache failureCache = new LruCache<>(256);

    /**
     * Each parameter has a two-bit slot in changedFlags and dirty. When the caller left a slot at
     * 0, the code compares the value and sets the higher bit if it changed, otherwise the lower
     * bit. defaultFlags bits 0x10, 0x20 and 0x40 mark fontWeight, horizontalPadding and
     * verticalPadding as omitted.
     */
    public static final void ChannelLogo(final ChannelEntry channelEntry, final Modifier modifier, final long textColor, final long fontSize, final FontWeight fontWeight, float horizontalPadding, float verticalPadding, final Composer composer, final int changedFlags, final int defaultFlags) {
        channelEntry.getClass();
        final String name = channelEntry.name;
        modifier.getClass();
        composer.startRestartGroup(977816733);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(channelEntry) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(textColor) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(fontSize) ? 2048 : 1024;
        }
        final int fontWeightDefault = defaultFlags & 0x10;
        FontWeight weight;
        if (fontWeightDefault != 0) {
            dirty |= 0x6000;
            weight = fontWeight;
        } else if ((changedFlags & 0x6000) == 0) {
            weight = fontWeight;
            dirty |= composer.changed(fontWeight) ? 16384 : 8192;
        } else {
            weight = fontWeight;
        }
        final int horizontalDefault = defaultFlags & 0x20;
        if (horizontalDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changed(horizontalPadding) ? 131072 : 65536;
        }
        final int verticalDefault = defaultFlags & 0x40;
        if (verticalDefault != 0) {
            dirty |= 0x180000;
        } else if ((changedFlags & 0x180000) == 0) {
            dirty |= composer.changed(verticalPadding) ? 1048576 : 524288;
        }
        // 599186 is 0x92492. The group is skipped only when every "same" bit picked by the 0x92493
        // mask is set, bit 0 is clear, and the composer allows skipping.
        if ((dirty & 0x92493) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (fontWeightDefault != 0) {
                weight = FontWeight.DEFAULT;
            }
            // Omitted paddings resolve to 0.
            float vertical = 0.0F;
            if (horizontalDefault != 0) {
                horizontalPadding = 0.0F;
            }
            if (verticalDefault == 0) {
                vertical = verticalPadding;
            }
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            final String logo = channelEntry.logo;
            final List list = channelEntry.tags;
            final boolean changed = composer.changed(name);
            final boolean b = composer.changed(logo) | changed | composer.changed(list);
            Object rememberedValue = composer.rememberedValue();
            final EmptySentinel empty = ComposerCompanion.Empty;
            // Candidate URLs are recomputed only when the name, logo or tags change.
            if (b || rememberedValue == empty) {
                rememberedValue = candidateLogoUrls(channelEntry);
                composer.updateRememberedValue(rememberedValue);
            }
            final List urls = (List) rememberedValue;
            final boolean urlsChanged = composer.changed(urls);
            Object rememberedIndex = composer.rememberedValue();
            // The index restarts at the first URL outside its skip window whenever the URL list
            // changes.
            if (urlsChanged || rememberedIndex == empty) {
                final int firstIndex = firstAvailableIndex(0, urls);
                final int stateFlags = IntStateInfo.flags;
                final ParcelableMutableIntState parcelableMutableIntState = new ParcelableMutableIntState(firstIndex);
                composer.updateRememberedValue(parcelableMutableIntState);
                rememberedIndex = parcelableMutableIntState;
            }
            final ParcelableMutableIntState indexState = (ParcelableMutableIntState) rememberedIndex;
            // If every URL is being skipped, the index equals urls.size(), str is null, no image
            // is requested, and the initials stay.
            final String str = (String) ListUtils.getOrNull(indexState.readValue(), urls);
            final boolean urlChanged = composer.changed(str);
            Object rememberedLoaded = composer.rememberedValue();
            // The loaded flag goes back to false for each new URL, so the initials show again
            // while the next candidate loads.
            if (urlChanged || rememberedLoaded == empty) {
                rememberedLoaded = State.mutableStateOf(Boolean.FALSE, SharedPolicySingleton.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(rememberedLoaded);
            }
            final ChannelCallbacks loadedState = (ChannelCallbacks) rememberedLoaded;
            final MeasurePolicy rememberBox = MeasurePolicies.rememberBox(Alignments.TOP_START, false);
            final int currentCompositeKeyHash = composer.compoundKeyHash;
            final LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            final Modifier materializeModifier = Delays.materialize(composer, modifier);
            LayoutNode.Companion.getClass();
            final NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, rememberBox);
            Updater.set(composer, NodeSetters.SET_COMPOSITION_LOCAL_MAP, currentCompositionLocalMap);
            final StaticLambda setCompositeKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !EqualityUtil.isEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                Helpers.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, NodeSetters.SET_MODIFIER, materializeModifier);
            // Initials are shown until the logo has loaded
            if (!(Boolean) loadedState.getValue()) {
                composer.startReplaceGroup(-1307921698);
                // Locale.ROOT keeps the casing independent of the device language. "ab" becomes
                // "AB", a one-letter name gives one letter, and an empty name gives "".
                final String initials = TextUtils.take(name, 2).toUpperCase(Locale.ROOT);
                initials.getClass();
                // Keeps the textColor and fontSize bits of dirty and shifts the fontWeight bits
                // left by 3 into the slot Text expects.
                TextComposable.Text(initials, null, textColor, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        dirty & 0x1f80 | dirty << 3 & 0x70000, 0, 131026);
            } else {
                composer.startReplaceGroup(-1895041525);
            }
            composer.end(false);
            if (str != null) {
                composer.startReplaceGroup(-1890708872);
                final boolean requestChanged = composer.changed(context) | composer.changed(str);
                Object rememberedRequest = composer.rememberedValue();
                if (requestChanged || rememberedRequest == empty) {
                    rememberedRequest = buildLogoRequest(context, str);
                    composer.updateRememberedValue(rememberedRequest);
                }
                final ImageRequest request = (ImageRequest) rememberedRequest;
                final Modifier imageModifier = androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.b.a.b(), horizontalPadding, vertical);
                // The error callback is rebuilt whenever any value it captures changes, so it
                // never advances a stale index or list.
                final boolean errorChanged = composer.changedInstance(urls) | composer.changed(indexState) | composer.changed(str) | composer.changed(loadedState) | composer.changedInstance(channelEntry);
                Object rememberedError = composer.rememberedValue();
                if (errorChanged || rememberedError == empty) {
                    final LogoErrorCallback errorCallback = new LogoErrorCallback(urls, str, channelEntry, indexState, loadedState);
                    composer.updateRememberedValue(errorCallback);
                    rememberedError = errorCallback;
                }
                final ActionFunction onError = (ActionFunction) rememberedError;
                final boolean callbackChanged = composer.changed(str) | composer.changedInstance(urls) | composer.changed(indexState);
                Object rememberedCallback = composer.rememberedValue();
                if (callbackChanged || rememberedCallback == empty) {
                    rememberedCallback = new LogoCallback(str, urls, indexState, 9);
                    composer.updateRememberedValue(rememberedCallback);
                }
                Jobs.asyncImage(request, imageModifier, onError, (ActionFunction) rememberedCallback, null, FilterQualities.DEFAULT, composer, 48, 64120);
            } else {
                composer.startReplaceGroup(-1895041525);
            }
            composer.end(false);
            composer.end(true);
            // The restart block receives the resolved vertical padding. horizontalPadding and
            // weight were already overwritten above.
            verticalPadding = vertical;
        }
        final RecomposeScope completeRestartGroup = composer.endRestartGroup();
        if (completeRestartGroup != null) {
            completeRestartGroup.block = new ChannelLogoRestarter(channelEntry, modifier, textColor, fontSize, weight, horizontalPadding, verticalPadding, changedFlags, defaultFlags);
        }
    }

    /**
     * Returns the first index at or after start whose URL has no skip deadline later than now. An
     * expired or missing entry counts as available. Returns list.size() when none qualifies,
     * including when start is at or beyond the end.
     */
    public static final int firstAvailableIndex(final int start, final List list) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final Iterator iterator = MiscUtils.until(start, list.size()).iterator();
        Object candidate;
        Long value;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
            final int index = ((Number) candidate).intValue();
            value = (Long) logoCache.get(list.get(index));
        } while ((value != null ? value.longValue() : 0L) > elapsedRealtime);
        final Integer found = (Integer) candidate;
        if (found != null) {
            return found;
        }
        return list.size();
    }

    /**
     * Requests a 480x300 load with hardware bitmaps off.
     */
    public static final ImageRequest buildLogoRequest(final Context context, final String s) {
        context.getClass();
        s.getClass();
        final ImageRequestBuilder builder = new ImageRequestBuilder(context);
        builder.data = s;
        builder.size(480, 300);
        builder.transformations = CollectionConversions.toList(ArrayUtils.asList(new Transformation[]{Cropping.DEFAULT}));
        builder.allowHardware = Boolean.FALSE;
        final String cacheKey = (StringMatch.startsWith(s, "file:", false) ? "logo2:" : "synapse:logo:v1:").concat(s);
        builder.memoryCacheKey = new MemoryCacheKey(cacheKey);
        return builder.build();
    }

    /**
     * Candidate order: the bundled asset if its file name is listed, then the entry's own logo
     * URL, then the asset path even if not listed, then at most two URLs derived from tags.
     * Duplicates are removed at the end.
     */
    public static List candidateLogoUrls(final ChannelEntry channelEntry) {
        final LinkedHashMap normalizedChannelIds = ChannelNameTables.normalizedChannelIds;
        final String name = channelEntry.name;
        name.getClass();
        // The lookup key is lowercased, NFD-decomposed and stripped of diacritics. Quality tags
        // become spaces and "+" becomes " plus ". Other non-alphanumerics become spaces, then the
        // key is trimmed and a leading "tv " is removed.
        final String lowerCase = name.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        final String normalize = Normalizer.normalize(lowerCase, Normalizer.Form.NFD);
        normalize.getClass();
        final String replace = ChannelNameTables.diacriticPattern.replace(normalize, "");
        final String replace2 = StringMatch.replace(ChannelNameTables.qualityTagPattern.replace(replace, " "), "+", " plus ");
        final String key = TextUtils.removePrefix(TextUtils.trim(ChannelNameTables.nonAlnumPattern.replace(replace2, " ")).toString(), "tv ");
        // Aliases take precedence over normalizedChannelIds.
        String normalizedChannelName = (String) ChannelNameTables.channelAliases.get(key);
        if (normalizedChannelName == null) {
            normalizedChannelName = (String) ChannelNameTables.normalizedChannelIds.get(key);
        }
        if (normalizedChannelName == null) {
            final TextRegex regionalPattern = ChannelNameTables.regionalChannelPattern;
            regionalPattern.getClass();
            final Matcher matcher = ((Pattern) regionalPattern.nativePattern).matcher(key);
            matcher.getClass();
            final RegexMatch matchResult;
            if (!matcher.matches()) {
                matchResult = null;
            } else {
                matchResult = new RegexMatch(matcher, key);
            }
            final String region;
            // A regional match uses capture group 1 with spaces turned into hyphens, for example
            // "abc def" becomes "abc-def".
            if (matchResult != null && (region = (String) ((GroupValues) matchResult.getGroupValues()).get(1)) != null) {
                normalizedChannelName = region.replace(' ', '-');
                normalizedChannelName.getClass();
            } else if (ChannelNameTables.premierePattern.containsMatchIn(key)) {
                normalizedChannelName = "premiere";
            }
        }
        final String string;
        if (normalizedChannelName == null) {
            string = null;
        } else {
            string = Helpers.concat("file:///android_asset/channel_logos/", normalizedChannelName, ".webp");
        }
        final LogoUrlList logoUrlList = new LogoUrlList(10);
        // Only file names present in logoFileNames are placed ahead of the entry's own logo.
        if (string != null && ChannelNameTables.logoFileNames.contains(TextUtils.substringAfterLast(string, '/', string))) {
            logoUrlList.add(string);
        }
        final String normalizeUrl = normalizeUrl(channelEntry.logo);
        if (normalizeUrl != null) {
            logoUrlList.add(normalizeUrl);
        }
        if (string != null) {
            logoUrlList.add(string);
        }
        final MappedSequence tagUrls = Sequences.map(ListUtils.asSequence(channelEntry.tags), new SimpleLambda(25));
        final PredicateLambda predicate = new PredicateLambda(6);
        // Only the first two tag URLs that pass the predicate are kept.
        for (final Iterator iterator = Sequences.take(new FilteredSequence(tagUrls, predicate), 2).iterator(); iterator.hasNext();) {
            final String url = (String) iterator.next();
            logoUrlList.add(url);
        }
        return ListUtils.distinct(SharedUtils.build(logoUrlList));
    }

    public static final String normalizeUrl(final String s) {
        if (s != null) {
            final String string = TextUtils.trim(s).toString();
            if (string != null) {
                if (StringMatch.startsWith(string, "//", false)) {
                    return "https:".concat(string);
                }
                if (StringMatch.startsWith(string, "https://", true) || StringMatch.startsWith(string, "http://", true) || StringMatch.startsWith(string, "data:image/", true)) {
                    return string;
                }
            }
        }
        return null;
    }
}
