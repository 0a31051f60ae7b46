/*
 * Exposes one fixed integer id as a constant set in a static initializer.
 */
package info.hannes.logcat;

public final class LogcatIconIds {
  public static final int appIconId;

  static {
    appIconId = 2131623938;
  }
}
