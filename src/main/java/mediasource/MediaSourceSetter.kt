package mediasource

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import media.MediaInfo

/** Points an extractor or a metadata retriever at a media source and reports a media item's duration. */
interface MediaSourceSetter {
    fun setExtractorSource(extractor: MediaExtractor, source: Any)

    fun setRetrieverSource(retriever: MediaMetadataRetriever, info: Any)

    fun durationOf(info: MediaInfo): Long
}
