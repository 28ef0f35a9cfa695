package app.data;

/**
 * Detects whether the code runs on an Android runtime outside of Robolectric.
 */
public final class PlatformDetector {

    public static final boolean IS_ROBOLECTRIC;

    /** Loads a library class from common Android runtimes. */
    public static final Class<?> MEMORY_CLASS;

    static {
        Class<?> memory = null;
        try {
            memory = Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
            // Ignore.
        }
        MEMORY_CLASS = memory;

        Class<?> robolectric = null;
        try {
            robolectric = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable e) {
            // Ignore.
        }
        IS_ROBOLECTRIC = robolectric != null;
    }

    public static boolean isAndroid() {
        return MEMORY_CLASS != null && !IS_ROBOLECTRIC;
    }
}
