/*
 * Small string joins, and slice, which cuts a number of characters off the start and the end:
 * slice("trade_token=\"abc\"", 1, 13) gives "abc".
 */
package strings;

public final class StringKeyer {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String append(String prefix, int value) {
        return prefix + value;
    }

    public static String slice(String s, int cutFromEnd, int cutFromStart) {
        return s.substring(cutFromStart, s.length() - cutFromEnd);
    }
}
