package com.norviren.android;

import android.app.Activity;
import android.app.Application;

import com.caldelix.visualizer.volumebooster.service.MyMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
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
}
