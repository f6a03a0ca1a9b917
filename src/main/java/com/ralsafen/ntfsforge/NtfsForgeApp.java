/*
 * Loads the native library yrf and calls gho.z(true) when the class loads, then obtains the
 * UsbDriveManager registry entry at startup.
 */
package com.ralsafen.ntfsforge;

import android.app.Application;

import bin.ghost.gho;

import unnamed.UsbDriveManager;

public class NtfsForgeApp extends Application {
    static {
        System.loadLibrary("yrf");
        gho.z(true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        UsbDriveManager.registry.get(this);
    }
}
