package com.calrolin.tv;

import static com.calrolin.tv.StartTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.SoundPlayer;

/** Refused accounts: the server's reason shows on the form. Each test class runs in its own JVM (see the pom). */
@RunWith(RobolectricTestRunner.class)
public class RefusedAccountTest {
    @BeforeClass
    public static void start() throws Exception {
        StartTest.start();
    }

    @AfterClass
    public static void stop() {
        StartTest.stop();
    }

    @Test
    public void refusedAccountsShowTheServersReasonOnTheForm() throws Exception {
        MainActivity activity = launch(new Intent()).get();
        login(activity, "demo", "errada");
        waitFor(activity, "Usuário ou senha incorretos.");
        // The same activity is reused, so the form must still accept input after the first
        // refusal.
        login(activity, "vencido", "vencido123");
        waitFor(activity, "Sua assinatura não está ativa (situação: Expired).");
        // A mode still null shows that neither refused login was saved as an account.
        assertEquals(null, prefs().getString("mode", null));
    }
}
