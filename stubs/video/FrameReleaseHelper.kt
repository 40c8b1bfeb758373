// Stand-in for media3's video frame release helper (its fields are private in the library): the
// display's vsync duration and offset, which the merged callback sets from the display's refresh rate.
package video

class FrameReleaseHelper {
    @JvmField var vsyncDurationNs: Long = -9223372036854775807L
    @JvmField var vsyncOffsetNs: Long = -9223372036854775807L
}
