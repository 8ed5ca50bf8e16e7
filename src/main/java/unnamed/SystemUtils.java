/*
 * Static helpers for system interactions: opening a package's Play Store page, this app's details
 * settings and the Do Not Disturb access settings, showing permission and microphone dialogs, a
 * blink animation, ringer and DND checks through AudioFX, and notification channel creation. Each
 * intent started here carries FLAG_ACTIVITY_NEW_TASK, so these helpers also work from a
 * non-activity context. Version checks keep API-specific calls off older devices.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.audiofx.engine.AudioFX;
import com.caldelix.visualizer.volumebooster.R;

public final class SystemUtils {

	public static void openAppStore(Context context, String packageName) {
		// A null or empty package name does nothing.
		if (TextUtils.isEmpty(packageName)) {
			return;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK);
		// Prefers the Play Store app's URL handler activity with a market: URI, then the older
		// market package, and otherwise a web URL that a browser can open.
		if (isPackageInstalled("com.android.vending", context)) {
			intent.setClassName("com.android.vending",
					"com.google.android.finsky.activities.LaunchUrlHandlerActivity");
			intent.setData(Uri.parse("market://details?id=" + packageName));
		} else if (isPackageInstalled("com.google.market", context)) {
			intent.setClassName("com.google.market",
					"com.google.android.finsky.activities.LaunchUrlHandlerActivity");
			intent.setData(Uri.parse("market://details?id=" + packageName));
		} else {
			intent.setData(Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ packageName));
		}

		// If the launch fails, for example because the named activity is missing, the web URL is
		// started instead.
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			Intent fallbackIntent = new Intent(Intent.ACTION_VIEW)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			fallbackIntent
					.setData(Uri
							.parse("https://play.google.com/store/apps/details?id="
									+ packageName));
			context.startActivity(fallbackIntent);
			e.printStackTrace();
		}
	}

	public static boolean isPackageInstalled(String packageName, Context context) {
		// Unknown packages throw NameNotFoundException, which maps to false;
		// GET_UNINSTALLED_PACKAGES also finds packages that were uninstalled but kept their data.
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(
							packageName,
							PackageManager.GET_UNINSTALLED_PACKAGES);
			if (packageInfo != null) {
				return true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}

		return false;
	}

	public static void openAppSettings(Context context) {
		if (context == null) {
			return;
		}

		// Opens this app's details screen; NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen
		// out of the back stack and the recents list once the user leaves it.
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setData(Uri.parse("package:" + context.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		context.startActivity(intent);
	}

	public static void startBlinkAnimation(View view) {
		// Each 700 ms pass fades from full to half opacity, REVERSE plays it back, and INFINITE
		// keeps it going until the animation is cleared.
		Animation animation = new AlphaAnimation(1.0f, 0.5f);
		animation.setDuration(700);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		view.startAnimation(animation);
	}

	public static void showDndPermissionDialog(Context context) {
		// The dialog cannot be cancelled, so the user leaves it only through the positive button,
		// which opens the DND settings.
		new AlertDialog.Builder(context)
			.setTitle(2131624076)
			.setMessage(2131624075)
			.setPositiveButton(2131624074,
					new DndSettingsClickListener(context))
			.setCancelable(false).show();
	}

	/**
	 * True only in silent mode; vibrate mode does not count as silent.
	 */
	public static boolean isRingerSilent(Context context) {
		return AudioFX.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
	}

	public static boolean hasDndPermission(Context context) {
		return AudioFX.hasDoNotDisturbPermission();
	}

	public static void openDndSettings(Context context) {
		// The DND access screen exists from API 23; on older versions nothing happens.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Intent intent = new Intent(
					Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Shortcut that creates a channel with no sound.
	 */
	public static void createNotificationChannel3(Context context, String id,
			String channelName, String channelDescription) {
		createNotificationChannel2(context, id, channelName,
				channelDescription, false);
	}

	public static void createNotificationChannel2(Context context, String id,
			String channelName, String channelDescription, boolean hasSound) {
		try {
			// Channels exist from API 26; below that nothing happens. The channel uses default
			// importance, has its sound cleared unless hasSound is set and its lights off, and any
			// failure is printed instead of thrown.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel channel = new NotificationChannel(id,
						channelName, NotificationManager.IMPORTANCE_DEFAULT);
				channel.setDescription(channelDescription);
				if (!hasSound) {
					channel.setSound(null, null);
				}
				channel.enableLights(false);
				NotificationManager manager = context
						.getSystemService(NotificationManager.class);
				manager.createNotificationChannel(channel);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public static void showMicrophoneNeededDialog(final Context context) {
		// Reuses the shared dialog layout with the cancel button hidden, so the OK button is the
		// only way to dismiss it; back presses and outside touches are blocked.
		View dialogLayout = LayoutInflater.from(context).inflate(
				2131427388, null, false);
		TextView titleText = dialogLayout.findViewById(R.id.tv_dialog_title);
		dialogLayout.findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
		TextView positiveText = dialogLayout.findViewById(R.id.tv_dialog_ok);

		final AlertDialog dialog = new AlertDialog.Builder(context)
				.setView(dialogLayout).create();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		titleText.setText(context.getString(2131624255));
		positiveText.setOnClickListener(new DismissDialogListener(dialog));
	}

	public static void showMicrophoneSettingsDialog(final Context context) {
	    View dialogLayout = LayoutInflater.from(context).inflate(
			2131427388, null, false);
	    TextView titleText = dialogLayout.findViewById(R.id.tv_dialog_title);
	    TextView negativeText = dialogLayout.findViewById(R.id.tv_dialog_cancel);
	    TextView positiveText = dialogLayout.findViewById(R.id.tv_dialog_ok);
	    View noteBar = dialogLayout.findViewById(R.id.tv_dialog_description);

	    final AlertDialog dialog = new AlertDialog.Builder(context)
		    .setView(dialogLayout).create();
	    dialog.setCancelable(false);
	    dialog.setCanceledOnTouchOutside(false);
	    dialog.show();
	    // Hides the description and relabels both buttons: cancel only dismisses the dialog, while
	    // OK goes to DismissDialogAndExitListener, which also receives the context.
	    noteBar.setVisibility(View.GONE);
	    titleText.setText(context.getString(2131624203));
	    negativeText.setText(context.getString(2131624006));
	    positiveText.setText(context.getString(2131624227));
	    negativeText.setOnClickListener(new DismissDialogClickListener(dialog));
	    positiveText.setOnClickListener(new DismissDialogAndExitListener(dialog, context));
	}
}
