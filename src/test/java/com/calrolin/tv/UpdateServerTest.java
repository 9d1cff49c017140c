/*
 * Checks UpdateServer against an update server that is created anew before each test from the
 * stubs/server/data/update folder and stopped after it. A test that saves no address expects
 * fetchUpdate to return null. With the manifest address saved, fetchUpdate returns version 186,
 * and download puts the APK in the cache at the size of the served file. The same update with an
 * altered hash must make download throw SecurityException and leave no file behind.
 */
package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import com.calrolin.tv.standin.UpdateStandIn;
import java.io.File;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppUpdate;
import unnamed.UpdateServer;

/** The update manifest and the checked download the in-app update rests on. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServerTest {
    private UpdateStandIn server;
    private Context context;

    @Before
    public void start() throws Exception {
        server = new UpdateStandIn(new File("stubs/server/data/update"), 0);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * download is a Kotlin suspend function, so runBlocking with an empty context runs it to
     * completion on this thread and returns its result, which is cast to File.
     */
    private File download(AppUpdate update) throws InterruptedException {
        return (File) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UpdateServer.INSTANCE.download(context, update, continuation));
    }

    @Test
    public void noAddressMeansNoUpdate() throws Exception {
        assertNull(UpdateServer.INSTANCE.fetchUpdate(context));
    }

    @Test
    public void manifestGivesTheUpdateAndTheDownloadIsChecked() throws Exception {
        // commit writes synchronously, unlike apply, so fetchUpdate on the next line already sees
        // the address.
        context.getSharedPreferences("synapse", 0).edit().putString("updateUrl", server.manifestUrl()).commit();
        AppUpdate update = UpdateServer.INSTANCE.fetchUpdate(context);
        assertEquals(186, update.versionCode);
        assertEquals("2.49.0", update.versionName);
        File file = download(update);
        assertEquals(new File(context.getCacheDir(), "atualizacao/Synapse-186.apk"), file);
        assertEquals(new File("stubs/server/data/update/Synapse-186.apk").length(), file.length());

        // The good file is removed first, so the final exists check reflects only the refused
        // download.
        file.delete();
        // Keeps every field but replaces the first two characters of the hash with "00", so a hash
        // starting "ab12" becomes "0012".
        AppUpdate tampered = new AppUpdate(update.versionCode, update.versionName, update.apkUrl, "00" + update.sha256.substring(2), update.notes);
        try {
            download(tampered);
            fail("a file that does not match its hash must not be accepted");
        } catch (SecurityException e) {
            assertTrue(e.getMessage().startsWith("O arquivo baixado não confere com a versão publicada."));
        }
        assertFalse(file.exists());
    }
}
