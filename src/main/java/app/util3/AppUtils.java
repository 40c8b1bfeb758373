package app.util3;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

import app.graphics.AddressListEvent;

import java.util.ArrayList;

import components.ComponentProvider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Helper class.
 */
public abstract class AppUtils {

    /**
     * Same as {@code java.util.Arrays.copyOf} for float arrays.
     *
     * @param source The array to be copied.
     * @param newLength The length of the copy to be returned.
     * @return The newly created and truncated or padded array.
     */
    public static float[] copyFloatArray(float[] source, int newLength) {
        // A negative length is rejected before anything is allocated, as Arrays.copyOf does.
        if (newLength < 0) throw new IllegalArgumentException();
        int n = source.length;
        if (n < 0) throw new ArrayIndexOutOfBoundsException();

        float[] ret = new float[newLength];
        // Copies only the overlap, so a shorter copy is truncated and a longer one keeps 0f in its
        // tail, e.g. {1,2} to length 3 gives {1,2,0}.
        System.arraycopy(source, 0, ret, 0, Math.min(n, newLength));
        return ret;
    }

    /**
     * @param pathData The string representing a path, the same as "d" string in svg file.
     * @return an array of AddressListEvent. Each AddressListEvent represents a command in the path string.
     */
    public static AddressListEvent[] parsePathData(String pathData) {
        // Each segment runs from start (a command letter) up to, but not including, the next
        // letter other than 'e' or 'E'; end starts at 1 so the letter at start is never taken as
        // its own terminator.
        int start = 0;
        int end = 1;
        ArrayList<AddressListEvent> list = new ArrayList<>();
        // A null pathData throws NullPointerException here; an empty one skips the loop and yields
        // an empty array.
        while (end < pathData.length()) {
            while (end < pathData.length()) {
                char currentChar = pathData.charAt(end);
                // Note that 'e' or 'E' are not valid path commands, but could be
                // used for floating point numbers' scientific notation.
                // Therefore, when searching for next command, we should ignore 'e'
                // and 'E'.
                if ((((currentChar - 'A') * (currentChar - 'Z') <= 0) // is the char
                        // upper case
                        // alpha
                        || ((currentChar - 'a') * (currentChar - 'z') <= 0)) // is the char
                        // lower case alpha
                        && currentChar != 'e'
                        && currentChar != 'E') {
                    break;
                }
                end++;
            }
            // Surrounding whitespace is trimmed, and a segment that is empty after trimming adds
            // no event.
            String childPathData = pathData.substring(start, end).trim();
            if (!childPathData.isEmpty()) {
                float[] childPathDataFloat;
                // 'z' and 'Z' carry no arguments, so their text is not scanned for numbers.
                if (childPathData.charAt(0) != 'z' && childPathData.charAt(0) != 'Z') {
                    try {
                        // Splits the arguments into floats; a space or ',' ends a number,
                        // a '-' (not after an exponent) or a second '.' starts the next one.
                        float[] results = new float[childPathData.length()];
                        int count = 0;
                        float currentFloat = 0;
                        int endPosition = 0;
                        int endIndex = childPathData.length();
                        // Index 0 is the command letter, so number scanning starts after it.
                        int currentIndex = 1;
                        while (currentIndex < endIndex) {
                            boolean isExponential = false;
                            boolean secondDot = false;
                            boolean foundSeparator = false;
                            boolean endWithNegOrDot = false;
                            for (endPosition = currentIndex; endPosition < childPathData.length(); endPosition++) {
                                boolean isPrevExponential = isExponential;
                                isExponential = false;
                                char currentChar = childPathData.charAt(endPosition);
                                switch (currentChar) {
                                    case ' ':
                                    case ',':
                                        foundSeparator = true;
                                        break;
                                    case '-':
                                        // A '-' starts a new number unless it opens the current
                                        // one or follows an exponent, so "1-2" gives 1 and -2 but
                                        // "1e-2" stays one value.
                                        if (endPosition != currentIndex && !isPrevExponential) {
                                            foundSeparator = true;
                                            endWithNegOrDot = true;
                                        }
                                        break;
                                    case '.':
                                        // The flag marks that a dot was already seen; a second dot
                                        // starts the next number, so ".5.5" gives 0.5 and 0.5.
                                        if (!secondDot) {
                                            secondDot = true;
                                        } else {
                                            foundSeparator = true;
                                            endWithNegOrDot = true;
                                        }
                                        break;
                                    case 'e':
                                    case 'E':
                                        isExponential = true;
                                        break;
                                    default:
                                        break;
                                }
                                if (foundSeparator) {
                                    break;
                                }
                            }
                            // An empty run, such as between two adjacent separators, adds no
                            // value.
                            if (currentIndex < endPosition) {
                                currentFloat = Float.parseFloat(
                                        childPathData.substring(currentIndex, endPosition));
                                results[count++] = currentFloat;
                            }
                            if (endWithNegOrDot) {
                                // Keep the '-' or '.' sign with next number.
                                currentIndex = endPosition;
                            } else {
                                // A space or comma belongs to neither number, so it is skipped.
                                currentIndex = endPosition + 1;
                            }
                        }
                        // Trims the oversized buffer to the numbers actually found.
                        childPathDataFloat = copyFloatArray(results, count);
                    } catch (NumberFormatException e) {
                        // The message carries the segment text, so the bad number can be located
                        // in the path.
                        throw new RuntimeException("error in parsing \"" + childPathData + "\"", e);
                    }
                } else {
                    childPathDataFloat = new float[0];
                }
                list.add(new AddressListEvent(childPathData.charAt(0), childPathDataFloat));
            }
            // The letter that ended this segment opens the next one.
            start = end;
            end++;
        }
        // A one-letter command at the very end never enters the loop body, e.g. the 'z' in
        // "M1,2z", so it is added here with no arguments. After a segment that ran to the end of
        // the string, start equals the length and nothing is added.
        if ((end - start) == 1 && start < pathData.length()) {
            float[] floatArrays = new float[0];
            list.add(new AddressListEvent(pathData.charAt(start), floatArrays));
        }
        return list.toArray(new AddressListEvent[0]);
    }

