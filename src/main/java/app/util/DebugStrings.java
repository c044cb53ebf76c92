/*
 * Static helpers that join strings, append a Ga value or an XML parser's position to a caller's
 * builder, log a joined value at verbose level, and map a value linearly around a pivot.
 */
package app.util;

import a.b.i.g.Ga;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

/** Shared string composition helpers. */
public class DebugStrings {

  public static StringBuilder newBuilder(String prefix) {
    return new StringBuilder().append(prefix);
  }

  /**
   * Mutates the caller's builder and returns its whole text, prefix included.
   */
  public static String appendTo(Ga ga, StringBuilder builder) {
    builder.append(ga.i());
    return builder.toString();
  }

  public static String concat(String prefix, Object suffix) {
    return prefix + suffix;
  }

  public static String concatWithSuffix(String prefix, Object middle, String suffix) {
    return prefix + middle + suffix;
  }

  public static String concatStrings(String left, String right) {
    return left + right;
  }

  public static String appendParserPosition(
      XmlPullParser parser, StringBuilder builder, String suffix) {
    builder.append(parser.getPositionDescription());
    builder.append(suffix);
    return builder.toString();
  }

  public static void logValue(String prefix, Object suffix, String tag) {
    Log.v(tag, prefix + suffix);
  }

  /**
   * Shifts by pivot, scales, then adds base: value 10, pivot 4, scale 2, base 1 gives 13.
   */
  public static float scaleAndOffset(float value, float pivot, float scale, float base) {
    return (value - pivot) * scale + base;
  }
}
