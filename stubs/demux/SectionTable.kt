// Stand-in for ExoPlayer's TsExtractor state that its program-association reader (the shrunk PatReader,
// stream.section.SectionHandler) writes: the section readers by pid and the count of program maps
// still to read (TsExtractor keeps both private).
package demux

import android.util.SparseArray
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader

class SectionTable {
    val sectionReaders = SparseArray<TsPayloadReader>()
    var remainingSections = 0
}
