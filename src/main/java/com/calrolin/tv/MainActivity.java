/*
 * Main screen activity. On creation it reads a "url" extra into observable state, prepares UI
 * sounds, restores saved reminders from preferences, installs a global Coil image loader and sets
 * the Compose content. Later intents that carry a "url" extra replace that state. Each key event
 * first goes through reminder handling, then through UI sound playback, and then through normal
 * dispatch. The sound pool and the reminder store are static, so they are set up once per process
 * and reused by later activity instances.
 */
package com.calrolin.tv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.compose.ui.platform.ComposeView;
import androidx.activity.ComponentActivity;
import unnamed.ChannelLogos;
import coil.ComponentRegistry;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ContentLambda;
import unnamed.ContextSupplier;
import coil.ImageLoader;
import okhttp3.OkHttpClient;
import unnamed.LogoLoader;
import androidx.compose.runtime.MutableState;
import unnamed.PlaylistUtils;
import unnamed.Reminder;
import unnamed.ReminderListener;
import unnamed.ReminderStore;
import coil.Coil;
import unnamed.SoundPlayer;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public final class MainActivity extends ComponentActivity {
    public static final int STABLE;
    /**
     * Written by onCreate and onNewIntent. The structural equality policy means that setting an
     * equal string does not notify readers.
     */
    public final MutableState urlState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    static {
        STABLE = 0;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent ev) {
        // A null event throws NullPointerException here, before any state is read.
        ev.getClass();
        MutableState reminderState = ReminderStore.reminderState;
        Reminder shown = (Reminder) reminderState.getValue();
        boolean soundsByDefault = true;
        if (shown != null) {
            int keyCode = ev.getKeyCode();
            // While a reminder is shown, Center/Enter open it and Back dismisses it
            boolean isConfirm = keyCode == 23 || keyCode == 66;
            // Other keys fall through to sound handling and normal dispatch even while a reminder
            // is visible.
            if (isConfirm || keyCode == 4) {
                // Action 1 is ACTION_UP, so the reminder is acted on when the key is released.
                if (ev.getAction() == 1) {
                    if (isConfirm) {
                        Reminder current = (Reminder) reminderState.getValue();
                        if (current != null) {
                            // The reminder is cleared before the listener runs, so a reminder the
                            // listener shows is not overwritten. If there is no listener, the
                            // event is still consumed below.
                            reminderState.setValue(null);
                            ReminderListener listener = ReminderStore.listener;
                            if (listener != null) {
                                listener.onReminderSelected(current);
                                return true;
                            }
                        }
                    } else {
                        reminderState.setValue(null);
                    }
                }
                // Key-down events and repeats of these keys are consumed too, so neither the press
                // nor the release reaches focused views.
                return true;
            }
        }
        if (ev.getAction() == 0 && SoundPlayer.loaded) {
            SharedPreferences preferences = SoundPlayer.preferences;
            // If preferences were never set, sounds count as enabled. Otherwise the "uiSounds"
            // flag decides, and it defaults to true.
            if (preferences != null ? preferences.getBoolean("uiSounds", true) : soundsByDefault) {
                SoundPool soundPool = SoundPlayer.soundPool;
                if (soundPool != null) {
                    int keyCode = ev.getKeyCode();
                    // Enter (66), numpad Enter (160) and Center (23) fall through to the select
                    // sound. Arrows 19 to 22 and all other keys return without playing anything.
                    if (keyCode != 66 && keyCode != 160) {
                        switch (keyCode) {
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                                // D-pad movement only records the time
                                SoundPlayer.lastMoveTime = SystemClock.uptimeMillis();
                                return super.dispatchKeyEvent(ev);
                            case 23:
                                break;
                            default:
                                return super.dispatchKeyEvent(ev);
                        }
                    }
                    // A repeat count of zero limits the sound to the first press of a held key.
                    if (ev.getRepeatCount() == 0) {
                        // Plays at 0.6 volume on both channels, with priority 1, no loop and
                        // normal rate.
                        soundPool.play(SoundPlayer.selectSoundId, 0.6F, 0.6F, 1, 0, 1.0F);
                    }
                }
            }
        }
        return super.dispatchKeyEvent(ev);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MutableState urlState = this.urlState;
        Intent intent = getIntent();
        // A null intent or a missing extra leaves the state null.
        urlState.setValue(intent != null ? intent.getStringExtra("url") : null);
        getWindow().setBackgroundDrawable(null);
        Context applicationContext = getApplicationContext();
        applicationContext.getClass();
        // Checking soundPool guards the static setup, so only the first creation in a process
        // builds the pool. Later creations reuse it and its loaded ids.
        if (SoundPlayer.soundPool == null) {
            SoundPlayer.preferences = applicationContext.getSharedPreferences("synapse", 0);
            // At most two streams play at once. Usage 13 and content type 4 are
            // USAGE_ASSISTANCE_SONIFICATION and CONTENT_TYPE_SONIFICATION.
            SoundPool pool = new SoundPool.Builder().setMaxStreams(2)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(13).setContentType(4).build()).build();
            // Both sound ids are stored before the pool is assigned to SoundPlayer.soundPool,
            // which the guard above checks.
            pool.setOnLoadCompleteListener(SoundPlayer.INSTANCE);
            SoundPlayer.moveSoundId = pool.load(applicationContext, R.raw.ui_move, 1);
            SoundPlayer.selectSoundId = pool.load(applicationContext, R.raw.ui_select, 1);
            SoundPlayer.soundPool = pool;
        }
        SharedPreferences existingPreferences = ReminderStore.preferences;
        SharedPreferences sharedPreferences = getSharedPreferences("synapse", 0);
        sharedPreferences.getClass();
        // Reminders are parsed only once per process, when the static preferences are first
        // assigned, so the list is not filled twice by later creations.
        if (ReminderStore.preferences == null) {
            ReminderStore.preferences = sharedPreferences;
            try {
                // A missing key parses as an empty array. Fields k, n, t, s and e are required, l
                // defaults to 60000 ms, and g is optional. For example, an entry with e=1000 read
                // when the time is 2000 is dropped.
                JSONArray array = new JSONArray(sharedPreferences.getString("reminders_v1", "[]"));
                long currentTimeMillis = System.currentTimeMillis();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String key = jsonObject.getString("k");
                    key.getClass();
                    String name = jsonObject.getString("n");
                    name.getClass();
                    String title = jsonObject.getString("t");
                    title.getClass();
                    long start = jsonObject.getLong("s");
                    long end = jsonObject.getLong("e");
                    long lead = jsonObject.optLong("l", 60000L);
                    String group = jsonObject.optString("g");
                    group.getClass();
                    // A blank or missing group is stored as null.
                    String groupOrNull = !StringsKt.isBlank(group) ? group : null;
                    Reminder reminder = new Reminder(key, name, title, start, end, lead, groupOrNull);
                    // Only reminders that have not ended yet are restored
                    if (end > currentTimeMillis) {
                        ReminderStore.reminders.add(reminder);
                    }
                }
            } catch (Throwable e) {}
        }
        Context loaderContext = getApplicationContext();
        loaderContext.getClass();
        LruCache logoCache = ChannelLogos.logoCache;
        // Builds a new ImageLoader on every creation. LogoLoader is the only entry, placed in the
        // first component list, and the third config flag is always false.
        ImageLoader.Builder imageLoaderBuilder = new ImageLoader.Builder(loaderContext);
        ContextSupplier memoryCacheFactory = new ContextSupplier(loaderContext, 0);
        imageLoaderBuilder.memoryCache(memoryCacheFactory);
        ContextSupplier diskCacheFactory = new ContextSupplier(loaderContext, 1);
        imageLoaderBuilder.diskCache(diskCacheFactory);
        ArrayList interceptors = new ArrayList<>();
        ArrayList mappers = new ArrayList<>();
        ArrayList keyers = new ArrayList<>();
        ArrayList fetcherFactories = new ArrayList<>();
        ArrayList decoderFactories = new ArrayList<>();
        interceptors.add(LogoLoader.INSTANCE);
        imageLoaderBuilder.components(new ComponentRegistry.Builder().add(LogoLoader.INSTANCE).build());
        // Images are cached by Coil no matter what HTTP cache headers say.
        imageLoaderBuilder.respectCacheHeaders(false);
        OkHttpClient httpClient = PlaylistUtils.httpClient;
        // Image requests share the playlist's OkHttpClient.
        imageLoaderBuilder.okHttpClient(httpClient);
        ImageLoader imageLoader = imageLoaderBuilder.build();
        // Published under the Coil class lock, replacing any earlier ImageLoader.
        synchronized (Coil.class) {
            Coil.setImageLoader(imageLoader);
        }
        ContentLambda content = new ContentLambda(this, 0);
        Function2 composable = ComposableLambdaKt.composableLambdaInstance(-560644850, true, content);
        // -2 is WRAP_CONTENT for both width and height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        View contentChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        // If the content frame already holds a ComposeView, its content is replaced in place
        // instead of adding a second view.
        if (contentChild instanceof ComposeView) {
            existingView = (ComposeView) contentChild;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
            View decorView = getWindow().getDecorView();
            // Register this activity as the view tree owners where none are set yet
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView, layoutParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        String url = intent.getStringExtra("url");
        // Intents without a url extra keep the current value. onCreate, by contrast, writes null
        // in that case.
        if (url != null) {
            this.urlState.setValue(url);
        }
    }
}
