package com.mobvista.msdk.appwall.controller;

import android.app.Application;
import android.os.Looper;

import com.mobvista.msdk.appwall.data.net.WallResponseHandler;
import com.mobvista.msdk.appwall.entity.Tab;
import com.mobvista.msdk.base.common.task.CommonTask;
import com.mobvista.msdk.base.common.task.CommonTaskLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wall request controller races its click lookup against a 90 s timeout; whichever sends first
 * consumes its flag so that the other stands down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WallRequestControllerTest {

    private final WallRequestController controller = new WallRequestController(RuntimeEnvironment.getApplication());
    private final WallResponseHandler handler = new WallResponseHandler() {
    };

    private static CommonTask task(final CountDownLatch gate, final CountDownLatch done) {
        return new CommonTask() {
            public void runTask() {
                try {
                    gate.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                done.countDown();
            }

            public void pauseTask(boolean isShutdown) {
            }

            public void cancelTask() {
            }
        };
    }

    /** Holds the controller's worker busy, so that its lookup waits behind this task. */
    private CountDownLatch blockWorker() {
        CountDownLatch gate = new CountDownLatch(1);
        controller.taskLoader = new CommonTaskLoader(RuntimeEnvironment.getApplication());
        controller.taskLoader.run(task(gate, new CountDownLatch(1)), null);
        return gate;
    }

    /** The request's flag of this name, keyed by the request's own id and the unit; null when absent. */
    private Boolean flag(String name) {
        for (Map.Entry<String, Boolean> entry : controller.stateFlags.entrySet()) {
            if (entry.getKey().endsWith("unit-1_" + name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void finishedLookupSendsAndTheTimeoutStandsDown() throws Exception {
        controller.load(1, "unit-1", 0, new Tab(), handler);
        for (int i = 0; i < 200 && flag("post") != null; i++) {
            Thread.sleep(10);
            idleFor(0);
        }
        assertNull(flag("post"));
        assertEquals(Boolean.TRUE, flag("ttc"));

        idleFor(90);
        assertTrue(controller.stateFlags.isEmpty());
    }

    @Test
    public void timeoutSendsFirstAndDropsTheLookup() throws Exception {
        CountDownLatch gate = blockWorker();
        controller.load(1, "unit-1", -1, new Tab(), handler);
        idleFor(90);
        assertNull(flag("ttc"));
        assertEquals(Boolean.TRUE, flag("post"));

        // Once a task queued after the lookup has run, the lookup would have run too, had it not been dropped.
        gate.countDown();
        CountDownLatch done = new CountDownLatch(1);
        controller.taskLoader.run(task(new CountDownLatch(0), done), null);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        idleFor(0);
        assertEquals(Boolean.TRUE, flag("post"));
    }

    @Test
    public void releaseStopsTheTimeout() {
        CountDownLatch gate = blockWorker();
        controller.load("unit-1", handler);
        controller.release();
        gate.countDown();
        idleFor(90);
        assertNull(controller.taskLoader);
        assertEquals(Boolean.FALSE, flag("ttc"));
    }
}
