/*
 * Static pass-throughs that send each call to Timber at one of four levels: debug, info, warn or
 * error. Several names are aliases for one Timber call: log, logMessage, logFormatted and info all
 * reach Timber.i. The Throwable overloads pass the exception first. The class keeps no state, and
 * what is printed depends only on the trees planted in Timber.
 */
package logging.support.core;

import timber.log.Timber;

/** The app's one logging facade: every call is handed on to Timber at the matching level. */
public final class Logger {

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void log(String message) {
        Timber.i(message);
    }

    public static void logMessage(String message) {
        Timber.i(message);
    }

    public static void logFormatted(String format, Object... args) {
        Timber.i(format, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void logWarning(Throwable throwable, String message) {
        Timber.w(throwable, message);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }

    public static void e(String message) {
        Timber.e(message);
    }

    public static void logError(String message) {
        Timber.e(message);
    }

    public static void logError(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }

    /**
     * Only the throwable is passed here, so Timber logs it with no message of its own.
     */
    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logException(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }
}
