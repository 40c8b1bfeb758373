/*
 * Immutable description of a media playlist: items, per-track key lists, a DRM format,
 * attachments, metadata and extras, plus a derived list of each distinct URI. The constructor
 * gathers URIs from the items, then from the audio, text, image and extra keys, and stores every
 * list and the map as unmodifiable views. copy builds a reduced spec through filterByTrack. EMPTY
 * is a shared instance with empty collections.
 */
package app.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MediaPlaylistSpec extends BasePlaylist {
    /**
     * Shared spec with an empty id, empty lists and map, no DRM format and removeOnComplete false.
     */
    public static final MediaPlaylistSpec EMPTY;
    public final List attachments;
    public final List audioKeys;
    public final Format drmInitData;
    public final List extraKeys;
    public final List extras;
    public final List imageKeys;
    public final List items;
    public final Map metadata;
    public final List textKeys;
    public final List uris;

    static {
        List list = Collections.EMPTY_LIST;
        EMPTY = new MediaPlaylistSpec("", list, list, list, list, list, list, null, list, false, Collections.EMPTY_MAP, list);
    }

    public MediaPlaylistSpec(String playlistId, List streamKeys, List items, List audioKeys, List textKeys, List imageKeys, List extraKeys, Format drmInitData, List attachments, boolean removeOnComplete, Map metadata, List extras) {
        super(playlistId, streamKeys, removeOnComplete);
        // URIs keep first-appearance order: items first, then audio, text, image and extra keys.
        // For example, item URIs A, B and audio URIs A, C give [A, B, C]. contains uses equals, so
        // the cost grows with the square of the URI count.
        ArrayList uniqueUris = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            // Every items element must be an AddressRepository and every key-list element a
            // UriEntry, or the cast throws ClassCastException.
            Uri uri = ((AddressRepository) items.get(i)).uri;
            if (!uniqueUris.contains(uri)) {
                uniqueUris.add(uri);
            }
        }
        addUniqueUris(uniqueUris, audioKeys);
        addUniqueUris(uniqueUris, textKeys);
        addUniqueUris(uniqueUris, imageKeys);
        addUniqueUris(uniqueUris, extraKeys);
        this.uris = Collections.unmodifiableList(uniqueUris);
        this.items = Collections.unmodifiableList(items);
        this.audioKeys = Collections.unmodifiableList(audioKeys);
        this.textKeys = Collections.unmodifiableList(textKeys);
        this.imageKeys = Collections.unmodifiableList(imageKeys);
        this.extraKeys = Collections.unmodifiableList(extraKeys);
        this.drmInitData = drmInitData;
        // Only attachments may be null; the other lists and the map must be non-null, since the
        // unmodifiable wrappers throw NullPointerException on null.
        this.attachments = attachments != null ? Collections.unmodifiableList(attachments) : null;
        this.metadata = Collections.unmodifiableMap(metadata);
        this.extras = Collections.unmodifiableList(extras);
    }

    public static void addUniqueUris(ArrayList uniqueUris, List entries) {
        for (int i = 0; i < entries.size(); i++) {
            Uri uri = ((UriEntry) entries.get(i)).uri;
            if (!uniqueUris.contains(uri)) {
                uniqueUris.add(uri);
            }
        }
    }

    /**
     * Keeps, in their original order, the elements of list whose index equals the streamIndex of a
     * StreamKey with groupIndex equal to trackType.
     */
    public static ArrayList filterByTrack(int trackType, List list) {
        List streamKeys = Collections.EMPTY_LIST;
        ArrayList filtered = new ArrayList(streamKeys.size());
        for (int i2 = 0; i2 < list.size(); i2++) {
            Object obj = list.get(i2);
            for (int i3 = 0; i3 < streamKeys.size(); i3++) {
                StreamKey streamKey = (StreamKey) streamKeys.get(i3);
                if (streamKey.groupIndex == trackType && streamKey.streamIndex == i2) {
                    filtered.add(obj);
                    // Stopping at the first matching key means an element is added at most once.
                    break;
                }
            }
        }
        return filtered;
    }

    @Override // app.playlist.BasePlaylist
    public final Object copy() {
        List list = Collections.EMPTY_LIST;
        // Audio and extra keys become empty lists, and items, text and image keys are filtered
        // with track types 0, 1 and 2. Every other field is passed through unchanged.
        return new MediaPlaylistSpec(this.playlistId, this.streamKeys, filterByTrack(0, this.items), list, filterByTrack(1, this.textKeys), filterByTrack(2, this.imageKeys), list, this.drmInitData, this.attachments, this.removeOnComplete, this.metadata, this.extras);
    }
}
