package com.dorlelia.mytown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dorlelia.mytown.ui.SplashActivity;
import com.dorlelia.mytown.ui.intro.Intro1Activity;
import com.dorlelia.mytown.ui.intro.PermissionActivity;

import cloudstub.CloudStubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the app as Android starts it (App, then the launcher activity) against the stand-in
 * cloud server. Each activity reached is printed and its screen saved under target/start/.
 * Run alone with: mvn -B -q test -Dtest=StartTest#freshInstallShowsTheIntro
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private static CloudStubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new CloudStubServer();
        server.start(0);
        System.setProperty("mytown.cloud.url", server.baseUrl());
        System.setProperty("mytown.log.url", server.baseUrl() + "logs");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The activity that was started next, waiting for the app's background work and delays. */
    private static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    private static void saveScreen(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Launches the launcher activity and follows every activity started after it. */
    private static List<Class<?>> start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<Class<?>> reached = new ArrayList<>();
        while (intent != null && reached.size() < 10) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            reached.add(type);
            File screen = new File("target/start/" + reached.size() + "-" + type.getSimpleName() + ".png");
            saveScreen(activity, screen);
            System.out.println("reached " + type.getName() + ", screen " + screen.getPath());
            intent = nextStarted();
        }
        return reached;
    }

    @Test
    public void freshInstallShowsTheIntro() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(List.of(SplashActivity.class, Intro1Activity.class), start());
    }

    @Test
    public void onceTheIntroIsSeenTheNextCheckPicksTheScreen() throws Exception {
        start();
        assertEquals(List.of(SplashActivity.class, PermissionActivity.class), start());
    }
}
