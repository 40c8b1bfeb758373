/*
 * Abstract cancelable media request that keeps its spec, flags, sink, index, tag and start and end
 * offsets, wraps its data source, and stamps itself with a serial number.
 */
package media.request;

import datasource.DataRequestSpec;
import datasource.DataSource;
import datasource.TrackingDataSource;

import format.DrmInitData2;
import loader.Cancelable;
import source.SerialCounter;

public abstract class BaseMediaRequest implements Cancelable {
    public final TrackingDataSource source;
    public final DataRequestSpec type;
    public final int flags;
    public final DrmInitData2 sink;
    public final int index;
    public final Object tag;
    public final long startOffset;
    public final long endOffset;
    public final long serialNumber;

    public BaseMediaRequest(DataSource dataSource, DataRequestSpec spec, int i, DrmInitData2 drmInitData2, int i4, Object obj, long j, long j4) {
        // The given source is wrapped rather than stored, so everything using this request goes
        // through the tracking wrapper.
        this.source = new TrackingDataSource(dataSource);
        this.type = spec;
        this.flags = i;
        this.sink = drmInitData2;
        this.index = i4;
        this.tag = obj;
        this.startOffset = j;
        this.endOffset = j4;
        // Each request takes the next value of a shared atomic counter, giving distinct serial
        // numbers that rise in construction order, even across threads.
        this.serialNumber = SerialCounter.nextId.getAndIncrement();
    }
}
