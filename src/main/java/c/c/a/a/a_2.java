package c.c.a.a;

import android.os.Bundle;

/**
 * String and bundle helpers that the build outlined from the app's own code.
 */
public class a_2 {
    public static String h(String a, String b) {
        return a + b;
    }

    public static long m() {
        return System.currentTimeMillis();
    }

    /** Puts key=value into the bundle and returns a builder that starts with tag. */
    public static StringBuilder n(Bundle bundle, String key, String value, String tag) {
        bundle.putString(key, value);
        return new StringBuilder(tag);
    }

    /** Appends e to the builder and puts the text under key. */
    public static void u(Object e, StringBuilder builder, Bundle bundle, String key) {
        builder.append(e);
        bundle.putString(key, builder.toString());
    }

    public static StringBuilder o(String s) {
        return new StringBuilder(s);
    }
}
