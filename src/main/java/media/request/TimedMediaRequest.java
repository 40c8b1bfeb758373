/*
 * Request base that always passes 1 as the flags value and adds a time offset to the values kept
 * by BaseMediaRequest.
 */
package media.request;

import datasource.DataRequestSpec;
import datasource.DataSource;

import format.DrmInitData2;

public abstract class TimedMediaRequest extends BaseMediaRequest {
    public final long timeOffset;

    public TimedMediaRequest(DataSource dataSource, DataRequestSpec spec, DrmInitData2 drmInitData2, int i, Object obj, long j, long j4, long j5) {
        super(dataSource, spec, 1, drmInitData2, i, obj, j, j4);
        // Throws a NullPointerException for a null sink, though only after the superclass
        // constructor has already run.
        drmInitData2.getClass();
        this.timeOffset = j5;
    }
}
