/*
 * Feeds a range decoder from a stream. The constructor checks for a zero lead byte, loads the next
 * four bytes into code and sets range to all ones. normalize shifts in one more byte whenever the
 * top byte of range is zero.
 */
package app.io;

import vy0.g_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Range decoder that reads its input from an {@link InputStream}.
 *
 * @see ByteArrayReader
 */
public final class StreamReader extends RangeDecoder {
	public final DataInputStream input;

	public StreamReader(InputStream buf) throws IOException {
		input = new DataInputStream(buf);

		// A non-zero first byte is rejected with g_2 before code or range is set.
		if (input.readUnsignedByte() != 0)
			throw new g_2();

		code = input.readInt();
		range = 0xFFFFFFFF;
	}

	@Override
	public final void normalize() throws IOException {
		// Example: a range of 0x00FFFFFF has a zero top byte, so one byte is read into code and
		// range becomes 0xFFFFFF00.
		if ((range & (0xFF << 24)) == 0) {
			code = (code << 8) | input.readUnsignedByte();
			range <<= 8;
		}
	}
}
