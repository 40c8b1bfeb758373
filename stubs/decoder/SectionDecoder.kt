// Stand-in for ExoPlayer's TsExtractor.PmtReader (private): the reader of one program map section
// under [pid]; once its section is read the table drops it and counts one program map less, as the
// library's reader does.
package decoder

import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.TimestampAdjuster
import demux.SectionTable

class SectionDecoder(private val table: SectionTable, private val pid: Int) : SectionPayloadReader {
    override fun init(
        timestampAdjuster: TimestampAdjuster,
        extractorOutput: ExtractorOutput,
        idGenerator: TsPayloadReader.TrackIdGenerator
    ) {}

    override fun consume(sectionData: ParsableByteArray) {
        table.sectionReaders.remove(pid)
        table.remainingSections--
    }
}
