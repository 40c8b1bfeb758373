package media.source;

import holder.ExtractorHolder;

/**
 * A period of a progressive source as its loader's release (app.selectproduct.MainThreadTask kind 3)
 * reads it: one sample queue per track and the holder of the extractor that fills them.
 */
public class ProgressiveMediaPeriod {
    public ProgressiveSampleQueue[] sampleQueues = new ProgressiveSampleQueue[0];
    public final ExtractorHolder extractorHolder = new ExtractorHolder();
}
