/*
 * Pairs DRM init data with source info in final fields; the constructor stores both references as
 * given, without checks.
 */
package app.media.source;

import events.SourceInfo;
import media.DrmInitData;

public final class MediaSourceInfo {
    public final DrmInitData drmInitData;
    public final SourceInfo sourceInfo;

    public MediaSourceInfo(DrmInitData drmInitData2, SourceInfo sourceInfo2) {
        this.drmInitData = drmInitData2;
        this.sourceInfo = sourceInfo2;
    }
}
