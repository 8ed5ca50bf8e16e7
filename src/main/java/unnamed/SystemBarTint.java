/*
 * Draws tinted views behind translucent status and navigation bars on KitKat and later. The
 * constructor reads which bars are translucent from the activity theme and the window flags, and
 * asks SystemBarConfig whether a navigation bar exists. It then adds a plain View to the decor
 * view for each available bar, sized from that config. The views start GONE with
 * DEFAULT_TINT_COLOR as background. setVisible shows or hides both together, and setTintResource
 * changes only the status bar background.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTint {

    private static final int DEFAULT_TINT_COLOR = 0x99000000;

    /**
     * Filled once in the static block from the hidden SystemProperties.get, read through
     * reflection. It stays null below KitKat or if any step throws.
     */
    static String sNavBarOverride;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                sNavBarOverride = null;
            }
        }
    }

    private final SystemBarConfig mConfig;
    private View mStatusBarView;
    private View mNavBarView;
    private boolean mStatusBarAvailable;
    private boolean mNavBarAvailable;
    private boolean mVisible;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTint(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        // Below KitKat both flags stay false, so no views are added and setVisible and
        // setTintResource do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});
            try {
                // Indexes 0 and 1 follow the order of the requested attribute array. recycle in
                // finally releases the TypedArray even if a read throws.
                mStatusBarAvailable = a.getBoolean(0, false);
                mNavBarAvailable = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Window flags can only turn availability on, never off, so either source is enough to
            // enable a bar.
            if ((winParams.flags & bits) != 0) {
                mStatusBarAvailable = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                mNavBarAvailable = true;
            }
        }

        // The config receives the availability found so far. When it reports no navigation bar,
        // navigation availability is dropped.
        mConfig = new SystemBarConfig(activity, mStatusBarAvailable, mNavBarAvailable);
        if (!mConfig.hasNavigationBar()) {
            mNavBarAvailable = false;
        }

        // The status view is added before the navigation view, and addStatusBarView reads
        // mNavBarAvailable, so that flag must be settled before this point.
        if (mStatusBarAvailable) {
            addStatusBarView(activity, decorViewGroup);
        }

        if (mNavBarAvailable) {
            addNavBarView(activity, decorViewGroup);
        }
    }

    public void setVisible(boolean visible) {
        this.mVisible = visible;
        if (mStatusBarAvailable) {
            // Each view exists only when its flag is true, and that flag guards these calls
            // against a null view.
            mStatusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (mNavBarAvailable) {
            mNavBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTintResource(int res) {
        if (mStatusBarAvailable) {
            mStatusBarView.setBackgroundResource(res);
        }
    }

    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        mStatusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mConfig.getStatusBarHeight());
        params.gravity             = Gravity.TOP;
        // When the navigation bar sits at the side, the status tint stops short of it by the
        // navigation bar width.
        if (mNavBarAvailable && !mConfig.isNavigationAtBottom()) {
            params.rightMargin = mConfig.getNavBarWidth();
        }
        mStatusBarView.setLayoutParams(params);
        mStatusBarView.setBackgroundColor(DEFAULT_TINT_COLOR);
        mStatusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(mStatusBarView);
    }

    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        mNavBarView = new View(context);
        FrameLayout.LayoutParams params;
        // A bottom bar gets full width, the nav bar height and bottom gravity; a side bar gets the
        // nav bar width, full height and right gravity.
        if (mConfig.isNavigationAtBottom()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mConfig.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(mConfig.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        mNavBarView.setLayoutParams(params);
        mNavBarView.setBackgroundColor(DEFAULT_TINT_COLOR);
        mNavBarView.setVisibility(View.GONE);
        decorViewGroup.addView(mNavBarView);
    }

}
