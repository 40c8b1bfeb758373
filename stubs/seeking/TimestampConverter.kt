// Stand-in for media3's seek timestamp converter (a protected interface of its binary search seeker):
// turns a time in microseconds into the target value the seeker searches for.
package seeking

interface TimestampConverter {
    fun toTargetTime(timeUs: Long): Long
}
