package com.calrolin.tv;

import android.content.Intent;
import com.calrolin.tv.standin.UpdateStandIn;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the start: MainActivity checks the update server once, offers the newer version, and installs it once its hash matches. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private UpdateStandIn server;

    @Before
    public void start() throws Exception {
        server = new UpdateStandIn(new File("stubs/server/data/update"), 0);
        // The app checks once per process; earlier tests in this JVM already started it.
        java.lang.reflect.Field checked = unnamed.UpdateInstaller.class.getDeclaredField("checked");
        checked.setAccessible(true);
        checked.setBoolean(null, false);
        unnamed.UpdateInstaller.setState(unnamed.UpdateIdle.INSTANCE);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newerVersionIsOfferedAndAsksForTheInstallPermission() throws Exception {
        StartTest.prefs().edit().putString("updateUrl", server.manifestUrl()).apply();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = StartTest.launch(new Intent());
        MainActivity activity = controller.get();
        String screen = StartTest.waitFor(activity, "Nova versão 2.49.0");
        org.junit.Assert.assertTrue(screen, screen.contains("Atualizar agora") && screen.contains("Correções"));
        StartTest.click(activity, "Atualizar agora");
        StartTest.waitFor(activity, "Liberar a atualização");
        StartTest.waitFor(activity, "Abrir configurações");
        StartTest.click(activity, "Abrir configurações");
        Intent settings = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Back from the system settings with the permission: the download is checked and installed.
        org.robolectric.Shadows.shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        controller.pause().stop();
        StartTest.settle(activity, 300);
        controller.restart().resume();
        // Robolectric's installer answers the committed session at once, with no status, which the receiver reads as a failure.
        StartTest.waitFor(activity, "A instalação não terminou. Tente de novo.");
        org.junit.Assert.assertTrue(new File(activity.getCacheDir(), "atualizacao/Synapse-186.apk").isFile());
        // The installer's answer reaches UpdateResultReceiver: a signature conflict (status 5) has its own message.
        new UpdateResultReceiver().onReceive(activity, new Intent().putExtra("android.content.pm.extra.STATUS", 5));
        StartTest.waitFor(activity, "assinatura diferente");
    }

    @Test
    public void downloadThatDoesNotMatchItsHashIsRefused() throws Exception {
        File folder = java.nio.file.Files.createTempDirectory("update").toFile();
        java.nio.file.Files.copy(new File("stubs/server/data/update/Synapse-186.apk").toPath(), new File(folder, "Synapse-186.apk").toPath());
        java.nio.file.Files.write(new File(folder, "manifest.json").toPath(), ("{\"versionCode\": 186, \"versionName\": \"2.49.0\", "
                + "\"apkUrl\": \"{base}/Synapse-186.apk\", \"sha256\": \"" + "0".repeat(64) + "\"}").getBytes());
        UpdateStandIn wrong = new UpdateStandIn(folder, 0);
        StartTest.prefs().edit().putString("updateUrl", wrong.manifestUrl()).apply();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity activity = StartTest.launch(new Intent()).get();
        StartTest.waitFor(activity, "Nova versão 2.49.0");
        StartTest.click(activity, "Atualizar agora");
        StartTest.waitFor(activity, "O arquivo baixado não confere com a versão publicada. Tente de novo.");
        wrong.stop();
    }
}
