package metadata

import media.Bundleable

/** Stand-in for a media player's saved packet header under the shrinker's name: its bits, version, data and type. */
class PacketHeader(val headerBits: Int, val version: Int, val packetData: ByteArray?, val headerType: Int) : Bundleable
