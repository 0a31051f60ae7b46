/*
 * Exposes three fixed integer ids as constants, each set once in a static initializer.
 */
package info.hannes.logcat;

public final class LogcatStringIds {
  public static final int labelId;
  public static final int titleId;
  public static final int messageId;

  static {
    labelId = 2131820586;
    titleId = 2131820912;
    messageId = 2131821041;
  }
}
