/*
 * Shows a channel's logo in Compose, with the first two letters of the channel name shown until an
 * image loads. candidateLogoUrls turns an entry into an ordered, duplicate-free list of URLs: a
 * bundled asset chosen from the normalized name, the entry's own logo and up to two variant URLs.
 * ChannelLogo remembers that list and starts at the first URL that logoCache is not currently
 * skipping (firstAvailableIndex). It requests that URL through buildLogoRequest, and the image
 * callbacks are built over the list, the current URL and the index state. logoCache is shared
 * process-wide and is keyed by URL.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.LruCache;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.font.FontWeight;
import coil.request.ImageRequest;
import coil.transform.Transformation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.text.Normalizer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ChannelLogos {
    // Logo URL -> elapsed-realtime until which that URL is skipped
    public static final LruCache logoCache = new LruCache<>(256);
    public static final LruCache failureCache = new LruCache<>(256);

    /**
     * Emits a top-start box holding the initials text and, when a URL is available, an async image
     * that fills the box. The states are remembered in a chain: the URL list depends on logo, name
     * and variants; the index depends on the list; and the loaded flag depends on the chosen URL.
     * fontWeight, horizontalPadding and verticalPadding are optional, selected by bits 0x10, 0x20
     * and 0x40 of defaultFlags.
     */
    public static final void ChannelLogo(final ChannelEntry channelEntry, final Modifier modifier, final long textColor, final long fontSize, final FontWeight fontWeight, float horizontalPadding, float verticalPadding, final Composer composer, final int changedFlags, final int defaultFlags) {
        channelEntry.getClass();
        final String name = channelEntry.name;
        modifier.getClass();
        composer.startRestartGroup(977816733);
        int dirty;
        // Each parameter has a three-bit slot in changedFlags. When the caller left a slot zero,
        // the composer is asked, and the slot records changed or unchanged, so the skip test below
        // covers every parameter.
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
        // A defaulted parameter is marked unchanged without asking the composer. Its real default
        // is filled in only after the skip test.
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
        // Skips only when every parameter slot reports unchanged and the composer permits
        // skipping; the restart lambda then reuses the incoming values.
        if ((dirty & 0x92493) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (fontWeightDefault != 0) {
                weight = FontWeight.Companion.getNormal();
            }
            float vertical = 0.0F;
            if (horizontalDefault != 0) {
                horizontalPadding = 0.0F;
            }
            // A defaulted vertical padding stays 0; otherwise the caller's value is used.
            // Horizontal padding is overwritten in place instead.
            if (verticalDefault == 0) {
                vertical = verticalPadding;
            }
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final String logo = channelEntry.logo;
            final List variants = channelEntry.variants;
            final boolean nameChanged = composer.changed(name);
            final boolean sourceChanged = composer.changed(logo) | nameChanged | composer.changed(variants);
            Object rememberedValue = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // Candidate URLs are recomputed only when the logo, name or variants change, not on
            // every recomposition.
            if (sourceChanged || rememberedValue == empty) {
                rememberedValue = candidateLogoUrls(channelEntry);
                composer.updateRememberedValue(rememberedValue);
            }
            final List urls = (List) rememberedValue;
            final boolean urlsChanged = composer.changed(urls);
            Object rememberedIndex = composer.rememberedValue();
            // A new list restarts the search at index 0 and passes over URLs whose logoCache
            // deadline is still in the future.
            if (urlsChanged || rememberedIndex == empty) {
                final int firstIndex = firstAvailableIndex(0, urls);
                final MutableIntState newIndexState = SnapshotIntStateKt.mutableIntStateOf(firstIndex);
                composer.updateRememberedValue(newIndexState);
                rememberedIndex = newIndexState;
            }
            final MutableIntState indexState = (MutableIntState) rememberedIndex;
            // If every URL is being skipped, the index equals urls.size(), url is null, no image
            // is requested, and the initials stay.
            final String url = (String) CollectionsKt.getOrNull(urls, indexState.getIntValue());
            final boolean urlChanged = composer.changed(url);
            Object rememberedLoaded = composer.rememberedValue();
            // The loaded flag is tied to the URL. A different URL gets a fresh false state, so
            // switching URL brings the initials back until the new image loads.
            if (urlChanged || rememberedLoaded == empty) {
                rememberedLoaded = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedLoaded);
            }
            final MutableState loadedState = (MutableState) rememberedLoaded;
            final MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            final int currentCompositeKeyHash = composer.getCompoundKeyHash();
            final CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            LayoutNode.Companion.getClass();
            final Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
            final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written to the node only on insertion, or when it differs
            // from the remembered one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                Updaters.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updaters.set(composer, ComposeUiNode.Companion.getSetModifier(), materializeModifier);
            // Initials are shown until the logo has loaded
            if (!(Boolean) loadedState.getValue()) {
                composer.startReplaceGroup(-1307921698);
                // Example: a channel named "news 24" shows "NE"; a one-letter name shows just that
                // letter upper-cased.
                final String initials = StringsKt.take(name, 2).toUpperCase(Locale.ROOT);
                initials.getClass();
                // The change bits for textColor and fontSize are passed through unchanged, and
                // fontWeight's slot is shifted up three bits into the following slot position.
                TextComposables.text(initials, null, textColor, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        dirty & 0x1f80 | dirty << 3 & 0x70000, 0, 131026);
            } else {
                composer.startReplaceGroup(-1895041525);
            }
            composer.endReplaceGroup();
            if (url != null) {
                composer.startReplaceGroup(-1890708872);
                final boolean requestChanged = composer.changed(context) | composer.changed(url);
                Object rememberedRequest = composer.rememberedValue();
                // The request is rebuilt when either the context or the URL changes.
                if (requestChanged || rememberedRequest == empty) {
                    rememberedRequest = buildLogoRequest(context, url);
                    composer.updateRememberedValue(rememberedRequest);
                }
                final ImageRequest request = (ImageRequest) rememberedRequest;
                // The image covers the whole box, inset by the resolved horizontal and vertical
                // padding.
                final Modifier imageModifier = Insets.padding(BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion), horizontalPadding, vertical);
                // LogoCallback also captures the loaded flag and the entry, so it is rebuilt when
                // any of these, the list, the index state or the URL changes. LogoErrorCallback
                // depends only on the URL, the list and the index state.
                final boolean errorChanged = composer.changedInstance(urls) | composer.changed(indexState) | composer.changed(url) | composer.changed(loadedState) | composer.changedInstance(channelEntry);
                Object rememberedError = composer.rememberedValue();
                if (errorChanged || rememberedError == empty) {
                    final LogoCallback errorCallback = new LogoCallback(urls, url, channelEntry, indexState, loadedState);
                    composer.updateRememberedValue(errorCallback);
                    rememberedError = errorCallback;
                }
                final Function1 onError = (Function1) rememberedError;
                final boolean callbackChanged = composer.changed(url) | composer.changedInstance(urls) | composer.changed(indexState);
                Object rememberedCallback = composer.rememberedValue();
                if (callbackChanged || rememberedCallback == empty) {
                    rememberedCallback = new LogoErrorCallback(url, urls, indexState, 9);
                    composer.updateRememberedValue(rememberedCallback);
                }
                AsyncImages.asyncImage(request, imageModifier, onError, (Function1) rememberedCallback, null, ContentScale.Companion.getFit(), composer, 0);
            } else {
                composer.startReplaceGroup(-1895041525);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Writes back the resolved vertical padding so that, like horizontalPadding and
            // weight, the restart lambda receives the value actually used.
            verticalPadding = vertical;
        }
        final ScopeUpdateScope completeRestartGroup = composer.endRestartGroup();
        if (completeRestartGroup != null) {
            completeRestartGroup.updateScope(new ChannelLogoRestarter(channelEntry, modifier, textColor, fontSize, weight, horizontalPadding, verticalPadding, changedFlags, defaultFlags));
        }
    }

    /**
     * Returns the first index from start onward whose URL has no logoCache entry, or has a
     * deadline at or before the current elapsed realtime. It returns list.size() when no index
     * qualifies. Example: for urls [a, b], with a skipped until now + 5000 ms and b absent, it
     * returns 1. If both are skipped it returns 2, and for an empty list it returns 0.
     */
    public static final int firstAvailableIndex(final int start, final List list) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final Iterator iterator = RangesKt.until(start, list.size()).iterator();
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
     * Builds a Coil request decoded at 480 by 300, with the default cropping transformation and
     * hardware bitmaps turned off. The memory cache key is the URL with a prefix chosen by scheme,
     * so assets and remote logos sit under separate keys. The prefix test is case-sensitive, so
     * only a lower-case file: URL gets the asset prefix.
     */
    public static final ImageRequest buildLogoRequest(final Context context, final String url) {
        context.getClass();
        url.getClass();
        final ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(url);
        builder.size(480, 300);
        builder.transformations(new Transformation[]{Cropping.DEFAULT});
        builder.allowHardware(false);
        final String cacheKey = (StringsKt.startsWith(url, "file:", false) ? "logo2:" : "synapse:logo:v1:").concat(url);
        builder.memoryCacheKey(cacheKey);
        return builder.build();
    }

    /**
     * Builds the ordered URL list. The name is lower-cased with Locale.ROOT, then decomposed with
     * NFD so that accents become separate marks, which the diacritics pattern strips. Quality tags
     * and non-alphanumeric runs become spaces, and '+' becomes the word plus. After trimming, a
     * leading "tv " is removed, and the result is the lookup key for the slug tables.
     */
    public static List<String> candidateLogoUrls(final ChannelEntry channelEntry) {
        final LinkedHashMap slugsByName = ChannelNameTables.slugsByName;
        final String name = channelEntry.name;
        name.getClass();
        final String lowerCase = name.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        final String decomposed = Normalizer.normalize(lowerCase, Normalizer.Form.NFD);
        decomposed.getClass();
        final String withoutDiacritics = ChannelNameTables.diacritics.replace(decomposed, "");
        final String withoutTags = StringsKt.replace(ChannelNameTables.qualityTags.replace(withoutDiacritics, " "), "+", " plus ", false);
        final String key = StringsKt.removePrefix(StringsKt.trim((CharSequence) ChannelNameTables.nonAlphanumeric.replace(withoutTags, " ")).toString(), "tv ");
        // Aliases take precedence over slugsByName.
        String slug = (String) ChannelNameTables.aliases.get(key);
        if (slug == null) {
            slug = (String) ChannelNameTables.slugsByName.get(key);
        }
        // If neither table knows the key, a full match of the regional pattern turns its first
        // group into a slug, with spaces replaced by hyphens. Failing that, any match of the
        // premiere pattern anywhere in the key gives the slug premiere.
        if (slug == null) {
            final Regex regionalPattern = ChannelNameTables.regionalVariant;
            regionalPattern.getClass();
            final Matcher matcher = regionalPattern.toPattern().matcher(key);
            matcher.getClass();
            final MatchResult matchResult;
            if (!matcher.matches()) {
                matchResult = null;
            } else {
                matchResult = regionalPattern.matchEntire(key);
            }
            final String region;
            if (matchResult != null && (region = (String) matchResult.getGroupValues().get(1)) != null) {
                slug = region.replace(' ', '-');
                slug.getClass();
            } else if (ChannelNameTables.premiereVariant.containsMatchIn(key)) {
                slug = "premiere";
            }
        }
        final String assetUrl;
        if (slug == null) {
            assetUrl = null;
        } else {
            // A slug x maps to the asset x.webp in the channel_logos asset folder.
            assetUrl = "file:///android_asset/channel_logos/" + slug + ".webp";
        }
        final List logoUrlList = CollectionsKt.createListBuilder(10);
        // Only file names present in bundledLogos are placed ahead of the entry's own logo.
        if (assetUrl != null && ChannelNameTables.bundledLogos.contains(StringsKt.substringAfterLast(assetUrl, '/', assetUrl))) {
            logoUrlList.add(assetUrl);
        }
        final String ownLogo = normalizeUrl(channelEntry.logo);
        if (ownLogo != null) {
            logoUrlList.add(ownLogo);
        }
        // An asset missing from bundledLogos is still tried, but only after the entry's own logo.
        // A bundled asset was already added first, and distinct at the end keeps only that first
        // copy: [asset, own, asset] becomes [asset, own].
        if (assetUrl != null) {
            logoUrlList.add(assetUrl);
        }
        // Variant URLs come last. The sequence is lazy, so at most two URLs that pass the
        // predicate are taken, and later variants are never mapped.
        final Sequence tagUrls = SequencesKt.map(CollectionsKt.asSequence(channelEntry.variants), new SimpleLambda(25));
        final LogoUrlPredicate predicate = new LogoUrlPredicate(6);
        for (final Iterator iterator = SequencesKt.take(SequencesKt.filter(tagUrls, predicate), 2).iterator(); iterator.hasNext();) {
            final String url = (String) iterator.next();
            logoUrlList.add(url);
        }
        // distinct keeps the first occurrence of each URL, so the priority order above is
        // preserved.
        return CollectionsKt.distinct(CollectionsKt.build(logoUrlList));
    }

    public static final String normalizeUrl(final String url) {
        if (url != null) {
            final String trimmed = StringsKt.trim((CharSequence) url).toString();
            if (trimmed != null) {
                if (StringsKt.startsWith(trimmed, "//", false)) {
                    return "https:".concat(trimmed);
                }
                if (StringsKt.startsWith(trimmed, "https://", true) || StringsKt.startsWith(trimmed, "http://", true) || StringsKt.startsWith(trimmed, "data:image/", true)) {
                    return trimmed;
                }
            }
        }
        return null;
    }
}
