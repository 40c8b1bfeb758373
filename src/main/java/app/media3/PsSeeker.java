/*
 * Finds a byte position near a target time in an MPEG program stream by scanning at most 20000
 * bytes ahead of the input position. findPosition walks the pack start codes and converts each
 * pack's clock value through the timestamp adjuster. It then skips the pack's header, optional
 * system header and PES packets, and returns a result that tells the caller where to read or seek
 * next. reset empties the scan buffer.
 */
package app.media3;

import extractor.PeekingInput;
import extractor.TimestampSearchResult;
import extractor.TimestampSeeker;

import kotlin.coroutines.CoroutineContext;

import mediautil.ByteArrays;
import mediautil.ClickAction;
import mediautil.ParsableByteArray;

import parsing.ByteReader;

import ps.PackHeaderReader;

import base.ErrorMapper;

public final class PsSeeker implements TimestampSeeker {

  public final Object timestampAdjuster;
  public final Object buffer;

  /**
   * Stores both arguments unchanged in Object fields, so the later casts require them to be a
   * ClickAction and a ParsableByteArray.
   */
  public PsSeeker(ErrorMapper timestampAdjuster, CoroutineContext outputExecutor) {
    this.timestampAdjuster = timestampAdjuster;
    this.buffer = outputExecutor;
  }

  @Override
  public void reset() {
    ParsableByteArray scanBuffer = (ParsableByteArray) buffer;
    byte[] empty = ByteArrays.EMPTY;
    scanBuffer.replaceData(empty.length, empty);
  }

  @Override
  public TimestampSearchResult findPosition(PeekingInput input, long targetTimeUs) {
    long startPosition = input.getPosition();
    // The window is at most 20000 bytes, and fewer near the end of the input. For example, 5000
    // bytes left gives a 5000-byte window.
    int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
    ParsableByteArray scanBuffer = (ParsableByteArray) buffer;
    scanBuffer.reset(bytesToSearch);
    input.peekFully(0, bytesToSearch, scanBuffer.modelId);

    int lastPackEndOffset = -1;
    int lastPackStartOffset = -1;
    long lastTimestampUs = -9223372036854775807L;
    while (scanBuffer.bytesLeft() >= 4) {
      // Scan byte by byte for the next pack start code (0x000001BA).
      if (ByteReader.peekInt(scanBuffer.position, scanBuffer.modelId) != 442) {
        scanBuffer.skipBytes(1);
        continue;
      }
      scanBuffer.skipBytes(4);
      long scrValue = PackHeaderReader.readScrValue(scanBuffer);
      if (scrValue != -9223372036854775807L) {
        long lastSeenTimeUs = ((ClickAction) timestampAdjuster).adjustTimestamp(scrValue);
        if (lastSeenTimeUs > targetTimeUs) {
          if (lastTimestampUs == -9223372036854775807L) {
            // The very first timestamp found already passes the target, so the result carries that
            // time and the start position with type -1.
            return new TimestampSearchResult(-1, lastSeenTimeUs, startPosition);
          }
          // The target lies between the previous timestamped pack and this one, so the result
          // points at the offset recorded for the previous pack.
          return new TimestampSearchResult(0, -9223372036854775807L, startPosition + lastPackStartOffset);
        }
        // A pack within 100000 microseconds below the target counts as close enough. With target
        // 1000000, pack 950000 returns here and pack 850000 does not.
        if (lastSeenTimeUs + 100000L > targetTimeUs) {
          long packPosition = startPosition + scanBuffer.position;
          return new TimestampSearchResult(0, -9223372036854775807L, packPosition);
        }
        lastPackStartOffset = scanBuffer.position;
        lastTimestampUs = lastSeenTimeUs;
      }

      // Skip the rest of the pack header, an optional system header and the following PES packets.
      int limit = scanBuffer.limit;
      skipPack: {
        if (scanBuffer.bytesLeft() < 10) {
          scanBuffer.setPosition(limit);
        } else {
          scanBuffer.skipBytes(9);
          // The low three bits of this byte give the stuffing length; for example, 0xFF gives 7.
          int stuffingLength = scanBuffer.readUnsignedByte() & 7;
          if (scanBuffer.bytesLeft() < stuffingLength) {
            scanBuffer.setPosition(limit);
          } else {
            scanBuffer.skipBytes(stuffingLength);
            if (scanBuffer.bytesLeft() >= 4) {
              if (ByteReader.peekInt(scanBuffer.position, scanBuffer.modelId) == 443) {
                scanBuffer.skipBytes(4);
                int systemHeaderLength = scanBuffer.readUnsignedShort();
                if (scanBuffer.bytesLeft() < systemHeaderLength) {
                  scanBuffer.setPosition(limit);
                  break skipPack;
                }
                scanBuffer.skipBytes(systemHeaderLength);
              }
              while (scanBuffer.bytesLeft() >= 4) {
                int nextStartCode = ByteReader.peekInt(scanBuffer.position, scanBuffer.modelId);
                // Stops at the next pack start (442), at code 441, or at any word whose top three
                // bytes are not 00 00 01.
                if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode >>> 8 != 1) {
                  break;
                }
                scanBuffer.skipBytes(4);
                if (scanBuffer.bytesLeft() < 2) {
                  scanBuffer.setPosition(limit);
                  break;
                }
                int pesPacketLength = scanBuffer.readUnsignedShort();
                // Clamped to limit, so a PES length that runs past the buffer ends the scan at the
                // buffer end.
                scanBuffer.setPosition(Math.min(scanBuffer.limit, scanBuffer.position + pesPacketLength));
              }
            } else {
              scanBuffer.setPosition(limit);
            }
          }
        }
      }
      lastPackEndOffset = scanBuffer.position;
    }
    if (lastTimestampUs != -9223372036854775807L) {
      // Every timestamp seen was too early, so the result carries the last one and the position
      // just after the last scanned pack, with type -2.
      return new TimestampSearchResult(-2, lastTimestampUs, startPosition + lastPackEndOffset);
    }
    return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
  }

  public PsSeeker(ClickAction timestampAdjuster) {
    this.timestampAdjuster = timestampAdjuster;
    this.buffer = new ParsableByteArray();
  }
}
