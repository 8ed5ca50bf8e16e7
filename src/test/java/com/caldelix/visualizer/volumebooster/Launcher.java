package com.caldelix.visualizer.volumebooster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in Robolectric, its host here: starts the launcher activity the manifest names (the real MyApp
 * first), lets the app's own flow run, applies the taps given in -Dtaps (view id names, comma-separated), and
 * prints each screen it reaches, writing target/screens/NN-Activity.png where native graphics work. The tap "back"
 * presses Back; a screen that finishes hands over to the one below it.
 * Run: mvn -B -q test -Dtest=Launcher [-Dtaps=btn_accept_policy,menu_equalizer]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private ActivityController<? extends Activity> current;
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    private int screen;

    @Test
    public void start() throws Exception {
        // The device's media player: every sound the app plays lasts 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        open(launch);
        settle();
        show("start");
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (tap.isBlank() || current == null) continue;
            Activity activity = current.get();
            if (tap.trim().equals("back")) {
                activity.onBackPressed();
                settle();
                show("tap back");
                continue;
            }
            int id = activity.getResources().getIdentifier(tap.trim(), "id", pkg);
            View view = id == 0 ? null : activity.findViewById(id);
            if (view == null) {
                System.out.println("no view '" + tap + "' on " + activity.getClass().getSimpleName());
                continue;
            }
            view.performClick();
            settle();
            show("tap " + tap);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (current != null && !current.get().isFinishing()) below.push(current.pause().stop());
        current = Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main looper, 30 s of app time at most, following each activity the app starts. */
    private void settle() throws ClassNotFoundException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int second = 0; second < 30; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = app.getNextStartedActivity();
            while (next != null) {
                if (next.getComponent() != null) {
                    System.out.println("-> " + next.getComponent().getShortClassName());
                    open(next);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                next = app.getNextStartedActivity();
            }
            if (current.get().isFinishing() && !below.isEmpty()) {
                current = below.pop().restart().resume();
                System.out.println("<- " + current.get().getClass().getSimpleName());
            }
        }
    }

    private void show(String step) {
        Activity activity = current.get();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + step + ": " + name + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d-%s.png", ++screen, name));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (" + file + ")");
        } catch (Throwable e) {
            System.out.println("   (no picture: " + e + ")");
        }
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "-" : idName(view);
            System.out.println("   " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}
