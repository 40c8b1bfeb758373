// Stand-in for media3's consumer of SEI messages (the reordering queue's callback, not in the served
// media3 modules): takes one SEI buffer with its presentation time.
package captions

import androidx.media3.common.util.ParsableByteArray

interface SeiConsumer {
    fun consume(presentationTimeUs: Long, buffer: ParsableByteArray)
}
