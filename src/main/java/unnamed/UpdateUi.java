/*
 * Builds the in-app update interface with Jetpack Compose and also holds several standalone static
 * helpers. UpdateDialog turns an update status into a title, a message, an optional progress bar
 * and up to two focusable buttons. ThemedContainer launches update-check and permission-resume
 * effects and animates an UpdateDialogContent layer while UpdateInstaller reports an available
 * update. UpdateVisibility animates a notice banner driven by ReminderStore with its own timer.
 * Each composable reads remembered slots in a fixed order, so the sequence of rememberedValue and
 * changed calls must stay the same across recompositions. The other helpers cover selection
 * slicing, text bounds, array pair edits, Vorbis comments, projection-mesh decoding and a
 * semantics walk for scroll-capture candidates.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Base64;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.Inflater;
import android.util.Log;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidates;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextFieldValueKt;
import androidx.compose.ui.text.android.PaintExtensions_androidKt;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.spherical.ProjectionMeshes;
import androidx.media3.extractor.VorbisUtil;
import coil.ImageLoader;
import coil.compose.AsyncImagePainter;
import coil.compose.EqualityDelegateKt;
import coil.compose.ImageLoaderProvidableCompositionLocal;
import coil.compose.LocalImageLoaderKt;
import coil.compose.UtilsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Holds only static methods and is never instantiated; the composables share no fields and
 * exchange data only through their parameters and the global state objects they read.
 */
public abstract class UpdateUi {
    /**
     * Shows an async image for model through Coil. The defaults bits mark omitted arguments: 0x80
     * drops onLoading, 0x100 drops onSuccess and 0x200 drops alignment. The changed value is not
     * forwarded; the image call always receives 0.
     */
    public static final void ContainerPanel(Object model, Modifier modifier, Function1 onLoading, Function1 onSuccess, Alignment alignment, ContentScale contentScale, Composer composer, int changed, int defaults) {
        // Coil's AsyncImage(model, onLoading, onSuccess, alignment, contentScale) through its public overload; the
        // state-based AsyncImage inlined below is private to Coil.
        composer.startReplaceGroup(1693837359);
        // When bit 0x200 is set the caller gave no alignment, so the image is centered; otherwise
        // the passed alignment is used as is.
        Alignment centered = (defaults & 0x200) != 0 ? Alignment.Companion.getCenter() : alignment;
        // The two handlers are folded into one state callback with no error handler. A handler
        // whose default bit is set becomes null before folding, even if a value was passed.
        Function1 stateCallback = UtilsKt.onStateOf((defaults & 0x80) != 0 ? null : onLoading, (defaults & 0x100) != 0 ? null : onSuccess, null);
        // The loader comes from the LocalImageLoader composition local, so a provider higher in
        // the tree can swap it. Alpha is fixed at 1.0 and the default transform and model equality
        // are used.
        AsyncImages.asyncImage(model, ImageLoaderProvidableCompositionLocal.getCurrent(LocalImageLoaderKt.getLocalImageLoader(), composer, 0),
                EqualityDelegateKt.getDefaultModelEqualityDelegate(), modifier, AsyncImagePainter.Companion.getDefaultTransform(), stateCallback, centered, contentScale, 1.0F, composer, 0);
        // Closes the replace group opened at the start of this method; the start and end calls
        // must stay paired or the slot table goes out of step.
        composer.endReplaceGroup();
        /*
        composer.startReplaceGroup(1693837359);
        ImageStateCallback noCallback = null;
        if ((defaults & 0x80) != 0) {
            onLoading = null;
        }
        if ((defaults & 0x100) != 0) {
            onSuccess = null;
        }
        ContentAlignment resolvedAlignment = (defaults & 0x200) != 0 ? Alignments.CENTER : alignment;
        Marker equality = UiFactory.defaultEquality;
        ImageFetcher fetcher = LocalReaders.current(ImageLocals.imageLoader, composer);
        int flags = changed << 3 & 0x1c00 | 0x248238;
        int extraFlags = changed >> 27 & 0xe | 0x30;
        composer.startReplaceGroup(-1481548872);
        ImageState state = new ImageState(model, equality, fetcher);
        RenderQuality quality = RenderQualities.DEFAULT;
        // A callback is built only when at least one handler is set; otherwise none is passed.
        ImageStateCallback callback = onLoading != null || onSuccess != null ? new ImageStateCallback(onLoading, 12, onSuccess) : noCallback;
        int imageFlags = flags >> 3 & 0x380 | 0x30 | extraFlags << 15 & 0x70000 | 0x180000;
        Containers.Box(state, modifier, ImageTransforms.DEFAULT, callback, resolvedAlignment, contentScale, 1.0F, composer, imageFlags, 0);
        // These two ends close both replace groups opened above.
        composer.end(false);
        composer.end(false);
        */
    }

