/*
 * Runs the app once under Robolectric as a single JUnit test and reports where the user ends up.
 * Class setup starts BackendServer before the test. The test launches the launcher intent and
 * follows each activity a screen starts until one starts nothing. It then lets the last screen
 * run, walks its view tree for visible texts and writes a PNG of its decor view.
 */
package com.ixvoro.fit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import com.google.firebase.messaging.FirebaseMessaging;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app in Robolectric, its host. Starts the backend replacement on a free
 * localhost port and points the app at it, creates the Application from the manifest, launches the
 * manifest's launcher activity (and each screen it starts itself), then prints which activity shows
 * with its visible texts and saves a picture of the screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /**
     * Runs once, before the test method and the activities it creates.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Test
    public void start() throws Exception {
        // Resolves the launcher activity declared in the manifest, the same entry point a home
        // screen uses.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // as Firebase does at an install's start: the new token goes to the app's messaging service
        FirebaseMessaging.getInstance().announceToken(RuntimeEnvironment.getApplication());
        Activity activity = launch(launch);
        // Each launched activity's recorded start becomes the next screen. The loop stops at a
        // screen that started nothing, and only that last one is inspected.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            activity = launch(next.intent);
        }
        // two seconds of the screen's life, drawn as frames would be, so that its own background
        // work (image loads, requests) lands and its fade-ins end
        View decor = activity.getWindow().getDecorView();
        // Sized from the laid-out decor. Under the configured qualifiers (360 by 640 dp, xhdpi at
        // two pixels per dp), a full-screen decor is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Twenty rounds of 100 ms of main-looper time make up the two seconds. Each round also
        // sleeps 50 ms of real time so that work on other threads can post back.
        for (int i = 0; i < 20; i++) {
            decor.draw(new Canvas(bitmap));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        StringBuilder texts = new StringBuilder();
        // Texts are gathered after the wait, so labels filled asynchronously are included.
        collectTexts(decor, texts);
        System.out.println("Showing: " + activity.getClass().getName() + " (flavor " + BuildConfig.FLAVOR + ")");
        System.out.print(texts);
        File png = new File("target/start-" + BuildConfig.FLAVOR + ".png");
        // Drawn once more so the picture matches the state the texts were read from.
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent's component names the activity class; the unchecked cast holds for any intent
        // that targets an activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // window is laid out before it is drawn.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden or gone view skips its whole subtree, so texts under it are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass counts, buttons included. Empty texts are skipped, and each text
        // found gets a two-space indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, so texts come out depth-first as the hierarchy lists
            // them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
