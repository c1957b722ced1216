package uk.dorlenix.desing;

/**
 * Guard values and string building for ViewEffectUtils and ScannerAddress. guardLevel() opens its
 * guards, and index ^ 0xfffffeb1 is 11, the length of the table's slice at 16.
 */
public class GuardedCallHelper {
    public static int index = -326;

    public static int guardLevel() {
        return 1;
    }

    public static int stateFor(String key) {
        return key.hashCode();
    }

    public static void advance() {
        index++;
    }

    public static StringBuffer append(StringBuffer buffer, String text) {
        return buffer.append(text);
    }

    public static String finish(StringBuffer buffer) {
        return buffer.toString();
    }

    public static String toHex(long value) {
        return Long.toHexString(value);
    }
}
