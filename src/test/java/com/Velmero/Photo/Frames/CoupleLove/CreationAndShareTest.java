/*
 * Robolectric tests for the saved-images grid and the share screen. Each test starts offline, with
 * a save folder under external storage and a stub MediaStore provider. saved() moves TestSupport
 * photos into that folder, and share() opens Frame_Share on a file path and idles the looper. The
 * tests check that taps open Frame_Share on the right files, and that the preview is downsampled
 * and turned by EXIF. They also check that sharing passes a content URI of the file to a chooser,
 * and that deleting asks first.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationAndShareTest {
    private File folder;

    @Before
    public void setUp() {
        // Offline by default; the grid test switches this per tap.
        TestSupport.online(false);
        folder = new File(Environment.getExternalStorageDirectory(), TestSupport.app().getString(R.string.save_address));
        folder.mkdirs();
        // Robolectric's fake MediaStore throws on Share's raw _data insert; a bare provider stands in for it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            // Every insert answers with id 1 appended to the table URI, enough for Share to get a
            // content URI back.
            public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, 1); }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    @Test
    public void creationsGridListsSavedImagesAndTapOpensShare() throws Exception {
        File first = saved("a.jpg", 40, 30);
        File second = saved("b.jpg", 30, 40);
        Activity creation = Robolectric.buildActivity(Frame_Creation.class).setup().get();
        GridView grid = creation.findViewById(R.id.saveGridView);
        assertEquals(2, grid.getAdapter().getCount());
        Set<File> opened = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // The first tap runs offline, the second online.
            TestSupport.online(i == 1);
            ImageView item = grid.getAdapter().getView(i, null, grid).findViewById(R.id.imgItemFolder2);
            assertNotNull(item.getDrawable());
            item.performClick();
            if (i == 1) {
                // Online, Frame_Share is not started by the tap itself but only after about two
                // seconds of idling.
                assertNull(shadowOf(creation).getNextStartedActivity());
                TestSupport.idleFor(2000);
            }
            Intent started = shadowOf(creation).getNextStartedActivity();
            assertEquals(Frame_Share.class.getName(), started.getComponent().getClassName());
            opened.add(new File(started.getData().getPath()));
        }
        // Compared as a set, since the grid's order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList(first, second)), opened);
    }

    @Test
    public void sharePreviewIsScaledDownAndTurnedByExif() throws Exception {
        File file = new File(folder, "turned.jpg");
        Bitmap photo = Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Left half red, right half blue, so the colours show where the image was turned.
        new Canvas(photo).drawRect(800, 0, 1600, 1000, blue);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // EXIF orientation 6 means the stored image must be turned 90° clockwise to display.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Bitmap preview = ((BitmapDrawable) ((ImageView) share(file).findViewById(R.id.imgShareImageShown))
                .getDrawable()).getBitmap();
        // Turned, 1600×1000 becomes 1000×1600; the preview is half that, 500×800, with the former
        // left half (red) on top and the right half (blue) below.
        assertEquals(500, preview.getWidth());
        assertEquals(800, preview.getHeight());
        // JPEG compression shifts pixel values, so only which channel dominates is compared.
        assertEquals(Color.RED, nearest(preview.getPixel(250, 100)));
        assertEquals(Color.BLUE, nearest(preview.getPixel(250, 700)));
    }

    @Test
    public void shareOffersChooserWithContentUriOfTheFile() throws Exception {
        File file = saved("shared.jpg", 20, 20);
        Activity share = share(file);
        share.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file travels in the chooser's wrapped intent as EXTRA_STREAM.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            // Reading the URI through the resolver must give back the file's exact bytes.
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deleteAsksThenYesDeletesAndCloses() throws Exception {
        File file = saved("gone.jpg", 20, 20);
        Activity share = share(file);
        // linearShare2 is the delete control; the file must survive until the dialog is answered.
        share.findViewById(R.id.linearShare2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(file.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(file.exists());
        // Yes both removes the file and finishes the screen.
        assertTrue(share.isFinishing());
    }

    private static int nearest(int pixel) {
        // Classifies a pixel as red or blue by its stronger channel.
        return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
    }

    private File saved(String name, int width, int height) throws Exception {
        File file = new File(folder, name);
        // TestSupport.photo's file is moved into the save folder under the given name, and the
        // rename must succeed.
        assertTrue(new File(TestSupport.photo(name, width, height, 0).getPath()).renameTo(file));
        return file;
    }

    private static Activity share(File file) {
        // The data URI is a bare absolute path with no scheme; the grid test reads such URIs back
        // with getPath().
        Intent intent = new Intent(TestSupport.app(), Frame_Share.class).setData(Uri.parse(file.getAbsolutePath()));
        Activity share = Robolectric.buildActivity(Frame_Share.class, intent).setup().get();
        TestSupport.idle();
        return share;
    }
}