    public static Path createPath(String pathData) {
        Path path = new Path();
        // Parse errors are thrown from here unwrapped; only failures in nodesToPath get the whole
        // path text added.
        AddressListEvent[] eventArr = parsePathData(pathData);
        try {
            AddressListEvent.nodesToPath(eventArr, path);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing " + pathData, e);
        }
        return path;
    }

    public static AddressListEvent[] copyPathData(AddressListEvent[] source) {
        AddressListEvent[] copy = new AddressListEvent[source.length];
        for (int i = 0; i < source.length; i++) {
            // Each element goes through the AddressListEvent copy constructor, so the result holds
            // new objects rather than the source's elements.
            copy[i] = new AddressListEvent(source[i]);
        }
        return copy;
    }

    /**
     * Provider chains are followed recursively until an InjectedComponent is reached; type.cast
     * then throws ClassCastException if that object is not a T. A null self fails on getClass().
     */
    public static <T> T castComponent(Class<T> type, Object self) {
        if (self instanceof GeneratedComponent) {
            return type.cast(self);
        } else {
            if (self instanceof ComponentProvider) {
                return castComponent(type, ((ComponentProvider) self).generatedComponent());
            } else {
                throw new IllegalStateException("Given component holder " + self.getClass()
                        + " does not implement " + GeneratedComponent.class
                        + " or " + ComponentProvider.class);
            }
        }
    }

    public static SharedPreferences sharedPrefs;

    /**
     * Created once and shared; the first caller's context decides the storage context, and
     * synchronization keeps concurrent first calls from creating two instances.
     */
    public static synchronized SharedPreferences getDeviceProtectedPrefs(Context context) {
        if (sharedPrefs == null) {
            sharedPrefs = context.createDeviceProtectedStorageContext()
                    .getSharedPreferences("ucs.sdk", Context.MODE_PRIVATE);
        }
        return sharedPrefs;
    }

    public static boolean isMediaUri(Uri uri) {
        // Null-safe: only content URIs whose authority is exactly "media" match.
        return uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && "media".equals(uri.getAuthority());
    }

    /**
     * The value comes before the key here, unlike putStringPref; apply() writes asynchronously, so
     * a read right after may not see it on disk yet.
     */
    public static void putIntPref(Context context, int value, String key) {
        getDeviceProtectedPrefs(context).edit().putInt(key, value).apply();
    }

    public static void putStringPref(Context context, String key, String value) {
        getDeviceProtectedPrefs(context).edit().putString(key, value).apply();
    }

    public static final int flagOne = 0;
    public static final int flagTwo = 0;
    public static final int flagThree = 0;
    public static final int flagFour = 0;
    public static final int flagFive = 0;


    /**
     * Hands the flag to the window helpers on API 30 and above. Below that, the decor view's
     * layout-stable, layout-hide-navigation and layout-fullscreen flags (0x700) are cleared
     * when the flag is true and set when it is false.
     */
    public static void setLightSystemBars(Window window, boolean isSystemBarsDarkIcon) {
        // API 35 and above and API 30 to 34 both hand the same flag to WindowCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, isSystemBarsDarkIcon);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, isSystemBarsDarkIcon);
        } else {
            View decor = window.getDecorView();
            // Read-modify-write keeps every visibility bit outside 0x700 as it was.
            int flags = decor.getSystemUiVisibility();
            if (isSystemBarsDarkIcon) {
                flags = flags & ~0x700;
            } else {
                flags = flags | 0x700;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * Rethrows fatal errors; any other throwable is ignored.
     */
    public static void rethrowFatal(Throwable throwable) {
        // The three checks are disjoint Error subclasses, so their order does not matter. A null
        // throwable, and any other Error such as AssertionError, returns normally.
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        } else if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        } else if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }
}
