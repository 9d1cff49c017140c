package com.calrolin.tv;

import android.content.Intent;
import com.calrolin.tv.standin.IptvStandIn;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs MainActivity under Robolectric beside the stand-in IPTV server
 * and prints the texts the screen shows. Arguments: none (the setup form), "login" (fills the
 * form with the stand-in's demo account and presses Entrar), or a list address (the url extra;
 * "standin" stands for the stand-in's own list).
 */
public final class StartApp {
    public static void main(String[] args) throws Exception {
        IptvStandIn server = new IptvStandIn(new File("stubs/server/data/iptv"), 0);
        System.setProperty("start.server", server.url());
        System.setProperty("start.arg", args.length > 0 ? args[0] : "");
        Result result = new JUnitCore().run(Run.class);
        server.stop();
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Run {
        @Test
        public void start() throws Exception {
            String server = System.getProperty("start.server");
            String arg = System.getProperty("start.arg");
            StartTest.prefs().edit().putString("tvLoginUrl", server + "/login-tv/status").apply();
            Intent intent = new Intent();
            if (!arg.isEmpty() && !arg.equals("login")) {
                intent.putExtra("url", arg.equals("standin") ? server + "/lists/canais.m3u" : arg);
            }
            MainActivity activity = StartTest.launch(intent).get();
            System.out.println("--- tela inicial ---\n" + StartTest.screen(activity));
            if (arg.equals("login")) {
                StartTest.type(activity, "Servidor", server);
                StartTest.type(activity, "Usuário", "demo");
                StartTest.type(activity, "Senha", "demo123");
                StartTest.click(activity, "Entrar");
            }
            if (!arg.isEmpty()) {
                StartTest.settle(activity, 6000);
                System.out.println("--- depois de carregar ---\n" + StartTest.screen(activity));
            }
        }
    }
}
