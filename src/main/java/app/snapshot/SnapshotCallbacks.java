package app.snapshot;

import kotlin.jvm.functions.Function2;

/**
 * Combined function interface.
 */
public interface SnapshotCallbacks extends Function2, gw0.f_2, gw0.g_2, gw0.h_2, gw0.i, qv0.e_2 {
}
