/*
 * Reads fixed-width unsigned big-endian integers from either a StreamInput or a PeekingInput. Both
 * readers go through one shared eight-byte scratch buffer, and the constructor picks which varint
 * decoder to keep in codec.
 */
package media.ebml;

import stream.StreamInput;

import java.util.ArrayDeque;

import extractor.PeekingInput;

public final class ElementReader {
	
	public final Object codec;
	
	public final ArrayDeque pending;
	public int pendingCount;
	public int readLength;
	public long position;
	public Object payload;
	public final byte[] scratch;

	/**
	 * Variant 1 selects ebml.VarintDecoder; any other value selects this package's VarintReader.
	 */
	public ElementReader(int variant) {
		switch (variant) {
			case 1:
				this.scratch = new byte[8];
				this.pending = new ArrayDeque();
				this.codec = new ebml.VarintDecoder();
				return;
			default:
				this.scratch = new byte[8];
				this.pending = new ArrayDeque();
				this.codec = new VarintReader();
				return;
		}
	}
	
	/**
	 * Each byte is shifted in from the right, so the bytes 0x01 0x02 give 0x0102 = 258. bytes must
	 * not exceed 8, the scratch size, and eight bytes with a high first bit give a negative long.
	 */
	public long readBigEndian(StreamInput fis, int bytes) {
		fis.readFully(scratch, 0, bytes);
		long value = 0;
		for (int i = 0; i < bytes; i++) {
			value = (value << 8) | (scratch[i] & 0xFF);
		}
		return value;
	}

	/**
	 * Uses the same folding as readBigEndian and the same scratch buffer, so calls on one instance
	 * must not overlap between threads.
	 */
	public long readBigEndianPeeked(PeekingInput pis, int bytes) {
		pis.readFully(scratch, 0, bytes);
		long value = 0;
		for (int i = 0; i < bytes; i++) {
			value = (value << 8) | (scratch[i] & 0xFF);
		}
		return value;
	}
}