    /**
     * Animates a notice banner in and out. It starts a one-time sweeper, keeps the last shown
     * notice and a start time, restarts its notice and timeout effects whenever the notice
     * changes, and draws NoticeContent inside AnimatedVisibility.
     */
    public static final void UpdateVisibility(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1911648770);
        // The modifier contributes 4 when it differs from the last composition and 2 when it is
        // the same, OR'd into the caller's flags; the result is also shifted into
        // AnimatedVisibility's flags below.
        int flags = (composer.changed(modifier) ? 4 : 2) | changed;
        // Skips only when the low two bits equal 2, meaning the modifier is reported unchanged and
        // bit 0 is clear, and the composer is in skipping mode; any other combination runs the
        // body.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberedValue returns Composer.Empty on the first composition. The value is built
            // once, stored with updateRememberedValue, and returned on later passes. Slots are
            // positional, so adding, removing or reordering these calls shifts every later slot.
            Object sweeperSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (sweeperSlot == empty) {
                sweeperSlot = new CacheSweeper(2, null, 1);
                composer.updateRememberedValue(sweeperSlot);
            }
            // Keyed on Unit, so the sweeper starts once when this composable enters composition
            // and is cancelled only when it leaves.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) sweeperSlot, composer, 0);
            // Reading the snapshot state subscribes this scope, so every change to reminderState
            // triggers a recomposition here.
            Reminder notice = ReminderStore.reminderState.getValue();
            Object lastSlot = composer.rememberedValue();
            if (lastSlot == empty) {
                // A structural-equality state remembered once; it starts as null and is then
                // written whenever a notice is present.
                lastSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(lastSlot);
            }
            MutableState lastNotice = (MutableState) lastSlot;
            // Only non-null notices are stored, so after the notice becomes null lastNotice still
            // holds the previous one, and both are passed to the banner content.
            if (notice != null) {
                lastNotice.setValue(notice);
            }
            // changed compares notice with the value stored at this slot and records the new one.
            // It must run before rememberedValue so the two calls keep their fixed slot order.
            boolean noticeChanged = composer.changed(notice);
            Object effectSlot = composer.rememberedValue();
            // The effect block is rebuilt when the notice differs or on the first pass, so the
            // LaunchedEffect below, keyed on the same notice, starts with a block that captured
            // the current value.
            if (noticeChanged || effectSlot == empty) {
                effectSlot = new NoticeEffect(notice, null, 9);
                composer.updateRememberedValue(effectSlot);
            }
            EffectsKt.LaunchedEffect(notice, (Function2) effectSlot, composer, 0);
            Object timerSlot = composer.rememberedValue();
            if (timerSlot == empty) {
                // The timer is seeded with the wall-clock time once, on first composition; later
                // recompositions reuse the same MutableLongState and never reset it here.
                long now = System.currentTimeMillis();
                MutableLongState created = SnapshotLongStateKt.mutableLongStateOf(now);
                composer.updateRememberedValue(created);
                timerSlot = created;
            }
            MutableLongState timer = (MutableLongState) timerSlot;
            boolean noticeChangedAgain = composer.changed(notice);
            Object clockSlot = composer.rememberedValue();
            // Keyed on notice, so each new notice restarts the clock with the same timer.
            if (noticeChangedAgain || clockSlot == empty) {
                clockSlot = new TimeoutBlock(notice, timer, null, 21);
                composer.updateRememberedValue(clockSlot);
            }
            EffectsKt.LaunchedEffect(notice, (Function2) clockSlot, composer, 0);
            // Visibility follows the current notice alone. When it becomes null the exit animation
            // plays, even though lastNotice still holds a value.
            boolean visible = notice != null;
            // Entering combines a 180 ms fade from alpha 0 with a 220 ms vertical slide, both on
            // FastOutSlowIn easing, so the fade finishes 40 ms before the slide.
            EnterTransition fadeIn = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
            TweenSpec slideInSpec = AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing());
            Object enterOffsetSlot = composer.rememberedValue();
            // The offset function is remembered so AnimatedVisibility receives the same instance
            // on every recomposition instead of a fresh lambda.
            if (enterOffsetSlot == empty) {
                enterOffsetSlot = new OffsetLambda(3);
                composer.updateRememberedValue(enterOffsetSlot);
            }
            Function1 enterOffset = (Function1) enterOffsetSlot;
            EnterTransition slideIn = EnterExitTransitionKt.slideInVertically(slideInSpec, enterOffset);
            EnterTransition enter = fadeIn.plus(slideIn);
            // Exiting mirrors the entry with shorter timings: a 160 ms fade to alpha 0 plus a 180
            // ms vertical slide using the remembered offset function.
            ExitTransition fadeOut = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
            TweenSpec slideOutSpec = AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing());
            Object exitOffsetSlot = composer.rememberedValue();
            if (exitOffsetSlot == empty) {
                exitOffsetSlot = new OffsetLambda(4);
                composer.updateRememberedValue(exitOffsetSlot);
            }
            Function1 exitOffset = (Function1) exitOffsetSlot;
            ExitTransition slideOut = EnterExitTransitionKt.slideOutVertically(slideOutSpec, exitOffset);
            // The modifier's change bits are shifted left by three into bits 4 to 6, the slot of
            // AnimatedVisibility's second parameter. The defaults value 16 sets bit 4 and marks
            // the fifth argument, passed as null, as omitted.
            AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter,
                    fadeOut.plus(slideOut), null,
                    (Function3) ComposableLambdaKt.composableLambda(composer, -1662783450, true, new NoticeContent(notice, lastNotice, timer)), composer, 0x30d80 | flags << 3 & 0x70, 16);
        }
        // endRestartGroup returns null when nothing in this scope was read from state; otherwise
        // the block lets Compose re-run only this function with the same modifier and flags.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The trailing 0 keeps this restart block apart from the one ThemedContainer creates,
            // which passes 1.
            restartScope.updateScope(new RestartBlock(modifier, changed, 0));
        }
    }

    /**
     * Emits a single spacer carrying the given modifier. Callers pass a height modifier to add
     * vertical gaps between dialog elements. The composer comes first here, unlike the other
     * composables.
     */
    public static final void ColumnContent(Composer composer, Modifier modifier) {
        // Spacer(modifier) itself: its inlined body below needs the private SpacerMeasurePolicy.
        SpacerKt.Spacer(modifier, composer, 0);
        /*
        SpacerPolicy policy = SpacerPolicy.INSTANCE;
        int keyHash = composer.compoundKeyHash;
        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
        LocalMap locals = composer.currentLocalMap();
        NodeConstructor constructor = NodeSetters.constructor;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updaters.set(composer, NodeSetters.setMeasurePolicy, policy);
        Updaters.set(composer, NodeSetters.setLocalMap, locals);
        Updaters.set(composer, NodeSetters.setModifier, materialized);
        KeyHashSetter setKeyHash = NodeSetters.setKeyHash;
        // The key hash is written only on insert or when it differs from the stored one.
        if (composer.inserting || !EqualityUtil.areEqual(composer.nextSlot(), keyHash)) {
            Updaters.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        composer.end(true);
        */
    }

    /**
     * Returns a new Job with no parent. Cancelling it affects only its own children, and a failure
     * in it does not reach any other job.
     */
    public static CompletableJob createEmptyState() {
        return JobKt.Job(null);
    }

    /**
     * Renders dialog content for an update status: each status picks a title, a message and up to
     * two label and action pairs. The same layout then draws the texts, a progress bar for
     * downloads and a button row with initial focus.
     */
    public static final void UpdateDialog(UpdateStatus status, Function1 onUpdate, Function0 onOpenSettings, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1391287645);
        // Packs change bits per parameter: status uses 4 or 2, onUpdate 32 or 16, onOpenSettings
        // 256 or 128, each value meaning changed or unchanged. onDismiss contributes only what the
        // caller's changed value already holds.
        int flags = changed | (composer.changed(status) ? 4 : 2) | (composer.changedInstance(onUpdate) ? 32 : 16) | (composer.changedInstance(onOpenSettings) ? 256 : 128);
        // 0x493 keeps bits 0, 1, 4, 7 and 10. 1170 is 2 + 16 + 128 + 1024, the unchanged marker
        // for all four parameters with bit 0 clear. Only in that exact state, while skipping, is
        // the body skipped.
        if ((flags & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Idle and checking share the same content in the last else branch: a close button
            // only, with a waiting message.
            boolean idle = Intrinsics.areEqual(status, UpdateIdle.INSTANCE);
            Object empty = Composer.Companion.getEmpty();
            Pair primaryAction;
            String title;
            String message;
            Pair secondaryAction;
            if (!idle && !Intrinsics.areEqual(status, UpdateChecking.INSTANCE)) {
                if (Intrinsics.areEqual(status, UpToDate.INSTANCE)) {
                    // Every branch opens a group with its own key, even an empty one, so a status
                    // change moves Compose to a distinct group rather than reusing another
                    // branch's remembered slots.
                    composer.startReplaceableGroup(-1415314138);
                    composer.endReplaceableGroup();
                    primaryAction = new Pair("Fechar", onDismiss);
                    title = "Synapse em dia";
                    message = "Você já está na versão mais recente (2.48.2).";
                    secondaryAction = null;
                } else if (status instanceof UpdateAvailable) {
                    composer.startReplaceableGroup(-1415087187);
                    AppUpdate update = ((UpdateAvailable) status).update;
                    // The title appends the offered version name. A blank release note falls back
                    // to a stock sentence, and the installed version follows after an empty line.
                    title = "Nova versão ".concat(update.versionName);
                    String notes = update.notes;
                    message = String.valueOf(StringsKt.isBlank(notes) ? "Uma versão nova do Synapse está disponível." : notes)
                            + "\n\nVocê está na 2.48.2.";
                    // The click action is rebuilt when status changed, when (flags & 0xe) equals
                    // 4, or when onUpdate changed, when (flags & 0x70) equals 32. Otherwise the
                    // remembered instance is reused, so the button keeps a stable lambda.
                    int invalid = ((flags & 0xe) != 4 ? 0 : 1) | ((flags & 0x70) == 32 ? 1 : 0);
                    Object startSlot = composer.rememberedValue();
                    if (invalid != 0 || startSlot == empty) {
                        // The action captures onUpdate and the whole status. The retry branch
                        // builds the same class with a different selector and passes only the
                        // failed update.
                        startSlot = new UpdateClickAction(onUpdate, 16, status);
                        composer.updateRememberedValue(startSlot);
                    }
                    Function0 startUpdate = (Function0) startSlot;
                    primaryAction = new Pair("Atualizar agora", startUpdate);
                    secondaryAction = new Pair("Depois", onDismiss);
                    composer.endReplaceableGroup();
                } else if (status instanceof UpdateDownloading) {
                    composer.startReplaceableGroup(-1414717605);
                    composer.endReplaceableGroup();
                    // A download has no buttons. The message is the bare percentage, so percent 42
                    // becomes "42%", and the progress bar is drawn further down.
                    UpdateDownloading download = (UpdateDownloading) status;
                    title = "Baixando ".concat(download.update.versionName);
                    message = download.percent + "%";
                    primaryAction = null;
                    secondaryAction = null;
                } else if (!(status instanceof UpdateInstalling)) {
                    if (status instanceof NeedsPermission) {
                        composer.startReplaceableGroup(-1414152909);
                        composer.endReplaceableGroup();
                        // The primary button opens settings through onOpenSettings, and the
                        // secondary one postpones through onDismiss.
                        primaryAction = new Pair("Abrir configurações", onOpenSettings);
                        secondaryAction = new Pair("Depois", onDismiss);
                        title = "Liberar a atualização";
                        message = "Na próxima tela, ative \"Permitir desta fonte\" para o Synapse e volte. O download começa sozinho.";
                    } else {
                        // A status outside the handled kinds throws NoWhenBranchMatchedException
                        // after closing its own empty group.
                        if (!(status instanceof UpdateFailed)) {
                            composer.startReplaceableGroup(-1292587017);
                            composer.endReplaceableGroup();
                            if (true) throw new NoWhenBranchMatchedException();
                            return;
                        }
                        composer.startReplaceableGroup(-1413851620);
                        // A failure always shows its own message. Whether it carries an update
                        // decides the buttons: with one, "Tentar de novo" retries and "Fechar" is
                        // secondary; without one, "Fechar" becomes the only, primary, button.
                        UpdateFailed failure = (UpdateFailed) status;
                        AppUpdate retryUpdate = failure.update;
                        message = failure.message;
                        if (retryUpdate == null) {
                            composer.startReplaceableGroup(-1413762930);
                            composer.endReplaceableGroup();
                            primaryAction = null;
                        } else {
                            composer.startReplaceableGroup(-1413762929);
                            // The retry lambda is rebuilt when onUpdate changed or when the failed
                            // update differs from the one stored at this slot. changed also
                            // records the new value, so it stays inside this group.
                            boolean invalid = (flags & 0x70) == 32 | composer.changed(retryUpdate);
                            Object retrySlot = composer.rememberedValue();
                            if (invalid || retrySlot == empty) {
                                retrySlot = new UpdateClickAction(onUpdate, 17, retryUpdate);
                                composer.updateRememberedValue(retrySlot);
                            }
                            Function0 retry = (Function0) retrySlot;
                            primaryAction = new Pair("Tentar de novo", retry);
                            composer.endReplaceableGroup();
                        }
                        // This fallback fires only when there is no update to retry, so every
                        // failure shows at least one button.
                        if (primaryAction == null) {
                            primaryAction = new Pair("Fechar", onDismiss);
                        }
                        secondaryAction = retryUpdate != null ? new Pair("Fechar", onDismiss) : null;
                        composer.endReplaceableGroup();
                        title = "Não deu certo";
                    }
                } else {
                    composer.startReplaceableGroup(-1414540285);
                    composer.endReplaceableGroup();
                    // Installing shows no buttons, because the system confirmation screen takes
                    // over from here.
                    title = "Instalando ".concat(((UpdateInstalling) status).update.versionName);
                    message = "Confirme a instalação na tela que a TV vai mostrar. Ao terminar, o Synapse fecha: é só abrir de novo.";
                    primaryAction = null;
                    secondaryAction = null;
                }
            } else {
                composer.startReplaceableGroup(-1415480484);
                composer.endReplaceableGroup();
                secondaryAction = new Pair("Fechar", onDismiss);
                title = "Procurando atualização";
                message = "Só um instante…";
                primaryAction = null;
            }
            // The title is drawn semibold in the title size. The numeric flag values only describe
            // which arguments were passed and do not change the text.
            TextComposables.text(title, null, ColorKt.Color(4294242534L), FontSizes.title, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0,
                    131026);
            Modifier base = Modifier.Companion;
            // A 10-unit gap separates the title from the message; the same helper adds 14 before
            // the progress bar and 24 before the buttons.
            ColumnContent(composer, Sizes.height(base, 10.0F));
            TextComposables.text(message, null, ColorKt.Color(4289307542L), FontSizes.body, null, null, 0L, null, TextUnitKt.getSp(22), 0, false, 0, 0, null, composer, 384,
                    6, 130034);
            // The progress bar appears only while downloading. The else branch opens a placeholder
            // group so both paths close through the single endReplaceableGroup that follows.
            if (status instanceof UpdateDownloading) {
                composer.startReplaceableGroup(-1413322698);
                ColumnContent(composer, Sizes.height(base, 14.0F));
                // The track fills the width, is 6 units tall and is clipped to rounded corners of
                // radius 3 before its translucent background is drawn.
                Modifier track = ClipKt.clip(Sizes.height(SizeKt.fillMaxWidth(base, 1.0F),
                        6.0F), RoundedShapes.of(3.0F));
                long trackColor = ColorKt.Color(587202559);
                Shape rectangle = RectangleShapeKt.getRectangleShape();
                Modifier trackBackground = androidx.compose.foundation.a.background(track, trackColor, rectangle);
                // A top-start Box policy anchors the filled bar at the left edge, so a partial
                // width grows from left to right.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, trackBackground);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // startReusableNode must be matched by endNode after the children. On first
                // insertion a new layout node is created; on recomposition the existing node is
                // reused and only its properties are updated.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The composite key hash is written on insertion or when the stored one differs,
                // so unchanged recompositions skip this update.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    Updaters.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                Updaters.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                // Filled part of the progress bar, sized by the download percentage.
                BoxKt.Box(androidx.compose.foundation.a.background(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(base,
                        ((UpdateDownloading) status).percent / 100.0F), 1.0F), Palette.progressFill, rectangle), composer, 0);
                // Closes the track node, which holds the filled bar as its only child.
                composer.endNode();
            } else {
                composer.startReplaceableGroup(-1429224737);
            }
            composer.endReplaceableGroup();
            // Downloading and installing have neither action, so the dialog ends after the message
            // without a gap, button row or focus effect.
            if (primaryAction == null && secondaryAction == null) {
                composer.startReplaceableGroup(-1429224737);
            } else {
                composer.startReplaceableGroup(-1413001848);
                ColumnContent(composer, Sizes.height(base, 24.0F));
                Object focusSlot = composer.rememberedValue();
                // The FocusRequester is remembered once; the same instance is attached to the
                // first visible button and used by the focus effect below.
                FocusRequester focusRequester; if (focusSlot == empty) { focusRequester = new FocusRequester(); composer.updateRememberedValue(focusRequester); } else { focusRequester = (FocusRequester) focusSlot; }
                // A row with 14-unit spacing and vertically centered children; its node is built
                // by hand in the same way as the progress track.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(14.0F), Alignment.Companion.getCenterVertically(), composer, 6);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, base);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    Updaters.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                Updaters.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                // Each button slot has its own pair of group keys so the primary and secondary
                // buttons keep separate slots whether or not the other is present.
                if (primaryAction == null) {
                    composer.startReplaceableGroup(-752667553);
                } else {
                    composer.startReplaceableGroup(-752667552);
                    String label = (String) primaryAction.getFirst();
                    Function0 action = (Function0) primaryAction.getSecond();
                    // The primary button always takes the focus requester and the Primary variant.
                    AppButtonKt.AppButton(label, FocusRequesterModifierKt.focusRequester(base, focusRequester), ButtonVariant.Primary, action, composer, 0, 0);
                }
                composer.endReplaceableGroup();
                if (secondaryAction == null) {
                    composer.startReplaceableGroup(-752538562);
                } else {
                    composer.startReplaceableGroup(-752538561);
                    String label = (String) secondaryAction.getFirst();
                    Function0 action = (Function0) secondaryAction.getSecond();
                    // The first visible button receives the initial focus.
                    AppButtonKt.AppButton(label, primaryAction == null ? FocusRequesterModifierKt.focusRequester(base, focusRequester) : base, null, action, composer, 0, 4);
                }
                composer.endReplaceableGroup();
                composer.endNode();
                // The focus effect is keyed on the status class, not the status value, so it
                // restarts when the kind changes, for example from checking to UpToDate, but not
                // when only fields inside one kind change.
                KClass statusClass = Reflection.getOrCreateKotlinClass(status.getClass());
                Object focusEffectSlot = composer.rememberedValue();
                if (focusEffectSlot == empty) {
                    focusEffectSlot = new FocusEffect(focusRequester, null, 4);
                    composer.updateRememberedValue(focusEffectSlot);
                }
                EffectsKt.LaunchedEffect(statusClass, (Function2) focusEffectSlot, composer, 0);
            }
            // Closes whichever group was opened for the button section, the placeholder or the
            // row, so both paths leave the group stack balanced.
            composer.endReplaceableGroup();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Re-invokes this dialog with the same four arguments and flags; the trailing 2
            // distinguishes this restart block from others of its class.
            restartScope.updateScope(new DialogRestartBlock(status, onUpdate, onOpenSettings, onDismiss, changed, 2));
        }
    }

    /**
     * Hosts the update overlay. It remembers a composition coroutine scope, runs a check once,
     * restarts a permission-resume effect per lifecycle, and shows UpdateDialogContent with fade
     * and scale animation while an update is reported as available.
     */
    public static final void ThemedContainer(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(372977580);
        Modifier resolvedModifier;
        // OR with 6 forces bit 1, so after masking the low two bits the test equals 2 only when
        // bit 0 of changed is clear. Example: changed 0 gives 6 & 3 = 2 and may skip; changed 1
        // gives 3 and always runs.
        if (((changed | 6) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // The modifier is not used in the body. A skipped pass hands the caller's modifier to
            // the restart block, while a full pass hands Modifier.Companion.
            resolvedModifier = modifier;
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeSlot == empty) {
                // The scope is created once and stored inside a ScopeListener; later passes read
                // the same scope back from its owner field, and it is passed to the dialog
                // content.
                CoroutineScope created = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                ScopeListener listener = new ScopeListener(created);
                composer.updateRememberedValue(listener);
                scopeSlot = listener;
            }
            CoroutineScope scope = ((ScopeListener) scopeSlot).owner;
            boolean contextChanged = composer.changedInstance(context);
            Object checkSlot = composer.rememberedValue();
            // The check lambda is rebuilt when the context instance changes.
            if (contextChanged || checkSlot == empty) {
                checkSlot = new ClientBuilder(context, null, 1);
                composer.updateRememberedValue(checkSlot);
            }
            // Keyed on Unit, the check starts once. A block rebuilt after a context change is
            // stored, but it does not restart the effect that is already running.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) checkSlot, composer, 0);
            Lifecycle lifecycle = ((LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            // The resume effect's block is rebuilt when either the lifecycle or the context
            // instance changes, and the effect itself restarts only when the lifecycle key
            // changes.
            boolean invalid = composer.changedInstance(lifecycle) | composer.changedInstance(context);
            Object installerSlot = composer.rememberedValue();
            if (invalid || installerSlot == empty) {
                installerSlot = new PermissionResumeEffect(lifecycle, context, null, 1);
                composer.updateRememberedValue(installerSlot);
            }
            EffectsKt.LaunchedEffect(lifecycle, (Function2) installerSlot, composer, 0);
            // Reading the state value subscribes this scope, so toggling availability recomposes
            // here and flips both the back handler and the animation.
            boolean visible = (Boolean) UpdateInstaller.INSTANCE.getUpdateAvailable().getValue();
            if (visible) {
                // While the overlay is visible a back handler with a remembered callback is
                // installed. The defaults value 1 marks its first argument as omitted.
                composer.startReplaceableGroup(1949189421);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new ValueFactory(13);
                    composer.updateRememberedValue(dismissSlot);
                }
                BackHandlerKt.BackHandler(false, (Function0) dismissSlot, composer, 48, 1);
            } else {
                composer.startReplaceableGroup(282887222);
            }
            composer.endReplaceableGroup();
            // Entry fades in over 180 ms and scales up from 0.96 over 220 ms; both use
            // FastOutSlowIn easing.
            EnterTransition enter = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0.0F).plus(Transitions.scaleIn(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 0.96F));
            ExitTransition fadeOut = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
            TweenSpec scaleOutSpec = AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing());
            // Exit fades out over 160 ms and shrinks to 0.96 over 180 ms around the center origin
            // returned by Transitions.center.
            long origin = Transitions.center();
            ExitTransition exit = fadeOut.plus(Transitions.scaleOut(scaleOutSpec, 0.96F, origin));
            // The overlay always fills the screen, whatever modifier was passed; the content
            // lambda captures the remembered scope and the current context.
            AnimatedVisibilityKt.AnimatedVisibility(visible, Sizes.fillMaxSize, enter, exit, null,
                    (Function3) ComposableLambdaKt.composableLambda(composer, -198711852, true, new UpdateDialogContent(scope, context)), composer, 200064, 16);
            resolvedModifier = Modifier.Companion;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The 1 selects this function when the shared RestartBlock class re-runs a scope;
            // UpdateVisibility uses 0.
            restartScope.updateScope(new RestartBlock(resolvedModifier, changed, 1));
        }
    }

    /**
     * Returns a new Rect for the characters from start to end, with metric-affecting spans applied
     * to each run. Callers own the returned Rect, and the paint passed in is not modified.
     */
    public static final Rect measureTextBounds(final TextPaint textPaint, final CharSequence charSequence, final int start, final int end) {
        // = Compose's PaintExtensions getCharSequenceBounds; the body below needs the package-private Paint29.
        return PaintExtensions_androidKt.getCharSequenceBounds(textPaint, charSequence, start, end);
        /*
        if (charSequence instanceof Spanned) {
            final Spanned spanned = (Spanned)charSequence;
            // When no such span starts or ends between start and end, the plain measurement below
            // is used.
            if (spanned.nextSpanTransition(start - 1, end, (Class)MetricAffectingSpan.class) != end) {
                final Rect rect = new Rect();
                final Rect rect2 = new Rect();
                final TextPaint textPaint2 = new TextPaint();
                int spanStart;
                int spanEnd;
                MetricAffectingSpan[] spans;
                int length;
                int i = 0;
                for (spanStart = start; spanStart < end; spanStart = spanEnd) {
                    spanEnd = spanned.nextSpanTransition(spanStart, end, (Class)MetricAffectingSpan.class);
                    spans = (MetricAffectingSpan[])spanned.getSpans(spanStart, spanEnd, (Class)MetricAffectingSpan.class);
                    // The paint is reset from the base paint for every run, so one run's span
                    // styles never carry over into the next.
                    textPaint2.set(textPaint);
                    length = spans.length;
                    for (i = 0; i < length; ++i) {
                        final MetricAffectingSpan metricAffectingSpan = spans[i];
                        // Zero-length spans are ignored.
                        if (spanned.getSpanStart((Object)metricAffectingSpan) != spanned.getSpanEnd((Object)metricAffectingSpan)) {
                            metricAffectingSpan.updateMeasureState(textPaint2);
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        TextBoundsCompat.getTextBounds(textPaint2, charSequence, spanStart, spanEnd, rect2);
                    }
                    else {
                        // Before API 29 the String overload is used. toString() drops the spans,
                        // but their metrics are already applied to the paint.
                        textPaint2.getTextBounds(charSequence.toString(), spanStart, spanEnd, rect2);
                    }
                    // Runs are laid end to end: widths add up in right while left stays 0, so runs
                    // 30 and 12 wide give right = 42. Because rect starts at zero, top never rises
                    // above 0 and bottom never drops below 0.
                    i = rect.right;
                    rect.right = rect2.width() + i;
                    rect.top = Math.min(rect.top, rect2.top);
                    rect.bottom = Math.max(rect.bottom, rect2.bottom);
                }
                return rect;
            }
        }
        final Rect rect3 = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            TextBoundsCompat.getTextBounds(textPaint, charSequence, start, end, rect3);
            return rect3;
        }
        textPaint.getTextBounds(charSequence.toString(), start, end, rect3);
        return rect3;
        */
    }
    
    /**
     * Returns the characters between the two selection ends. For "abcdefg" with selection 2..5 the
     * result is "cde"; a collapsed selection yields an empty string.
     */
    public static final AnnotatedString getSelectedText(final TextFieldValue sizeHolder) {
        return TextFieldValueKt.getSelectedText(sizeHolder); // the body below
        /*
        final StyledText text = sizeHolder.text;
        final long selection = sizeHolder.selection;
        // min and max make a reversed selection return the same text.
        return text.subSequence(TextRanges.min(selection), TextRanges.max(selection));
        */
    }
    
    /**
     * Takes up to count characters after the selection's larger end. A collapsed cursor uses its
     * position, so for "hello" with cursor 2 and count 2 the result is "ll".
     */
    public static final AnnotatedString getTextAfter(final TextFieldValue sizeHolder, final int count) {
        return TextFieldValueKt.getTextAfterSelection(sizeHolder, count); // the body below
        /*
        final StyledText text = sizeHolder.text;
        final long selection = sizeHolder.selection;
        // The end is clamped to the text length. With length 10, selection end 6 and count 10, the
        // range is 6..10.
        return text.subSequence(TextRanges.max(selection), Math.min(TextRanges.max(selection) + count, sizeHolder.text.text.length()));
        */
    }
    
    /**
     * Takes up to count characters before the selection's smaller end. For "hello" with cursor 3
     * and count 2 the result is "el".
     */
    public static final AnnotatedString getTextBefore(final TextFieldValue sizeHolder, final int count) {
        return TextFieldValueKt.getTextBeforeSelection(sizeHolder, count); // the body below
        /*
        final StyledText text = sizeHolder.text;
        final long selection = sizeHolder.selection;
        // The start is clamped at 0. With selection start 4 and count 10, the range is 0..4.
        return text.subSequence(Math.max(0, TextRanges.min(selection) - count), TextRanges.min(selection));
        */
    }
    
    /**
     * Returns the five bits starting at bit shift. 352 is binary 101100000, so shift 5 gives 11.
     * Because the shift is arithmetic, -1 with shift 28 gives 31.
     */
    public static final int extractFiveBits(final int value, final int shift) {
        return value >> shift & 0x1F;
    }
    
    /**
     * Returns a new array two slots longer with first and second placed at index and index + 1;
     * the input array is not modified. Example: [a, b, c] at index 1 with x and y gives [a, x, y,
     * b, c]. index must lie between 0 and the array length.
     */
    public static final Object[] insertPair(final Object[] array, final int index, final Object first, final Object second) {
        final Object[] result = new Object[array.length + 2];
        // The two copies split the input at index; the tail is moved two places right, leaving the
        // pair's slots free.
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index + 2, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }
    
    /**
     * Decodes a list of projection meshes from a payload that is stored raw or deflate-compressed.
     * Any malformed size, count or index makes the whole call return null instead of a partial
     * list, and boxes of other types are skipped.
     */
    public static ArrayList parseSplineList(final ParsableByteArray byteReader) {
        ParsableByteArray source = byteReader;
        // A non-zero leading byte means the format is not handled, and the method returns null at
        // the end.
        if (byteReader.readUnsignedByte() == 0) {
            // The next seven bytes are not used here; the encoding tag follows them.
            byteReader.skipBytes(7);
            int encoding = byteReader.readInt();
            // 'dfl8': deflate-compressed payload
            if (encoding == 1684433976) {
                source = new ParsableByteArray();
                // Passing true creates a raw deflate inflater that expects no zlib header or
                // checksum.
                Inflater inflater = new Inflater(true);
                boolean inflated;
                // end releases the inflater's native memory. It is called on every exit path:
                // after an exception, after a failed inflate and after success.
                try {
                    inflated = Util.inflate(byteReader, source, inflater);
                } catch (Throwable e) {
                    inflater.end();
                    throw e;
                }
                if (!inflated) {
                    inflater.end();
                    return null;
                }
                inflater.end();
            // 'raw ': uncompressed payload
            } else if (encoding != 1918990112) {
                return null;
            }
            ArrayList list = new ArrayList<>();
            // In the raw case source is still the original reader, continuing after the tag; in
            // the deflate case it is the inflated buffer read from its start.
            int position = source.getPosition();
            int limit = source.limit();
            int next;
            for (; position < limit; position = next) {
                // Each box starts with a size measured from the box's own start. Position 100 with
                // size 24 gives next 124. A size of 0 or less gives next <= position and would
                // loop forever, so it returns null, as does a box past the limit.
                next = source.readInt() + position;
                if (next <= position || next > limit) {
                    return null;
                }
                // 'mesh' box
                if (source.readInt() == 1835365224) {
                    // Vertex counts above 10000 and coordinate counts above 32000 are rejected
                    // before any arrays are allocated.
                    int vertexCount = source.readInt();
                    Object mesh;
                    parse: {
                        if (vertexCount <= 10000) {
                            // Each vertex value is an IEEE float stored as a raw 32-bit pattern.
                            float[] vertices = new float[vertexCount];
                            for (int v = 0; v < vertexCount; v++) {
                                vertices[v] = Float.intBitsToFloat(source.readInt());
                            }
                            int coordCount = source.readInt();
                            if (coordCount <= 32000) {
                                double log2 = Math.log(2.0);
                                // Index width is ceil(log2(2 * vertexCount)). The doubling leaves
                                // room for the zigzag sign bit: 100 vertices give log2(200), about
                                // 7.64, so 8 bits.
                                int vertexBits = (int) Math.ceil(Math.log(vertexCount * 2.0) / log2);
                                byte[] data;
                                // The bit reader wraps the same byte array and starts at the byte
                                // reader's position converted to bits; bit reads do not move the
                                // byte reader.
                                ParsableBitArray bits = new ParsableBitArray(data = source.getData(), data.length);
                                bits.setPosition(source.getPosition() * 8);
                                float[] coords = new float[coordCount * 5];
                                // Each coordinate has five components, and every component is
                                // delta-coded against the same component of the previous
                                // coordinate.
                                int[] previous = new int[5];
                                int coord = 0;
                                int out = 0;
                                coordLoop: while (true) {
                                    if (coord < coordCount) {
                                        int component = 0;
                                        while (component < 5) {
                                            int prev = previous[component];
                                            int raw = bits.readBits(vertexBits);
                                            // zigzag-decoded delta against the previous index
                                            int index = (raw >> 1 ^ -(raw & 1)) + prev;
                                            // Worked delta: raw 5 gives (5 >> 1) ^ -1 = -3, and
                                            // raw 4 gives 2, so a previous index of 10 becomes 7
                                            // or 12. An index outside the vertex table abandons
                                            // the mesh.
                                            if (index >= vertexCount || index < 0) {
                                                break coordLoop;
                                            }
                                            coords[out] = vertices[index];
                                            previous[component] = index;
                                            component++;
                                            out++;
                                        }
                                        coord++;
                                        continue;
                                    }
                                    // Rounds the bit position up to a byte boundary: 13 becomes
                                    // 16, and 16 stays 16.
                                    bits.setPosition(bits.getPosition() + 7 & ~7);
                                    int partCount = bits.readBits(32);
                                    Object[] parts = new Object[partCount];
                                    int part = 0;
                                    partLoop: while (true) {
                                        if (part < partCount) {
                                            // Each part reads an 8-bit texture id, an 8-bit draw
                                            // mode and a 32-bit index count; counts above 128000
                                            // end the part loop and the mesh becomes null.
                                            int textureId = bits.readBits(8);
                                            int drawMode = bits.readBits(8);
                                            int indexCount = bits.readBits(32);
                                            if (indexCount > 128000) {
                                                break;
                                            }
                                            // The same width rule as for vertices, sized by the
                                            // coordinate count.
                                            int coordBits = (int) Math.ceil(Math.log(coordCount * 2.0) / log2);
                                            float[] positions = new float[indexCount * 3];
                                            float[] textureCoords = new float[indexCount * 2];
                                            // Unlike the coordinate deltas, the part indices use
                                            // one running index that restarts at 0 for every part.
                                            int coordIndex = 0;
                                            for (int k = 0; k < indexCount; k++) {
                                                int raw = bits.readBits(coordBits);
                                                coordIndex = (raw >> 1 ^ -(raw & 1)) + coordIndex;
                                                if (coordIndex < 0 || coordIndex >= coordCount) {
                                                    break partLoop;
                                                }
                                                // Each index expands into three position floats
                                                // taken from components 0 to 2 and two texture
                                                // floats taken from components 3 and 4 of the chosen
                                                // coordinate.
                                                int positionOffset = k * 3;
                                                int coordOffset = coordIndex * 5;
                                                positions[positionOffset] = coords[coordOffset];
                                                positions[positionOffset + 1] = coords[coordOffset + 1];
                                                positions[positionOffset + 2] = coords[coordOffset + 2];
                                                int textureOffset = k * 2;
                                                textureCoords[textureOffset] = coords[coordOffset + 3];
                                                textureCoords[textureOffset + 1] = coords[coordOffset + 4];
                                            }
                                            parts[part] = ProjectionMeshes.subMesh(textureId, drawMode, positions, textureCoords);
                                            part++;
                                            continue;
                                        }
                                        // A mesh is built only after every part decodes; any break
                                        // from the loops above falls through to mesh = null.
                                        mesh = ProjectionMeshes.mesh(parts);
                                        break parse;
                                    }
                                    break;
                                }
                                mesh = null;
                            } else {
                                mesh = null;
                            }
                        } else {
                            mesh = null;
                        }
                    }
                    if (mesh == null) {
                        return null;
                    }
                    list.add(mesh);
                }
                // Bit reads never move source, so setting the position to next is what steps past
                // a mesh payload, and also past skipped boxes.
                source.setPosition(next);
            }
            // Returns an empty list when the payload holds boxes but none of type mesh.
            return list;
        }
        return null;
    }
    
    /**
     * Each input string is a NAME=value comment. Picture entries are decoded, the rest become
     * plain comment entries, and the result is null when nothing parses.
     */
    public static Metadata parseVorbisComments(final List list) {
        return VorbisUtil.parseVorbisComments(list); // the body below
        /*
        final ArrayList list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            final String s = (String) list.get(i);
            final int sdkInt = Util.sdkInt;
            // A limit of 2 splits on the first '=' only, so values may themselves contain '='. An
            // entry with no '=' is logged and dropped.
            String[] split = s.split("=", 2);
            if (split.length != 2) {
                Containers.warn("VorbisUtil", "Failed to parse Vorbis comment: ".concat(s));
            }
            else if (split[0].equals("METADATA_BLOCK_PICTURE")) {
                try {
                    // Picture values are base64. A decoding or parsing failure is a
                    // RuntimeException, and it drops only that entry.
                    byte[] decoded = Base64.decode(split[1], 0);
                    list2.add(PictureFrame.fromPictureBlock(new ByteReader(decoded)));
                }
                catch (RuntimeException ex) {
                    Containers.warnWithError("VorbisUtil", "Failed to parse vorbis picture", ex);
                }
            }
            else {
                list2.add(new CommentEntry(split[0], split[1]));
            }
        }
        // Returns null rather than an empty list when no entry survives.
        return list2.isEmpty() ? null : new MetadataList(list2);
        */
    }
    
    public static VorbisUtil.CommentHeader readVorbisCommentHeader(final ParsableByteArray byteReader, final boolean hasHeader, final boolean hasFramingBit) throws ParserException {
        // Throws ParserException when the optional header check or the framing-bit check fails.
        // The result holds the comment strings in their stored order.
        return VorbisUtil.readVorbisCommentHeader(byteReader, hasHeader, hasFramingBit); // the body below (its vendor/length were dropped)
        /*
        int i = 0;
        if (hasHeader) {
            // The comment header has type 3.
            checkVorbisHeader(3, byteReader, false);
        }
        // The vendor string is read only to move past it.
        byteReader.readString((int)byteReader.readUnsignedInt(), StandardCharsets.UTF_8);
        final long unsignedInt = byteReader.readUnsignedInt();
        final String[] array = new String[(int)unsignedInt];
        for (; i < unsignedInt; ++i) {
            array[i] = byteReader.readString((int)byteReader.readUnsignedInt(), StandardCharsets.UTF_8);
        }
        // When hasFramingBit is set, only the low bit of the final byte is checked.
        if (hasFramingBit && (byteReader.readUnsignedByte() & 0x1) == 0x0) {
            throw MalformedDataException.of(null, "framing bit expected to be set");
        }
        return new CommentHeader(array);
        */
    }
    
    /**
     * Returns a new array two slots shorter with the pair at index and index + 1 dropped. Example:
     * [a, x, y, b, c] at index 1 gives [a, b, c]. index + 2 must not exceed the length.
     */
    public static final Object[] removePair(final int index, final Object[] array) {
        final Object[] result = new Object[array.length - 2];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index, index + 2, array.length);
        return result;
    }
    
    /**
     * Returns a new array one shorter without the element at index: [a, b, c] at index 1 gives [a,
     * c]. An empty input fails with NegativeArraySizeException.
     */
    public static final Object[] removeElement(final int index, final Object[] array) {
        final Object[] result = new Object[array.length - 1];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index, index + 1, array.length);
        return result;
    }
    
    /**
     * Checks a header's type byte and the six capture characters. It returns true only on a full
     * match and either returns false or throws otherwise, depending on quiet.
     */
    public static boolean checkVorbisHeader(final int headerType, final ParsableByteArray byteReader, final boolean quiet) throws ParserException {
        return VorbisUtil.verifyVorbisHeaderCapturePattern(headerType, byteReader, quiet); // the body below
        /*
        // Seven bytes are one type byte plus the six characters checked below. With quiet set,
        // every mismatch returns false instead of throwing. Bytes read before a mismatch stay
        // consumed.
        if (byteReader.bytesLeft() < 7) {
            if (quiet) {
                return false;
            }
            throw MalformedDataException.of(null, "too short header: " + byteReader.bytesLeft());
        }
        else if (byteReader.readUnsignedByte() != headerType) {
            if (quiet) {
                return false;
            }
            throw MalformedDataException.of(null, "expected header type " + Integer.toHexString(headerType));
        }
        else {
            if (byteReader.readUnsignedByte() != 118 || byteReader.readUnsignedByte() != 111 || byteReader.readUnsignedByte() != 114 || byteReader.readUnsignedByte() != 98 || byteReader.readUnsignedByte() != 105 || byteReader.readUnsignedByte() != 115) {
                if (quiet) {
                    return false;
                }
                throw MalformedDataException.of(null, "expected characters 'vorbis'");
            }
            else {
                return true;
            }
        }
        */
    }
    
    /**
     * Takes the root bounds and maps only its top-left and bottom-right corners through
     * localToWindow; the result is the rectangle spanned by those two mapped points.
     */
    public static final androidx.compose.ui.geometry.Rect getBoundsInRoot(final LayoutCoordinates coordinates) {
        final androidx.compose.ui.geometry.Rect bounds = LayoutCoordinatesKt.boundsInRoot(coordinates);
        final long topLeft = Coordinates.localToWindow(coordinates, OffsetKt.Offset(bounds.getLeft(), bounds.getTop()));
        final long bottomRight = Coordinates.localToWindow(coordinates, OffsetKt.Offset(bounds.getRight(), bounds.getBottom()));
        // The mapped offsets are packed into longs, so each coordinate is unpacked before the Rect
        // is built.
        return new androidx.compose.ui.geometry.Rect(PackedOffset.getX(topLeft), PackedOffset.getY(topLeft), PackedOffset.getX(bottomRight), PackedOffset.getY(bottomRight));
    }
    
    /**
     * Walks the semantics tree below semanticsNode and appends each visible, non-empty node with a
     * vertical scroll range and a scroll-by-offset action to collector, tagged with depth + 1. It
     * then searches inside that node at the deeper level.
     */
    public static final void collectSemanticsNodes(final SemanticsNode semanticsNode, final int depth, final MutableVector collector) {
        // The vector is used as a stack with room for 16 nodes to start; nodes are popped from the
        // end, so the walk is depth-first.
        MutableVector pending = new MutableVector(new SemanticsNode[16], 0);
        List children = semanticsNode.getChildren$ui_release(false, false, false);
        outer: while (true) {
            // Children are appended at the end and popped last first, so siblings are visited in
            // reverse order.
            pending.addAll(pending.getSize(), children);
            while (pending.isNotEmpty()) {
                final SemanticsNode node = (SemanticsNode) pending.removeAt(pending.getSize() - 1);
                final NodeCoordinator coordinator = node.findCoordinatorToGetBounds$ui_release();
                final SemanticsConfiguration config = node.getUnmergedConfig$ui_release();
                boolean transparent = coordinator != null ? coordinator.isTransparent() : false;
                final SemanticsConfiguration unmergedConfig = config;
                // A transparent node or one marked invisible to the user is dropped together with
                // its whole subtree, since its children are never pushed.
                if (!transparent && !unmergedConfig.contains(SemanticsProperties.INSTANCE.getInvisibleToUser())) {
                    final NodeCoordinator boundsCoordinator = node.findCoordinatorToGetBounds$ui_release();
                    if (boundsCoordinator == null) {
                        // Visible nodes must have a coordinator; the helper throws
                        // IllegalStateException, so the following throw is never reached.
                        InlineClassHelperKt.throwIllegalStateException("Expected semantics node to have a coordinator.");
                        throw null;
                    }
                    final androidx.compose.ui.geometry.Rect bounds = LayoutCoordinatesKt.boundsInRoot(boundsCoordinator);
                    int left;
                    int top;
                    int right;
                    int bottom;
                    // Edges are rounded to whole pixels: 10.4 becomes 10 and 10.5 becomes 11. A
                    // node whose rounded width or height is zero is dropped with its subtree.
                    final IntRect intBounds = new IntRect(left = Math.round(bounds.getLeft()), top = Math.round(bounds.getTop()), right = Math.round(bounds.getRight()),
                            bottom = Math.round(bounds.getBottom()));
                    if (left < right && top < bottom) {
                        final SemanticsPropertyKey scrollByOffset = SemanticsActions.INSTANCE.getScrollByOffset();
                        final Function2 scrollAction = (Function2) SemanticsConfigurationKt.getOrNull(config, scrollByOffset);
                        final ScrollAxisRange scrollRange = (ScrollAxisRange) SemanticsConfigurationKt.getOrNull(unmergedConfig, SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
                        // Only vertical scrolling counts, and the range must allow movement: a
                        // maximum of 0 means nothing to scroll.
                        if (scrollAction != null && scrollRange != null && ((Number) scrollRange.getMaxValue().invoke()).floatValue() > 0.0f) {
                            final int childDepth = depth + 1;
                            collector.add(ScrollCaptureCandidates.candidate(node, childDepth, intBounds, boundsCoordinator));
                            // The candidate's subtree is walked by a recursive call at the deeper
                            // level, and its children are not pushed onto this stack.
                            collectSemanticsNodes(node, childDepth, collector);
                            continue;
                        }
                        // A visible non-candidate passes its children up; continue outer pushes
                        // them and resumes popping with the rest of the stack intact.
                        children = node.getChildren$ui_release(false, false, false);
                        continue outer;
                    }
                }
            }
            // Reached only when the stack is empty, after every reachable node has been visited.
            return;
        }
    }
}
