/*
 * Robolectric tests that build these objects directly, set their fields by hand and check what
 * reaches the listeners the test puts in. They cover posts idled on the main looper for b4,
 * b2.NO_FILL through Ka with and without a listener, and web view callbacks through Ca and Fa with
 * and without the owner's listener.
 */
package com.tappx.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.webkit.ConsoleMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {

    @Test
    public void countdownReportsEachWholeSecondOnceUntilTimeIsUp() {
        b4 countdown = new b4();
        List<Integer> heard = new ArrayList<>();
        countdown.d = heard::add;
        // For a deadline 2500 ms after now, the test expects to hear 2, 1, 0 and then no post of e
        // still pending on a. Idling five seconds covers the whole run.
        countdown.c = SystemClock.uptimeMillis() + 2500;

        countdown.e.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(List.of(2, 1, 0), heard);
        assertFalse(countdown.a.hasCallbacks(countdown.e));

        // With c already 1 ms in the past, one run by hand must add -1 once.
        countdown.c = SystemClock.uptimeMillis() - 1;
        countdown.e.run();
        assertEquals(List.of(2, 1, 0, -1), heard);
    }

    @Test
    public void noFillReachesTheListenerWhenThereIsOne() {
        m1 owner = new m1();
        owner.i = new Object();
        // With no listener in f, the call must still clear i.
        new Ka(owner).a(new w.a_2());
        assertNull(owner.i);

        List<b2> heard = new ArrayList<>();
        owner.f = heard::add;
        new Ka(owner).a(new w.a_2());
        assertEquals(List.of(b2.NO_FILL), heard);
    }

    @Test
    public void webViewCallbacksFallBackWithoutTheOwnersListener() {
        l4 owner = new l4();
        ConsoleMessage message = new ConsoleMessage("m", "src", 1, ConsoleMessage.MessageLevel.LOG);
        assertFalse(new Ca(owner).onConsoleMessage(message));
        new Fa(owner).b(true);

        List<Object> heard = new ArrayList<>();
        // Each method returns what List.add returns, which is true, so the asserts below expect
        // true where the calls without the listener gave false.
        owner.c = new l4.a_2() {
            public boolean a(ConsoleMessage consoleMessage) {
                return heard.add(consoleMessage);
            }

            public boolean a(String text, android.webkit.JsResult result) {
                return heard.add(text);
            }

            public void b(boolean flag) {
                heard.add(flag);
            }
        };
        assertTrue(new Ca(owner).onConsoleMessage(message));
        assertTrue(new Ca(owner).onJsAlert(null, "url", "alert", null));
        new Fa(owner).b(true);
        assertEquals(List.of(message, "alert", true), heard);
    }
}
