/*
 * Shared helpers for tests that drive MainActivity under Robolectric. start and stop own one
 * IptvStandIn server per test class, and launch builds the activity. screen reads the Compose
 * semantics tree as text, find and action locate a node by exact text and run its semantics
 * action, and waitFor pumps until a text appears. Every helper that acts on the screen posts
 * snapshot apply notifications and then idles the main looper, so recomposition has run before the
 * next read. The test itself checks the empty-form message, then logs in and checks the saved
 * mode, the user and the channel cache file.
 */
package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.calrolin.tv.standin.IptvStandIn;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import unnamed.SoundPlayer;

/** The start: the setup form and an Xtream login through MainActivity; the helpers the other tests through MainActivity share. Each test class runs in its own JVM (see the pom). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * One server per class, reached by every test class that calls StartTest.start. login and
     * StartApp read its address through url().
     */
    static IptvStandIn server;

    @BeforeClass
    public static void start() throws Exception {
        // The data folder path is relative, so it resolves against the JVM's working directory.
        server = new IptvStandIn(new File("stubs/server/data/iptv"), 0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("synapse", Context.MODE_PRIVATE);
    }

    static ActivityController<MainActivity> last;

    static ActivityController<MainActivity> launch(Intent intent) {
        // setup() takes the activity through create, start and resume. The apply notifications and
        // the idle main looper then run the posted work, so the first composition is in the
        // semantics tree before launch returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        last = controller;
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static SemanticsNode root(MainActivity activity) {
        // The content view's first child is the ComposeView, and that view's first child is the
        // RootForTest owner. The unmerged tree keeps each Text node separate from the clickable
        // parent that holds it.
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    static void texts(SemanticsNode node, StringBuilder out) {
        // A text value is appended through its toString, so screen gives list-shaped lines.
        // Callers only test with contains, so substrings still match.
        Object text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) out.append(text).append('\n');
        // Editable text is included, so a typed field value, such as a server address, shows up in
        // screen.
        Object edit = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (edit != null) out.append(edit).append('\n');
        for (SemanticsNode child : node.getChildren()) texts(child, out);
    }

    static String screen(MainActivity activity) {
        StringBuilder out = new StringBuilder();
        texts(root(activity), out);
        return out.toString();
    }

    static SemanticsNode find(SemanticsNode node, String text) {
        Object t = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // Unlike screen's substring check, a node matches only when one of its text lines equals
        // text exactly. The search is depth-first, so the first match in tree order wins.
        if (t != null && ((java.util.List<?>) t).stream().anyMatch(line -> line.toString().equals(text))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs the action of the nearest node at or above the one showing text that has it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object action(MainActivity activity, String text, androidx.compose.ui.semantics.SemanticsPropertyKey key) {
        SemanticsNode node = find(root(activity), text);
        while (node != null && !node.getConfig().contains(key)) node = node.getParent();
        if (node == null) throw new AssertionError("no " + key.getName() + " for " + text + " in\n" + screen(activity));
        return ((AccessibilityAction) node.getConfig().get(key)).getAction();
    }

    static void click(MainActivity activity, String text) {
        ((Function0<Boolean>) action(activity, text, SemanticsActions.INSTANCE.getOnClick())).invoke();
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
        ShadowLooper.idleMainLooper();
    }

    static void type(MainActivity activity, String label, String value) {
        ((Function1<AnnotatedString, Boolean>) action(activity, label, SemanticsActions.INSTANCE.getSetText())).invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
        ShadowLooper.idleMainLooper();
    }

    static SemanticsNode editable(SemanticsNode node) {
        // Returns the first node in tree order that accepts SetText, or null when the tree has
        // none.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = editable(child);
            if (found != null) return found;
        }
        return null;
    }

    /** Types into the screen's first text field (one whose label is not its own node). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void typeFirst(MainActivity activity, String value) {
        SemanticsNode node = editable(root(activity));
        ((Function1<AnnotatedString, Boolean>) ((AccessibilityAction) node.getConfig().get(SemanticsActions.INSTANCE.getSetText())).getAction())
            .invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper and the IO threads run until the screen shows text (or 60 s pass, for a loaded machine). */
    static String waitFor(MainActivity activity, String text) throws InterruptedException {
        // The deadline is 60 s. Each pass runs up to 100 ms of main-looper work and checks the
        // whole screen text. The 20 ms sleep gives background threads time to post their results.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (screen(activity).contains(text)) return screen(activity);
            Thread.sleep(20);
        }
        // On timeout the error includes the full screen text, which shows what did appear instead.
        throw new AssertionError("waited for " + text + ", screen:\n" + screen(activity));
    }

    /** Lets the main looper and the IO threads run for a while. */
    static void settle(MainActivity activity, long millis) throws InterruptedException {
        // The same pumping loop as waitFor, with no text to wait for. It always runs the full
        // millis.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    static void login(MainActivity activity, String user, String pass) {
        // Fills the form by the field labels, using the address of the class's shared server.
        type(activity, "Servidor", server.url());
        type(activity, "Usuário", user);
        type(activity, "Senha", pass);
        click(activity, "Entrar");
    }

    @Test
    public void firstStartLogsInWithAnXtreamAccount() throws Exception {
        MainActivity activity = launch(new Intent()).get();
        waitFor(activity, "Servidor");
        settle(activity, 500);
        // Submitting the empty form must show the message asking for the server, user and
        // password.
        click(activity, "Entrar");
        waitFor(activity, "Preencha o servidor, o usuário e a senha.");
        login(activity, "demo", "demo123");
        waitFor(activity, "CATÁLOGO");
        // A successful login saves mode "login" and the user name in the "synapse" preferences.
        assertEquals("login", prefs().getString("mode", null));
        assertEquals("demo", prefs().getString("user", null));
        // The channel list fetched at login is saved to canais_cache.json in the app's files
        // folder. It must hold a channel from the server, e.g. "ESPN HD".
        String cache = new String(Files.readAllBytes(new File(activity.getFilesDir(), "canais_cache.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(cache, cache.contains("ESPN HD"));
    }
}
