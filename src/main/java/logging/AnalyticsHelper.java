/*
 * Static helpers for building analytics Bundles of one or two string pairs, small mutable string
 * lists, and error or warning log lines. Each named bundle builder calls one of the two bundleOf
 * overloads, and each logging method writes the caller's prefix builder with the error's message
 * appended. The private constructor keeps the class from being instantiated.
 */
package logging;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

/**
 * Shared helpers for the screens: analytics bundles of string pairs, small lists and log lines of
 * a prefix followed by an error's message.
 */
public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Builds on the one-pair version; if key2 equals key1, the second putString replaces the first
     * value, leaving a single entry.
     */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = bundleOf(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /**
     * Same result as bundleOf with two pairs; the differently named methods down to screenBundle
     * all delegate to it.
     */
    public static Bundle bundleOfPairs(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle twoParams(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle twoValueBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle twoStringBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle twoParamBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle createScreenBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle screenBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    /**
     * Same result as the one-pair bundleOf; the methods down to buttonBundle delegate to it too.
     */
    public static Bundle singleParam(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle singleValueBundle(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle stringBundle(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle singleParamBundle(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle createBundle(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle buttonBundle(String key, String value) {
        return bundleOf(key, value);
    }

    /**
     * Returns a new ArrayList on each call, so callers may add to it.
     */
    public static ArrayList<String> listOfOne(String item) {
        ArrayList<String> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    public static ArrayList<String> listOfTwo(String first, String second) {
        ArrayList<String> list = listOfOne(first);
        list.add(second);
        return list;
    }

    /**
     * append changes the caller's StringBuilder itself, so it holds prefix plus message
     * afterwards. Example: prefix "Setup failed: " with message "timeout" logs "Setup failed:
     * timeout"; a null message is appended as "null".
     */
    public static void logSetupError(Exception e, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(e.getMessage()).toString());
    }

    public static void logException(Exception e, StringBuilder prefix, String tag) {
        logSetupError(e, prefix, tag);
    }

    public static void logError(Exception e, StringBuilder prefix, String tag) {
        logSetupError(e, prefix, tag);
    }

    /**
     * Same pattern for ad load errors at error level; logWarning below uses warning level instead.
     */
    public static void logAdLoadFailure(LoadAdError error, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(error.getMessage()).toString());
    }

    public static void logAdError(LoadAdError error, StringBuilder prefix, String tag) {
        logAdLoadFailure(error, prefix, tag);
    }

    public static void logLoadError(LoadAdError error, StringBuilder prefix, String tag) {
        logAdLoadFailure(error, prefix, tag);
    }

    public static void logWarning(LoadAdError error, StringBuilder prefix, String tag) {
        Log.w(tag, prefix.append(error.getMessage()).toString());
    }

    // The direction of an HTTP/2 frame as R8 unboxed its enum: 1 is inbound, 2 outbound.
    public static String directionLabel(int direction) {
        // Only 1 maps to "INBOUND"; every other value, such as 0 or 2, gives "OUTBOUND".
        return direction == 1 ? "INBOUND" : "OUTBOUND";
    }
}
