package com.dorlelia.mytown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorlelia.mytown.ui.SplashActivity;
import com.dorlelia.mytown.ui.intro.Intro1Activity;
import com.dorlelia.mytown.ui.intro.Intro3Activity;
import com.dorlelia.mytown.ui.intro.TermsActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the app as Android starts it (App, then the launcher activity) against the stand-in
 * cloud server. Each activity reached is printed and its screen saved under target/start/.
 * Run alone with: mvn -B -q test -Dtest=StartTest#freshInstallShowsTheIntro
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends StubServerTest {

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
            intent = nextStartedActivity();
        }
        return reached;
    }

    @Test
    public void freshInstallShowsTheIntro() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(List.of(SplashActivity.class, Intro1Activity.class), start());
    }

    /** Quitting after the intro's last screen: the next start asks for the terms. */
    @Test
    public void termsNotYetAgreedShowOnTheNextStart() throws Exception {
        start();
        Robolectric.buildActivity(Intro3Activity.class).setup();
        assertEquals(List.of(SplashActivity.class, TermsActivity.class), start());
    }
}
