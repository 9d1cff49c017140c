package com.calrolin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CacheSweeper;
import unnamed.ChannelCacheTask;
import unnamed.EpgProgram;
import unnamed.Reminder;
import unnamed.ReminderStore;

/** The programmes a channel's guide keeps from the server's answer, and which reminder pops up now. */
@RunWith(RobolectricTestRunner.class)
public class GuideRulesTest {

    @SuppressWarnings("unchecked")
    private static List<EpgProgram> guide(String json) {
        return (List<EpgProgram>) new ChannelCacheTask(null, json, null, 3).invokeSuspend(Unit.INSTANCE);
    }

    private static String entry(String title, long start, String stop) {
        return "{\"title\":\"" + title + "\",\"start_timestamp\":\"" + start + "\"" + (stop == null ? "" : ",\"stop_timestamp\":\"" + stop + "\"");
    }

    @Test
    public void guideKeepsTimedTitledProgrammesInStartOrderWithoutRepeats() {
        long s = 1_700_000_000L;
        String json = "{\"epg_listings\":["
                // "JORNAL" in base64, 10 min after "Jornal": the same programme again.
                + entry("Sk9STkFM", s + 600, String.valueOf(s + 2400)) + "},"
                // "Jornal" in base64, as Xtream sends titles; a plain description stays as it is.
                + entry("Sm9ybmFs", s, String.valueOf(s + 3600)) + ",\"description\":\"As notícias do dia.\"},"
                // A blank stop falls back to end_timestamp; a blank description is none.
                + entry("Novela!", s + 3600, " ") + ",\"end_timestamp\":\"" + (s + 7200) + "\",\"description\":\" \"},"
                // Same start as the kept "Novela!".
                + entry("Debate?", s + 3600, String.valueOf(s + 5400)) + "},"
                // Same title two hours later: a rerun, kept.
                + entry("Sm9ybmFs", s + 7200, String.valueOf(s + 9000)) + "},"
                // No length, no title, no end: dropped.
                + entry("Vazio:", s + 9000, String.valueOf(s + 9000)) + "},"
                + entry("  ", s + 10_000, String.valueOf(s + 11_000)) + "},"
                + entry("Sem fim:", s + 12_000, null) + "}]}";
        assertEquals(Arrays.asList(
                new EpgProgram("Jornal", "As notícias do dia.", s * 1000, (s + 3600) * 1000),
                new EpgProgram("Novela!", null, (s + 3600) * 1000, (s + 7200) * 1000),
                new EpgProgram("Jornal", null, (s + 7200) * 1000, (s + 9000) * 1000)), guide(json));
        // An answer that is not a guide is an empty guide, not an error.
        assertEquals(0, guide("<html>erro</html>").size());
        assertEquals(0, guide("{\"epg_listings\":null}").size());
    }

    /** One pass of the 15-second sweep; the job stops its next wait. */
    private static void sweep() {
        Job job = JobKt.Job(null);
        new CacheSweeper(2, null, 1).invoke(GlobalScope.INSTANCE, new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return job; }
            @Override public void resumeWith(Object result) {}
        });
        job.cancel((java.util.concurrent.CancellationException) null);
    }

    private static Reminder reminder(String title, long start, long end) {
        return new Reminder("x:42", "ESPN HD", title, start, end, 60_000L, null);
    }

    @Test
    public void aReminderPopsUpFromAMinuteBeforeItsStartOneAtATimeAndAnEndedOneIsDropped() {
        ReminderStore.INSTANCE.setPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("guide", Context.MODE_PRIVATE));
        long now = System.currentTimeMillis();
        Reminder later = reminder("Depois", now + 300_000L, now + 3_600_000L);
        Reminder soon = reminder("Logo", now + 30_000L, now + 3_600_000L);
        Reminder next = reminder("Em seguida", now + 50_000L, now + 3_600_000L);
        ReminderStore.reminders.addAll(Arrays.asList(later, soon, next));
        // The first one within its minute pops up and leaves the saved list; one five minutes away waits.
        sweep();
        assertSame(soon, ReminderStore.reminderState.getValue());
        assertEquals(Arrays.asList(later, next), ReminderStore.reminders);
        String saved = ReminderStore.INSTANCE.getPreferences().getString("reminders_v1", "");
        assertEquals(saved, true, saved.contains("Depois") && saved.contains("Em seguida") && !saved.contains("Logo"));
        // While one is on screen the next due one waits.
        sweep();
        assertSame(soon, ReminderStore.reminderState.getValue());
        assertEquals(2, ReminderStore.reminders.size());
        // A reminder whose programme has ended is dropped without popping up.
        ReminderStore.reminderState.setValue(null);
        ReminderStore.reminders.clear();
        ReminderStore.reminders.add(reminder("Acabou", now - 7_200_000L, now - 1000L));
        sweep();
        assertNull(ReminderStore.reminderState.getValue());
        assertEquals(0, ReminderStore.reminders.size());
    }
}
