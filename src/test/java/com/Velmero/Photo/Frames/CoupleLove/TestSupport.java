/*
 * Static helpers shared by the editor tests: they set the network state, grant storage
 * permissions, write input photos, block the save folder, wait for a failed save and run the main
 * looper. Tests call idle() after each simulated tap so posted work has run before they assert,
 * and saveFails polls with short sleeps because the toast it waits for can come after background
 * work.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the network state, storage permission, input photos and the main looper. */
final class TestSupport {
    /**
     * Static helpers only; never instantiated.
     */
    private TestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Online means a validated active network, as FrameApplication.isNetworkAvailable asks. */
    static void online(boolean online) {
        // Without the validated capability the active network is reported as offline.
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    static void grantStorage() {
        // Both the newer media permission and the older storage permissions are granted, so the
        // app's check passes whichever one it asks for.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Writes a solid-colour JPEG of the given size and returns its file Uri. */
    static Uri photo(String name, int width, int height, int color) throws IOException {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A colour of 0 is replaced by red, so a caller passing 0 still gets a visible photo.
        bitmap.eraseColor(color == 0 ? Color.RED : color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 causes slight colour drift, which the tests' pixel comparisons allow
            // for.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** A plain file stands where the save folder belongs, so no JPEG can be written there. */
    static void blockSaveFolder() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory() + app().getString(R.string.save_address));
        folder.getParentFile().mkdirs();
        // createNewFile returns false when something already stands at that path, so the assertion
        // also fails when the folder already exists.
        assertTrue(folder.createNewFile());
    }

    /** Presses Save and waits for its toast: the editor tells that saving failed and opens no share screen. */
    static void saveFails(Activity a) throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        a.findViewById(R.id.relativeBtnSaved).performClick();
        // Waits until the toast count rises, sleeping 10 ms and idling up to 500 times, about five
        // seconds.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        // Drains every started intent, so a share screen started at any point in the queue is
        // caught.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent() != null && Frame_Share.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    static void idle() {
        // Runs every task already due on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Advances the main looper's clock, so tasks posted with a delay within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
