/*
 * A job that registers four broadcast receivers at runtime and keeps them for as long as the
 * service lives. onStartJob registers receivers for headset plugs, volume changes, connectivity
 * changes and screen off, and returns true, so the job counts as still running. onDestroy
 * unregisters each receiver. The receiver objects are created with the service, so each instance
 * registers and unregisters its own objects.
 */
package com.caldelix.visualizer.volumebooster.service;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.firebase.jobdispatcher.BaseJobService;
import com.firebase.jobdispatcher.JobParams;
import com.caldelix.visualizer.volumebooster.NetworkReceiver;

import unnamed.ScreenStateReceiver;

public class RegisterBroadcastService extends BaseJobService {
    private HeadsetPlugReceiver headsetReceiver;
    private VolumeChangedReceiver volumeReceiver;
    private NetworkReceiver networkReceiver = new NetworkReceiver();
    private ScreenStateReceiver screenReceiver = new ScreenStateReceiver();

    public RegisterBroadcastService() {
        this.headsetReceiver = new HeadsetPlugReceiver();
        this.volumeReceiver = new VolumeChangedReceiver();
    }

    @Override
    public boolean onStartJob(JobParams params) {
        registerHeadsetReceiver();
        registerVolumeReceiver();
        // Neither broadcast reaches a receiver declared in the manifest.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        // True tells the dispatcher that work continues in the background, so the job is not
        // finished and the receivers stay registered.
        return true;
    }

    private void registerHeadsetReceiver() {
        try {
            IntentFilter intentFilter1 = new IntentFilter();
            intentFilter1.addAction(Intent.ACTION_HEADSET_PLUG);
            // Headset and volume registration each catch their own errors, so one failing does not
            // stop the other.
            registerReceiver(headsetReceiver, intentFilter1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerVolumeReceiver() {
        try {
            IntentFilter intentFilter1 = new IntentFilter();
            // This action string has no public Intent constant, so it is written out in full.
            intentFilter1.addAction("android.media.VOLUME_CHANGED_ACTION");
            registerReceiver(volumeReceiver, intentFilter1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering throws for a receiver that is not registered, so the headset and volume
        // receivers each get their own try block and one failure does not keep the other
        // registered.
        try {
            unregisterReceiver(headsetReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unregisterReceiver(volumeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unregisterReceiver(networkReceiver);
            unregisterReceiver(screenReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onStopJob(JobParams params) {
        // True asks the dispatcher to reschedule the job when it is stopped early.
        return true;
    }
}
