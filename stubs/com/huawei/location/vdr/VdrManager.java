// Stand-in for Huawei location kit's VDR (vehicle dead reckoning) manager (the kit is not served): the
// satellite ephemeris it holds, the provider it fetches it from (e: the current ephemeris, or null),
// when it was fetched and whether the engine must take it up, as app.selectproduct.MainThreadTask
// (kind 2) updates it.
package com.huawei.location.vdr;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VdrManager {
    public Object currentEphemeris;
    public EphemerisProvider ephProvider;
    public long ephExpiredTime;
    public final AtomicBoolean updateEphemeris = new AtomicBoolean();

    /** Where the ephemeris comes from. */
    public interface EphemerisProvider {
        Object e();
    }
}
