// Stand-in for media3's SEI reader as the merged callback reads it: the track outputs that the
// caption samples it finds are written to (private in the library's SeiReader).
package extractor

import androidx.media3.extractor.TrackOutput

class SeiReader(@JvmField val outputs: Array<TrackOutput>)
