package app.scheduler.android;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.scheduler.plugins.SchedulerPlugins;

import io.reactivex.Scheduler;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Android 调度器创建适配器.
 */
public final class AndroidSchedulers {

    /**
     * Built during class initialization. The Callable defers MainHolder, so the main Handler is
     * created only if the default Callable or the init hook actually calls it.
     */
    private static final Scheduler mainScheduler =
            SchedulerPlugins.initScheduler(new Callable<Scheduler>() {
                @Override public Scheduler call() throws Exception {
                    return MainHolder.instance;
                }
            });

    /** A {@link Scheduler} which executes actions on the Android UI thread. */
    public static Scheduler mainThread() {
        // The scheduler hook runs on every call, so a hook installed later still applies.
        return SchedulerPlugins.applySchedulerHook(mainScheduler);
    }
    /**
     * Holder idiom: instance is created on first access to MainHolder.
     */
    private static final class MainHolder {
        static final Scheduler instance =
                new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    /** A {@link Scheduler} which executes actions on {@code looper}. */
    public static Scheduler fromLooper(Looper looper) {
        return createScheduler(looper, false);
    }

    @SuppressLint("NewApi") // Checking for an @hide API.
    public static Scheduler createScheduler(Looper looper, boolean async) {
        Objects.requireNonNull(looper, "looper == null");

        boolean async2 = async;
        // Below Jelly Bean async is always off. From Jelly Bean through API 21 the hidden setter
        // is probed at runtime before async is allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            async2 = false;
        } else if (async && Build.VERSION.SDK_INT < 22) {
            // Confirm that the method is available on this API level despite it being @hide.
            Message message = Message.obtain();
            try {
                message.setAsynchronous(true);
            } catch (NoSuchMethodError e) {
                // The setter is missing on this device, so ordinary synchronous messages are used.
                async2 = false;
            }
            // The probe message was never sent and goes back to the pool.
            message.recycle();
        }
        return new HandlerScheduler(new Handler(looper), async2);
    }
}
