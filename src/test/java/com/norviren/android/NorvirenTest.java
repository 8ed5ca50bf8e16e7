package com.norviren.android;

import android.app.Activity;
import android.app.Application;

import com.caldelix.visualizer.volumebooster.service.MyMessagingService;
import com.firebase.jobdispatcher.JobDriver;
import com.google.firebase.messaging.RemoteMessage;
import com.norviren.android.broadcast.AlarmScheduler;
import com.norviren.android.task.BaseIntervalScheduleTask;
import com.norviren.android.utils.DataUtils;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorvirenTest {
    @Test
    public void theAppsStartRunsWithTheSdkInPlace() {
        // As MyApp.initAnalytics starts it, then an activity comes to the front.
        Application app = RuntimeEnvironment.getApplication();
        Norviren.initialize(app, new NorvirenOptions.Builder(app)
                .withDevKey("YOUR_DEV_KEY")
                .attachFirebaseApp()
                .enableRetrieveDeviceId()
                .enablePolicyData()
                .withPolicyEncryptor(NorvirenPolicyEncryptor.AES)
                .build());
        Norviren.getInstance().identifyUser();
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(getMainLooper()).idle();

        // What MyApp, ResultActivity and AdManager read.
        NorvirenProperties properties = NorvirenProperties.with(app);
        assertFalse(properties.isTT());
        properties.getLocation();
        assertNotNull(properties.getExtraPreferences());
        assertNotNull(properties.getGADPreferences());
        assertNotNull(properties.getFANPreferences());
        assertNotNull(properties.getMVTPreferences());
        assertNotNull(properties.getCustomGroupPreferences("ym"));
        assertFalse(properties.isIncentUser() && properties.isRestricted());
    }

    @Test
    public void theAppsMessagingServiceHandsAPushMessageOn() {
        Map<String, String> data = new HashMap<>();
        data.put("payload", "{}");
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data, System.currentTimeMillis()));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aFailingJobIsFinishedAndAZeroIntervalTaskRunsOnlyFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmScheduler.start(app);
        AlarmScheduler.sendEvent("unknown.action", null);
        shadowOf(getMainLooper()).idle();
        Field running = JobDriver.class.getDeclaredField("running");
        running.setAccessible(true);
        assertFalse(((Map<?, ?>) running.get(null)).containsKey("unknown.action"));

        final int[] runs = {0};
        BaseIntervalScheduleTask task = new BaseIntervalScheduleTask(app, "links") {
            @Override
            public void doTask() {
                runs[0]++;
            }

            @Override
            public void onNotYet() {
            }
        };
        task.doEvery(0).doFirst().execute();
        task.execute();
        assertEquals(1, runs[0]);
    }

    @Test
    public void decimalConfigValuesAreKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NorvirenProperties properties = NorvirenProperties.with(app);
        properties.processConfig(new JSONObject("{\"rate\": 0.5}"), "ym");
        assertEquals(0.5f, properties.getCustomGroupPreferences("ym").getFloat("rate", 0f), 0f);
        assertEquals(0.5, DataUtils.json2Bundle("{\"rate\": 0.5}").getDouble("rate"), 0);
    }
}
