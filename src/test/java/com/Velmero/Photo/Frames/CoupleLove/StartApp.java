/*
 * Opens the activity named by the launch intent, saves its screen, presses the view whose text is
 * "Start", advances the main looper three seconds so delayed work runs, then opens and saves
 * whatever activity was started next. open builds any activity named by an intent, and save pairs
 * each PNG with the visible texts it prints.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, run by the README's command (not a test: `mvn test` does not pick it up by name).
 * It starts the manifest's application and launcher activity under Robolectric, presses Start,
 * follows the app to the menu, and saves a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher activity, so no activity class is
        // hard-coded.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launch);
        save(activity, "1-splash");
        click(activity.getWindow().getDecorView(), "Start");
        // Advances the looper clock, so work posted with a delay of up to three seconds runs
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Activity menu = open(shadowOf(activity).getNextStartedActivity());
        save(menu, "2-menu");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Searches the view tree depth-first and stops at the first view whose text equals the word.
     */
    private static boolean click(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            // When the text view handles no click, its parent is tried; the parent must be a View.
            return view.performClick() || ((View) view.getParent()).performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), word)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void texts(View view, List<String> out) {
        // Hidden views and everything under them are left out of the printed texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1, since a view that was never laid out has zero
        // size and createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on the first save.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> words = new ArrayList<>();
        texts(root, words);
        System.out.println(file.getAbsolutePath() + "  " + activity.getClass().getSimpleName() + ": " + words);
    }
}
