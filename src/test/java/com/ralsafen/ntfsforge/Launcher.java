/*
 * The program's start outside a device: Robolectric plays the host. It creates NtfsForgeApp,
 * takes MainActivity to resumed and saves a picture of its window to a PNG. Given a disk image,
 * it first plugs in the stand-in USB drive holding it; the app then asks for the drive's
 * permission, which the stand-in grants as a user tapping Allow would.
 * Run by the README's start command: Launcher OUT.png [IMAGE]
 */
package com.ralsafen.ntfsforge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.ralsafen.ntfsforge.usbdrive.UsbDriveStandIn;

public final class Launcher {
    static String out;
    static String image;

    public static void main(String[] args) {
        out = args.length > 0 ? args[0] : "ntfsforge.png";
        image = args.length > 1 && !args[1].isEmpty() ? args[1] : null;
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Start {
        @Test
        public void start() throws Exception {
            if (image != null) {
                UsbDriveStandIn.attach(RuntimeEnvironment.getApplication(), new File(image));
            }
            ActivityController<MainActivity> controller =
                    Robolectric.buildActivity(MainActivity.class).setup();
            ShadowLooper.idleMainLooper();
            View root = controller.get().getWindow().getDecorView();
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("saved " + out);
        }
    }
}
