package com.dorlelia.mytown;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cloudstub.CloudStubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: starts the stand-in cloud server once per test class and points the
 * app's server settings at it before the App is created; waits for the app's background work.
 */
public abstract class StubServerTest {

    protected static CloudStubServer server;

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

    protected static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Runs the main looper (and its delayed posts) until the condition holds or 5 s pass. */
    protected static boolean waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The next activity the app started, waiting for background work; null if none. */
    protected static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
