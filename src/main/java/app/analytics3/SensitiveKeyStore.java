/*
 * Holds a shared enabled flag and a key set; no code here reads or changes them.
 */
package app.analytics3;

import java.util.HashSet;

public final class SensitiveKeyStore {
    public static final SensitiveKeyStore INSTANCE = new SensitiveKeyStore();
    public static boolean enabled;
    public static HashSet keys = new HashSet();
}
