/*
 * The program's start outside a device: Robolectric plays the host. It creates NtfsForgeApp,
 * takes MainActivity to resumed and saves a picture of its window to a PNG. Given a disk image,
 * it first plugs in the stand-in USB drive holding it; the stand-in grants the permission the app
 * asks for as the system dialog's Allow would, and a waiting "Allow access" is tapped as a user would.
 * Run by the README's start command: Launcher OUT.png [IMAGE]
 */
package com.ralsafen.ntfsforge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.ralsafen.ntfsforge.usbdrive.UsbDriveStandIn;

public final class Launcher {
    public static void main(String[] args) {
        // Robolectric loads Start in its own class loader: the arguments go over as properties.
        System.setProperty("ntfsforge.png", args.length > 0 ? args[0] : "ntfsforge.png");
        System.setProperty("ntfsforge.image", args.length > 1 ? args[1] : "");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Start {
        @Test
        public void start() throws Exception {
            String out = System.getProperty("ntfsforge.png");
            String image = System.getProperty("ntfsforge.image", "");
            if (image.isEmpty()) {
                image = null;
            }
            if (image != null) {
                UsbDriveStandIn.attach(RuntimeEnvironment.getApplication(), new File(image));
            }
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            settle();
            if (image != null) {
                // The app asks for the drive's permission itself; "Allow access" shows only if it
                // is still waiting, and is then tapped.
                tapText(root, activity.getString(R.string.drive_allow));
            }
            Bitmap bitmap = draw(root, new ArrayList<>());
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("saved " + out);
        }
    }

    /**
     * Runs the main looper until the app's background work and recompositions have settled: three
     * rounds of 200 ms in a row in which the app's drive thread (UsbMounting) is not at work, once
     * it has started (or 3 s have passed without one), at most 15 s.
     */
    static void settle() throws InterruptedException {
        long start = System.currentTimeMillis();
        long deadline = start + 15000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < deadline; ) {
            for (int i = 0; i < 10; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            boolean started = driveThreadStarted || System.currentTimeMillis() - start > 3000;
            quiet = !started || driveThreadBusy() ? 0 : quiet + 1;
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean driveThreadStarted;

    private static boolean driveThreadBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("UsbMounting")) {
                driveThreadStarted = true;
                if (thread.getState() == Thread.State.RUNNABLE) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A text the window drew, at its place in the window. */
    static final class DrawnText {
        final String text;
        final float x, y;

        DrawnText(String text, float x, float y) {
            this.text = text;
            this.x = x;
            this.y = y;
        }
    }

    /** Draws the window into a bitmap, noting each text drawn and where. */
    static Bitmap draw(View root, List<DrawnText> texts) {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap) {
            private void note(CharSequence text, float x, float y) {
                float[] point = {x, y};
                Matrix matrix = getMatrix();
                matrix.mapPoints(point);
                texts.add(new DrawnText(text.toString(), point[0], point[1]));
            }

            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                note(new String(text, index, count), x, y);
                super.drawText(text, index, count, x, y, paint);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                note(text, x, y);
                super.drawText(text, x, y, paint);
            }

            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                note(text.substring(start, end), x, y);
                super.drawText(text, start, end, x, y, paint);
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                note(text.subSequence(start, end), x, y);
                super.drawText(text, start, end, x, y, paint);
            }

            @Override
            public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount,
                    float x, float y, boolean isRtl, Paint paint) {
                note(new String(text, index, count), x, y);
                super.drawTextRun(text, index, count, contextIndex, contextCount, x, y, isRtl, paint);
            }

            @Override
            public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd,
                    float x, float y, boolean isRtl, Paint paint) {
                note(text.subSequence(start, end), x, y);
                super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
            }
        });
        return bitmap;
    }

    /** The texts the window draws now. */
    static List<String> texts(View root) {
        List<DrawnText> drawn = new ArrayList<>();
        draw(root, drawn);
        List<String> texts = new ArrayList<>();
        for (DrawnText text : drawn) {
            texts.add(text.text);
        }
        return texts;
    }

    /** Taps the first drawn text that starts with {@code text}, as a finger would; false if none. */
    static boolean tapText(View root, String text) throws InterruptedException {
        List<DrawnText> drawn = new ArrayList<>();
        draw(root, drawn);
        for (DrawnText found : drawn) {
            if (found.text.startsWith(text)) {
                tapAt(root, found.x + 4, found.y - 4);
                return true;
            }
        }
        return false;
    }

    /** The place a drawn text starting with {@code text} was drawn at ({x, y}), or null. */
    static float[] placeOf(View root, String text) {
        List<DrawnText> drawn = new ArrayList<>();
        draw(root, drawn);
        for (DrawnText found : drawn) {
            if (found.text.startsWith(text)) {
                return new float[] {found.x, found.y};
            }
        }
        return null;
    }

    /** Taps the window at (x, y), as a finger would. */
    static void tapAt(View root, float x, float y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        settle();
    }
}
