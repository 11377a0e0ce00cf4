/*
 * Covers the path from launch to the main menu Frame_Slash and out again. This includes the splash
 * delay, the menu buttons with their media-permission flow, rating, more apps, back handling and
 * the Frame_Exit screen. Helpers build activities with explicit intents and idle the main looper
 * after setup and after each click, so posted and delayed work has run before the asserts. The
 * static FrameApplication fields are reset before each test, with columnCount set to 9 so that a
 * button which changes it shows up.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import static com.Velmero.Photo.Frames.CoupleLove.TestSupport.app;
import static com.Velmero.Photo.Frames.CoupleLove.TestSupport.grantStorage;
import static com.Velmero.Photo.Frames.CoupleLove.TestSupport.idle;
import static com.Velmero.Photo.Frames.CoupleLove.TestSupport.idleFor;
import static com.Velmero.Photo.Frames.CoupleLove.TestSupport.online;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import app.frame.listeners.FrameApplication;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndMenuTest {
    private static final String MEDIA = Manifest.permission.READ_MEDIA_IMAGES;

    @Before
    public void reset() {
        FrameApplication.loading = false;
        FrameApplication.columnCount = 9;
    }

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(app(), type)).setup().get();
        idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener handled the view, so an unwired
        // button fails here.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private static void assertStarted(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so repeated calls check later
        // starts in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchRegistersTheAppAndStartOpensTheMenuAtOnceOfflineAfterTwoSecondsOnline() {
        // The FIRST_LAUNCH preference and the image loader are expected to be set up at
        // application start, before any activity runs.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getLong("FIRST_LAUNCH", 0) > 0);
        assertTrue(ImageLoader.getInstance().isInited());
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(Frame_Splash.class.getName(), launch.getComponent().getClassName());
        // Offline, the start button opens the menu at once; online, it first shows a progress
        // dialog for two seconds.
        for (boolean isOnline : new boolean[] {false, true}) {
            online(isOnline);
            Frame_Splash splash = Robolectric.buildActivity(Frame_Splash.class, launch).setup().get();
            click(splash, R.id.imgSTart);
            if (isOnline) {
                ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
                assertTrue(progress.isShowing());
                assertEquals("Showing ads...", shadowOf(progress).getMessage().toString());
                // At 1990 ms nothing has started yet; the extra 10 ms reaches the 2000 ms mark,
                // where the dialog closes and the menu starts.
                idleFor(1990);
                assertNull(shadowOf(splash).getNextStartedActivity());
                assertFalse(splash.isFinishing());
                idleFor(10);
                assertFalse(progress.isShowing());
            }
            assertStarted(splash, Frame_Slash.class);
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void menuButtonsOpenTheirScreensOnceStorageIsGranted() {
        grantStorage();
        Frame_Slash menu = open(Frame_Slash.class);
        int[] ids = {R.id.imgDouble, R.id.imgSingle, R.id.imgSquare, R.id.imgGreeting, R.id.imgCreation};
        Class<?>[] screens = {Frame_Dual.class, Frame_Single.class, Frame_Single.class, Frame_Single_Greeting.class,
                Frame_Creation.class};
        // Expected columnCount for each button: single sets 2 and square sets 1, while the others
        // leave the 9 untouched.
        int[] columns = {9, 2, 1, 9, 9};
        for (int i = 0; i < ids.length; i++) {
            // Reset before each click so that one button's value cannot pass the next button's
            // check.
            FrameApplication.columnCount = 9;
            click(menu, ids[i]);
            assertStarted(menu, screens[i]);
            assertEquals(columns[i], FrameApplication.columnCount);
        }
        // With storage already granted, no permission request is made.
        assertNull(shadowOf(menu).getLastRequestedPermission());
    }

    @Test
    public void withoutStorageEachButtonAsksAndARefusalShowsThePermissionDialog() {
        Frame_Slash menu = null;
        for (int id : new int[] {R.id.imgDouble, R.id.imgSingle, R.id.imgSquare, R.id.imgGreeting, R.id.imgCreation}) {
            // A fresh menu for each button, so every request is checked on its own.
            menu = open(Frame_Slash.class);
            click(menu, id);
            ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
            assertArrayEquals(new String[] {MEDIA}, request.requestedPermissions);
            // Request code 1 is the one refuse() passes back to simulate the user's answer.
            assertEquals(1, request.requestCode);
            assertOnlyPermissionRequest(menu);
        }
        Dialog dialog = refuse(menu);
        // The Later button only closes the dialog and starts nothing.
        dialog.findViewById(R.id.permissionLater).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());

        dialog = refuse(menu);
        // The other button opens this app's details page in system settings.
        dialog.findViewById(R.id.permissionDoes).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(menu).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app().getPackageName(), null), settings.getData());
    }

    private static void assertOnlyPermissionRequest(Activity activity) {
        // Robolectric records a permission request as a started activity with this action; the
        // following null proves that no screen was opened as well.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static Dialog refuse(Frame_Slash menu) {
        // Delivers a denial for request code 1, which must bring up the custom permission dialog.
        menu.onRequestPermissionsResult(1, new String[] {MEDIA}, new int[] {PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.permissionLater));
        return dialog;
    }

    @Test
    public void onApi33UpOnlyReadMediaImagesCountsAndTheResultIsReadFromTheGrantedState() {
        // Granting only the older storage permissions is not enough, because the menu still asks
        // for READ_MEDIA_IMAGES.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Frame_Slash menu = open(Frame_Slash.class);
        click(menu, R.id.imgSingle);
        assertArrayEquals(new String[] {MEDIA}, shadowOf(menu).getLastRequestedPermission().requestedPermissions);
        assertOnlyPermissionRequest(menu);
        refuse(menu).dismiss();

        // With the media permission granted, a result array saying DENIED must not show the
        // dialog, so the grant is read from the permission state rather than from the array.
        shadowOf(app()).grantPermissions(MEDIA);
        menu.onRequestPermissionsResult(1, new String[] {MEDIA}, new int[] {PackageManager.PERMISSION_DENIED});
        // The latest dialog is still the one dismissed above, which means no new dialog appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Revoking the older permissions leaves the button working, which shows that only
        // READ_MEDIA_IMAGES is checked.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(menu, R.id.imgSingle);
        assertStarted(menu, Frame_Single.class);
    }

    @Test
    public void rateOpensTheRatingDialogAndMoreAppsSearchesTheStoreOnlineOrToastsOffline() {
        Frame_Slash menu = open(Frame_Slash.class);
        click(menu, R.id.imgRateMe);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate Us", shadowOf(rate).getTitle().toString());

        // Offline, more apps only shows a toast and starts nothing.
        click(menu, R.id.imgMoreApps);
        assertEquals("Please check your data connection...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());

        online(true);
        // Online, more apps opens a store search for the publisher's apps.
        click(menu, R.id.imgMoreApps);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        assertTrue(store.getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void backAsksBeforeExitingOfflineAndOpensTheExitScreenOnline() {
        Frame_Slash menu = open(Frame_Slash.class);
        // Negative and then positive: the first answer must keep the menu open and the second must
        // finish it.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            menu.onBackPressed();
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(ask.isShowing());
            assertEquals("Are you sure want to exit ?", shadowOf(ask).getMessage().toString());
            ask.getButton(button).performClick();
            idle();
            assertFalse(ask.isShowing());
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, menu.isFinishing());
        }
        // Offline, back never starts another screen, even when exiting.
        assertNull(shadowOf(menu).getNextStartedActivity());

        online(true);
        menu = open(Frame_Slash.class);
        // Opening the menu online is expected to show a toast reporting a failed native ad load.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to load native ad: domain: "));
        // Online, back goes straight to ExitAct without the confirm dialog and finishes the menu.
        menu.onBackPressed();
        assertStarted(menu, ExitAct.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void exitScreenClosesReturnsToTheSplashAndShowsItsWebPageOnlyOnline() {
        for (boolean isOnline : new boolean[] {false, true}) {
            online(isOnline);
            Frame_Exit exit = open(Frame_Exit.class);
            // The web view is shown only when online, and each mode is closed with its own button.
            assertEquals(isOnline ? View.VISIBLE : View.GONE, exit.findViewById(R.id.webAds).getVisibility());
            click(exit, isOnline ? R.id.appreturns : R.id.closebtn);
            assertTrue(exit.isFinishing());
            if (isOnline) {
                assertStarted(exit, Frame_Splash.class);
            } else {
                assertNull(shadowOf(exit).getNextStartedActivity());
            }
        }
    }
}
