/*
 * Draws a channel information card: a header with logo, number chip, cleaned name, quality badge,
 * favorite star and clock, then an optional group subtitle, a fixed-height program area, a divider
 * and a row of key hints. ChannelDetails works out the airing and following programs from the
 * programs list and now, then shows one program-area state. The states are checked in priority
 * order: error text, loading message, live program with progress bar and next item, or a guide
 * message. Every layout node is emitted with the same start, create-or-reuse, update and end calls
 * on the Composer, so starts and ends must stay balanced. KeyHint draws one key chip with its
 * label and is called once per hint. Both methods register restart lambdas so the runtime can call
 * them again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import androidx.compose.foundation.FoundationAdapters;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.SizeKt;

public abstract class ChannelComposables {
	public static final long SURFACE_COLOR = ColorKt.Color(4027256083L);
	/**
	 * Shared by the card border and by the one-high divider under the program area.
	 */
	public static final long DIVIDER_COLOR = ColorKt.Color(587202559);
	public static final long TEXT_COLOR = Palette.textPrimary;
	public static final long SECONDARY_TEXT_COLOR = Palette.textSecondary;
	/**
	 * Used for the subtitle, the loading and guide messages and the A SEGUIR label.
	 */
	public static final long SUBTITLE_COLOR = Palette.textMuted;
	/**
	 * Used as the fixed height of the program box below the subtitle, not of a divider line.
	 */
	public static final float SEPARATOR_HEIGHT = 66.0F;
	/**
	 * Matches a standalone quality token in any letter case. The word boundaries stop it from
	 * matching inside a word, so "SDTV" is left alone. ChannelDetails strips every match from the
	 * name and reads only the first match for the badge.
	 */
	public static final Regex QUALITY_PATTERN = new Regex("\\b(4k|uhd|fhd|full\\s*hd|hd|sd)\\b", RegexOption.IGNORE_CASE);

	/**
	 * now is a millisecond time (minutes left are derived by dividing by 60000) used for program
	 * lookup, the clock and progress. A non-null error overrides every program state. loading only
	 * matters when nothing is airing. guideAvailable picks the empty-guide message and adds the
	 * guide key hint.
	 */
	public static final void ChannelDetails(ChannelEntry channel, int number, boolean favorite, List programs,
											long now, String error, boolean guideAvailable, boolean loading, Modifier modifier, Composer composer, int changed) {
		String name = channel.name;
		// Throws NullPointerException at once when programs is null, before any group is opened.
		programs.getClass();
		// Opens the restart group that endRestartGroup closes at the very end; everything emitted
		// in between belongs to it.
		composer.startRestartGroup(-786591876);
		// Each parameter contributes its own bit pair: the "changed" value when the composer saw a
		// new value, the "same" value otherwise. These pairs are combined with the flags passed in
		// by the caller.
		int flags = (composer.changedInstance(channel) ? 4 : 2) | changed
				| (composer.changed(number) ? 32 : 16)
				| (composer.changed(favorite) ? 256 : 128)
				| (composer.changedInstance(programs) ? 2048 : 1024)
				| (composer.changed(now) ? 16384 : 8192)
				| (composer.changed(error) ? 131072 : 65536)
				| (composer.changed(guideAvailable) ? 1048576 : 524288)
				| (composer.changed(loading) ? 8388608 : 4194304)
				| 100663296;
		Modifier restartModifier;
		// The whole body is skipped only when the masked flags report no changed parameter and the
		// composer allows skipping; the previous layout then stays as it was.
		if ((flags & 38347923) == 38347922 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			restartModifier = modifier;
		} else {
			// The current program is the first entry, in list order, for which isAiring(now)
			// holds; when entries overlap, the earliest in the list wins.
			Iterator iterator = programs.iterator();

			Object found;
			while (true) {
				if (!iterator.hasNext()) {
					found = null;
					break;
				}

				Object candidate = iterator.next();
				if (((EpgProgram) candidate).isAiring(now)) {
					found = candidate;
					break;
				}
			}

			EpgProgram current = (EpgProgram) found;
			// The next program is the first entry, in list order, that starts at or after the
			// current program's end, or at or after now when nothing is airing. Example: current
			// ends at 21:00 and the list is [20:00, 21:00, 22:00], so the 21:00 entry is picked.
			// List order decides which qualifying entry is chosen.
			iterator = programs.iterator();

			while (true) {
				if (!iterator.hasNext()) {
					found = null;
					break;
				}

				Object candidate = iterator.next();
				if (((EpgProgram) candidate).start >= (current != null ? current.end : now)) {
					found = candidate;
					break;
				}
			}

			EpgProgram next = (EpgProgram) found;
			RoundedCornerShape cardShape = RoundedShapes.of(16.0F);
			Modifier base = Modifier.Companion;
			// Padding is applied before the clip, so it stays outside the rounded background and
			// border; the padding added after the border spaces the content inside it.
			Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(Insets.padding(base, 40.0F, 0.0F, 40.0F, 28.0F, 2), 1.0F), cardShape);
			Shape rectangle = RectangleShapeKt.getRectangleShape();
			Modifier filled = androidx.compose.foundation.a.background(clipped, SURFACE_COLOR, rectangle);
			long dividerColor = DIVIDER_COLOR;
			Modifier cardModifier = Insets.padding(FoundationAdapters.border(filled, 1.0F, dividerColor, cardShape), 20.0F, 18.0F, 24.0F, 14.0F);
			Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
			Alignment.Horizontal alignStart = Alignment.Companion.getStart();
			// Outermost column; it holds the header row, then the spacer, divider and hints row.
			MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(columnTop, alignStart, composer, 0);
			int cardHash = composer.getCompoundKeyHash();
			CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
			Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
			ComposeUiNode.Companion.getClass();
			Function0 factory = ComposeUiNode.Companion.getConstructor();
			// Every node uses this sequence: create it on first composition or reuse the existing
			// one, then set measure policy, composition locals, key hash and modifier. The hash is
			// written only when inserting or when the remembered value differs, so unchanged nodes
			// skip that write.
			composer.startNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
			Updaters.set(composer, setPolicy, cardPolicy);
			Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
			Updaters.set(composer, setLocals, cardLocals);
			Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cardHash)) {
				Updaters.setCompositeKeyHash(cardHash, composer, cardHash, setHash);
			}

			Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
			Updaters.set(composer, setModifier, cardMaterialized);
			Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
			Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
			// Header row: the fixed-size logo, an 18-wide spacer, then the info column taking the
			// rest.
			MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
			int headerHash = composer.getCompoundKeyHash();
			CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
			Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, base);
			composer.startNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			Updaters.set(composer, setPolicy, headerPolicy);
			Updaters.set(composer, setLocals, headerLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
				Updaters.setCompositeKeyHash(headerHash, composer, headerHash, setHash);
			}

			Updaters.set(composer, setModifier, headerMaterialized);
			Modifier logoModifier = Sizes.size(base, 116.0F, 72.0F);
			long logoFontSize = TextUnitKt.getSp(20);
			FontWeight bold = FontWeight.Companion.getBold();
			long secondaryText = SECONDARY_TEXT_COLOR;
			// flags & 14 forwards only the channel parameter's change bits, since channel is also
			// the logo call's first argument.
			ChannelLogos.ChannelLogo(channel, logoModifier, secondaryText, logoFontSize, bold, 14.0F, 12.0F, composer, flags & 14 | 1797552, 0);
			Spacers.spacer(composer, Sizes.width(base, 18.0F));
			// Weight 1 with fill set makes the info column take all width left after the 116-wide
			// logo and the spacer.
			Modifier infoModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
			MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(columnTop, alignStart, composer, 0);
			int infoHash = composer.getCompoundKeyHash();
			CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
			Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
			composer.startNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			Updaters.set(composer, setPolicy, infoPolicy);
			Updaters.set(composer, setLocals, infoLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), infoHash)) {
				Updaters.setCompositeKeyHash(infoHash, composer, infoHash, setHash);
			}

			Updaters.set(composer, setModifier, infoMaterialized);
			Modifier titleBoxModifier = SizeKt.fillMaxWidth(base, 1.0F);
			Alignment topStart = Alignment.Companion.getTopStart();
			// This box stacks the title row and the clock in the same area; the clock is aligned
			// to its center-end.
			MeasurePolicy titleBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
			int titleBoxHash = composer.getCompoundKeyHash();
			CompositionLocalMap titleBoxLocals = composer.getCurrentCompositionLocalMap();
			Modifier titleBoxMaterialized = ComposedModifierKt.materializeModifier(composer, titleBoxModifier);
			composer.startNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			Updaters.set(composer, setPolicy, titleBoxPolicy);
			Updaters.set(composer, setLocals, titleBoxLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleBoxHash)) {
				Updaters.setCompositeKeyHash(titleBoxHash, composer, titleBoxHash, setHash);
			}

			Updaters.set(composer, setModifier, titleBoxMaterialized);
			// The 76 end padding keeps the name row from running under the clock drawn at the end
			// of the same box.
			Modifier titleRowModifier = Insets.padding(base, 0.0F, 0.0F, 76.0F, 0.0F, 11);
			MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
			int titleRowHash = composer.getCompoundKeyHash();
			CompositionLocalMap titleRowLocals = composer.getCurrentCompositionLocalMap();
			Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composer, titleRowModifier);
			composer.startNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			Updaters.set(composer, setPolicy, titleRowPolicy);
			Updaters.set(composer, setLocals, titleRowLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleRowHash)) {
				Updaters.setCompositeKeyHash(titleRowHash, composer, titleRowHash, setHash);
			}

			Updaters.set(composer, setModifier, titleRowMaterialized);
			String numberText = String.valueOf(number);
			long onAccent = Palette.onAccent;
			long labelSize = FontSizes.label;
			Modifier numberClip = ClipKt.clip(base, RoundedShapes.of(8.0F));
			long accent = Palette.accent;
			// Channel number drawn in a chip with 8-rounded corners on the accent background.
			TextComposables.text(numberText, Insets.padding(androidx.compose.foundation.a.background(numberClip, accent, rectangle), 9.0F, 2.0F), onAccent, labelSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131024);
			Spacers.spacer(composer, Sizes.width(base, 12.0F));
			Regex qualityPattern = QUALITY_PATTERN;
			// Cleans the name: remove quality tokens, collapse runs of two or more whitespace
			// characters to one space, trim whitespace, trim '-', '|' and '·' from both ends, then
			// trim again. Example: "Sports | FHD" gives "Sports | ", then "Sports |", then "Sports
			// ", then "Sports".
			String stripped = qualityPattern.replace(name, "");
			Pattern pattern = Pattern.compile("\\s{2,}");
			pattern.getClass();
			String collapsed = pattern.matcher(stripped).replaceAll(" ");
			String cleaned = StringsKt.trim(StringsKt.trim(StringsKt.trim(collapsed).toString(), '-', '|', '\u00b7')).toString();
			String displayName;
			// A name made only of tokens and separators, such as "HD", cleans to empty; the
			// trimmed raw name is shown instead.
			if (cleaned.length() == 0) {
				displayName = StringsKt.trim(name).toString();
			} else {
				displayName = cleaned;
			}

			long titleSize = FontSizes.title;
			LayoutWeightElement nameWeight = new LayoutWeightElement(1.0F, false);
			long textColor = TEXT_COLOR;
			// Weight 1 without fill lets the name use the free width without forcing it, so the
			// badge and star after it keep their room.
			TextComposables.text(displayName, nameWeight, textColor, titleSize, bold, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120784);
			// Only the first token in the raw name counts. It is lower-cased with Locale.ROOT so
			// the device locale cannot change the result, then its spaces are removed, so "Full
			// HD" becomes "fullhd".
			MatchResult match = qualityPattern.find(name, 0);
			String qualityKey;
			if (match != null) {
				String matched = match.getValue();
				matched.getClass();
				String lower = matched.toLowerCase(Locale.ROOT);
				lower.getClass();
				qualityKey = StringsKt.replace(lower, " ", "", false);
			} else {
				qualityKey = null;
			}

			String qualityLabel;
			qualityLookup:
			{
				if (qualityKey != null) {
					// Dispatches on hashCode and confirms each case with equals: "fullhd" and
					// "fhd" map to FHD, "uhd" and "4k" to 4K, and "hd" and "sd" to HD and SD. A
					// hash hit that fails equals falls out of the switch.
					switch (qualityKey.hashCode()) {
						case -1263417397:
							if (qualityKey.equals("fullhd")) {
								qualityLabel = "FHD";
								break qualityLookup;
							}
							break;
						case 1719:
							if (qualityKey.equals("4k")) {
								qualityLabel = "4K";
								break qualityLookup;
							}
							break;
						case 3324:
							if (qualityKey.equals("hd")) {
								qualityLabel = "HD";
								break qualityLookup;
							}
							break;
						case 3665:
							if (qualityKey.equals("sd")) {
								qualityLabel = "SD";
								break qualityLookup;
							}
							break;
						case 101346:
							if (qualityKey.equals("fhd")) {
								qualityLabel = "FHD";
								break qualityLookup;
							}
							break;
						case 115761:
							if (qualityKey.equals("uhd")) {
								qualityLabel = "4K";
								break qualityLookup;
							}
					}
				}

				// Reached when the key is null or no case matched; every successful case jumps
				// past this assignment.
				qualityLabel = null;
			}

			// Each branch opens a replace group with its own key, so the runtime keeps the badge
			// and no-badge contents apart when the label appears or disappears.
			if (qualityLabel == null) {
				composer.startReplaceGroup(-1659863049);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(-1659863048);
				Spacers.spacer(composer, Sizes.width(base, 10.0F));
				long badgeSize = FontSizes.badge;
				TextComposables.text(qualityLabel, Insets.padding(FoundationAdapters.border(base, 1.0F, ColorKt.Color(1728053247), RoundedShapes.of(4.0F)), 6.0F, 1.0F), textColor, badgeSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131024);
				composer.endReplaceGroup();
			}

			// Both branches open a group, and the single endReplaceGroup after them closes
			// whichever one was opened.
			if (favorite) {
				composer.startReplaceGroup(-1659404496);
				Spacers.spacer(composer, Sizes.width(base, 8.0F));
				TextComposables.text("\u2605", null, accent, FontSizes.body, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
			} else {
				composer.startReplaceGroup(-1663839604);
			}

			composer.endReplaceGroup();
			// Closes the title row; the clock follows as its sibling inside the title box.
			composer.endNode();
			String clock = TimeFormat.format(now);
			long clockSize = FontSizes.clock;
			FontWeight medium = FontWeight.Companion.getMedium();
			Alignment centerEnd = Alignment.Companion.getCenterEnd();
			TextComposables.text(clock, BoxScopeInstance.INSTANCE.align(base, centerEnd), textColor, clockSize, medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131024);
			// Closes the title box.
			composer.endNode();
			String subtitle = channel.group;
			if (subtitle != null) {
				// The subtitle is the group text before the first '|', or the whole group when
				// there is no '|', trimmed; an empty result hides it. Example: "News | Extra"
				// shows "News".
				subtitle = StringsKt.trim(StringsKt.substringBefore(subtitle, '|', subtitle)).toString();
				if (subtitle.length() == 0) {
					subtitle = null;
				}
			}

			if (subtitle == null) {
				composer.startReplaceGroup(1756746431);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(1756746432);
				long captionSize = FontSizes.caption;
				TextComposables.text(subtitle, Insets.padding(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), SUBTITLE_COLOR, captionSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3504, 3072, 122864);
				composer.endReplaceGroup();
			}

			Spacers.spacer(composer, Sizes.height(base, 10.0F));
			// The fixed height keeps the card the same size whether the program area shows one
			// line of error text or the full live layout.
			Modifier programBoxModifier = Sizes.height(SizeKt.fillMaxWidth(base, 1.0F), SEPARATOR_HEIGHT);
			MeasurePolicy programBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
			int programBoxHash = composer.getCompoundKeyHash();
			CompositionLocalMap programBoxLocals = composer.getCurrentCompositionLocalMap();
			Modifier programBoxMaterialized = ComposedModifierKt.materializeModifier(composer, programBoxModifier);
			composer.startNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			Updaters.set(composer, setPolicy, programBoxPolicy);
			Updaters.set(composer, setLocals, programBoxLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), programBoxHash)) {
				Updaters.setCompositeKeyHash(programBoxHash, composer, programBoxHash, setHash);
			}

			Updaters.set(composer, setModifier, programBoxMaterialized);
			MeasurePolicy programColumnPolicy = ColumnKt.columnMeasurePolicy(columnTop, alignStart, composer, 0);
			int programColumnHash = composer.getCompoundKeyHash();
			CompositionLocalMap programColumnLocals = composer.getCurrentCompositionLocalMap();
			Modifier programColumnMaterialized = ComposedModifierKt.materializeModifier(composer, base);
			composer.startNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			Updaters.set(composer, setPolicy, programColumnPolicy);
			Updaters.set(composer, setLocals, programColumnLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), programColumnHash)) {
				Updaters.setCompositeKeyHash(programColumnHash, composer, programColumnHash, setHash);
			}

			Updaters.set(composer, setModifier, programColumnMaterialized);
			// An error hides everything else. The loading text shows only when nothing is airing.
			// Otherwise the airing program is shown, and failing that a guide message.
			if (error != null) {
				composer.startReplaceGroup(570611327);
				// flags >> 15 & 14 moves the error parameter's change bits into the slot of the
				// text call's first argument, which is that same error string.
				TextComposables.text(error, null, ColorKt.Color(4294937226L), labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, flags >> 15 & 14 | 3456, 0, 131058);
				composer.endReplaceGroup();
			} else if (current == null && loading) {
				composer.startReplaceGroup(570615176);
				TextComposables.text("Carregando programa\u00e7\u00e3o\u2026", null, SUBTITLE_COLOR, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
				composer.endReplaceGroup();
			} else if (current != null) {
				long end = current.end;
				composer.startReplaceGroup(509390715);
				MeasurePolicy liveRowPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
				int liveRowHash = composer.getCompoundKeyHash();
				CompositionLocalMap liveRowLocals = composer.getCurrentCompositionLocalMap();
				Modifier liveRowMaterialized = ComposedModifierKt.materializeModifier(composer, base);
				composer.startNode();
				if (composer.getInserting()) {
					composer.createNode(factory);
				} else {
					composer.useNode();
				}

				Updaters.set(composer, setPolicy, liveRowPolicy);
				Updaters.set(composer, setLocals, liveRowLocals);
				if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), liveRowHash)) {
					Updaters.setCompositeKeyHash(liveRowHash, composer, liveRowHash, setHash);
				}

				Updaters.set(composer, setModifier, liveRowMaterialized);
				long liveTextColor = Palette.contrast;
				long badgeSize = FontSizes.badge;
				long liveSpacing = TextUnitKt.getEm(0.8);
				// Live badge in a 4-rounded chip, with 0.8 em letter spacing.
				TextComposables.text("AO VIVO", Insets.padding(androidx.compose.foundation.a.background(ClipKt.clip(base, RoundedShapes.of(4.0F)), ColorKt.Color(4292223008L), rectangle), 6.0F, 2.0F), liveTextColor, badgeSize, bold, null, liveSpacing, null, 0L, 0, false, 0, 0, null, composer, 12782982, 0, 130896);
				Spacers.spacer(composer, Sizes.width(base, 10.0F));
				String title = current.title;
				long bodySize = FontSizes.body;
				TextComposables.text(title, new LayoutWeightElement(1.0F, false), textColor, bodySize, medium, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120784);
				Spacers.spacer(composer, Sizes.width(base, 12.0F));
				// Whole minutes left, truncated by integer division and clamped to 0 once the end
				// has passed. Example: end - now = 5,400,000 ms gives 90, shown as "faltam 1 h 30
				// min". 45 minutes gives "faltam 45 min", and anything under a minute gives
				// "termina agora".
				long minutesLeft = (end - now) / 60000L;
				if (minutesLeft < 0L) {
					minutesLeft = 0L;
				}

				String startText = TimeFormat.format(current.start);
				String endText = TimeFormat.format(end);
				String remaining;
				if (minutesLeft >= 60L) {
					remaining = "faltam " + (minutesLeft / 60L) + " h " + (minutesLeft % 60L) + " min";
				} else if (minutesLeft >= 1L) {
					remaining = "faltam " + minutesLeft + " min";
				} else {
					remaining = "termina agora";
				}

				String timeRange = startText + " \u2013 " + endText + "  \u00b7  " + remaining;
				TextComposables.text(timeRange, null, secondaryText, FontSizes.caption, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3456, 3072, 122866);
				// Closes the live row, so the progress track starts on its own line below it.
				composer.endNode();
				Spacers.spacer(composer, Sizes.height(base, 7.0F));
				// The track is a full-width bar 4 high, clipped to 2-rounded corners, with a faint
				// fill.
				Modifier trackModifier = androidx.compose.foundation.a.background(ClipKt.clip(Sizes.height(SizeKt.fillMaxWidth(base, 1.0F), 4.0F), RoundedShapes.of(2.0F)), ColorKt.Color(872415231), rectangle);
				MeasurePolicy trackPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
				int trackHash = composer.getCompoundKeyHash();
				CompositionLocalMap trackLocals = composer.getCurrentCompositionLocalMap();
				Modifier trackMaterialized = ComposedModifierKt.materializeModifier(composer, trackModifier);
				composer.startNode();
				if (composer.getInserting()) {
					composer.createNode(factory);
				} else {
					composer.useNode();
				}

				Updaters.set(composer, setPolicy, trackPolicy);
				Updaters.set(composer, setLocals, trackLocals);
				if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), trackHash)) {
					Updaters.setCompositeKeyHash(trackHash, composer, trackHash, setHash);
				}

				Updaters.set(composer, setModifier, trackMaterialized);
				// The inner box fills the track height and current.progress(now) of its width in
				// the accent color; a progress of 0.25 fills a quarter.
				BoxKt.Box(androidx.compose.foundation.a.background(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(base, current.progress(now)), 1.0F), accent, rectangle), composer, 0);
				composer.endNode();
				// The next line appears only while a program is airing and a following entry was
				// found.
				if (next != null) {
					composer.startReplaceGroup(511183259);
					Spacers.spacer(composer, Sizes.height(base, 7.0F));
					MeasurePolicy nextRowPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
					int nextRowHash = composer.getCompoundKeyHash();
					CompositionLocalMap nextRowLocals = composer.getCurrentCompositionLocalMap();
					Modifier nextRowMaterialized = ComposedModifierKt.materializeModifier(composer, base);
					composer.startNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}

					Updaters.set(composer, setPolicy, nextRowPolicy);
					Updaters.set(composer, setLocals, nextRowLocals);
					if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), nextRowHash)) {
						Updaters.setCompositeKeyHash(nextRowHash, composer, nextRowHash, setHash);
					}

					Updaters.set(composer, setModifier, nextRowMaterialized);
					long nextSpacing = TextUnitKt.getEm(0.8);
					TextComposables.text("A SEGUIR", null, SUBTITLE_COLOR, badgeSize, bold, null, nextSpacing, null, 0L, 0, false, 0, 0, null, composer, 12782982, 0, 130898);
					Spacers.spacer(composer, Sizes.width(base, 10.0F));
					String nextText = TimeFormat.format(next.start) + "  " + next.title;
					TextComposables.text(nextText, null, secondaryText, labelSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3456, 3120, 120818);
					composer.endNode();
				} else {
					composer.startReplaceGroup(503767811);
				}

				// The first call closes the next or no-next group opened in either branch; the
				// second closes the live-program group.
				composer.endReplaceGroup();
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(570702039);
				String guideMessage;
				// When guideAvailable is false, the message says the guide is available with a
				// user and password instead of saying the channel has no guide.
				if (guideAvailable) {
					guideMessage = "Sem programa\u00e7\u00e3o para este canal";
				} else {
					guideMessage = "Programa\u00e7\u00e3o dispon\u00edvel com usu\u00e1rio e senha";
				}

				TextComposables.text(guideMessage, null, SUBTITLE_COLOR, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
				composer.endReplaceGroup();
			}

			// In order, these close the program column, the program box, the info column and the
			// header row.
			composer.endNode();
			composer.endNode();
			composer.endNode();
			composer.endNode();
			Spacers.spacer(composer, Sizes.height(base, 12.0F));
			// One-high full-width divider across the card, in the same color as the border.
			BoxKt.Box(androidx.compose.foundation.a.background(Sizes.height(SizeKt.fillMaxWidth(base, 1.0F), 1.0F), dividerColor, rectangle), composer, 6);
			Spacers.spacer(composer, Sizes.height(base, 10.0F));
			MeasurePolicy hintsPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
			int hintsHash = composer.getCompoundKeyHash();
			CompositionLocalMap hintsLocals = composer.getCurrentCompositionLocalMap();
			Modifier hintsMaterialized = ComposedModifierKt.materializeModifier(composer, base);
			composer.startNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			Updaters.set(composer, setPolicy, hintsPolicy);
			Updaters.set(composer, setLocals, hintsLocals);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hintsHash)) {
				Updaters.setCompositeKeyHash(hintsHash, composer, hintsHash, setHash);
			}

			Updaters.set(composer, setModifier, hintsMaterialized);
			// The hints are laid out left to right; the guide hint uses the same pattern of
			// opening a group in both branches and closing it once.
			KeyHint("OK", "Canais", composer, 54);
			KeyHint("\u25b2 \u25bc", "Trocar canal", composer, 54);
			if (guideAvailable) {
				composer.startReplaceGroup(-1882862520);
				KeyHint("\u25b6", "Programa\u00e7\u00e3o", composer, 54);
			} else {
				composer.startReplaceGroup(1752046805);
			}

			composer.endReplaceGroup();
			KeyHint("0\u20139", "Ir ao n\u00famero", composer, 54);
			KeyHint("Segure OK", "Favorito", composer, 54);
			KeyHint("Voltar", "Sair", composer, 54);
			// Closes the hints row and then the card column.
			composer.endNode();
			composer.endNode();
			restartModifier = base;
		}

		// When the runtime returns a scope, it gets a lambda that calls ChannelDetails again with
		// the same arguments and the original changed flags.
		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new ChannelDetailsRestart(channel, number, favorite, programs, now, error, guideAvailable, loading, restartModifier, changed));
		}
	}

	/**
	 * Draws one hint: the key text in a rounded chip, a 6-wide spacer, then the label. The row's
	 * 18 end padding keeps consecutive hints apart.
	 */
	public static final void KeyHint(String key, String label, Composer composer, int changed) {
		composer.startRestartGroup(511507495);
		// Skips only when the masked caller flags match the unchanged pattern and the composer
		// allows skipping.
		if ((changed & 19) == 18 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
			Modifier base = Modifier.Companion;
			Modifier padded = Insets.padding(base, 0.0F, 0.0F, 18.0F, 0.0F, 11);
			MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
			int hash = composer.getCompoundKeyHash();
			CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
			Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
			ComposeUiNode.Companion.getClass();
			Function0 factory = ComposeUiNode.Companion.getConstructor();
			composer.startNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
			Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
			Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
				Updaters.setCompositeKeyHash(hash, composer, hash, setHash);
			}

			Updaters.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
			long badgeSize = FontSizes.badge;
			FontWeight medium = FontWeight.Companion.getMedium();
			// The chip background uses the same color value as DIVIDER_COLOR.
			Modifier keyBackground = androidx.compose.foundation.a.background(ClipKt.clip(base, RoundedShapes.of(4.0F)), ColorKt.Color(587202559), RectangleShapeKt.getRectangleShape());
			TextComposables.text(key, Insets.padding(keyBackground, 7.0F, 2.0F), TEXT_COLOR, badgeSize, medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131024);
			Spacers.spacer(composer, Sizes.width(base, 6.0F));
			long captionSize = FontSizes.caption;
			TextComposables.text(label, null, SECONDARY_TEXT_COLOR, captionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
			composer.endNode();
		}

		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			// Arguments go to ComposableRestart in the order changed, 1, label, key, which differs
			// from this method's parameter order.
			scope.updateScope(new ComposableRestart(changed, 1, label, key));
		}

	}
}
