package app.io;

import vy0.b_2;
import vy0.g_2;

/**
 * Range decoder that reads its input from an in-memory buffer.
 *
 * @see StreamReader
 */
public final class ByteArrayReader extends RangeDecoder {
	public final byte[] data;
	public int position;

	public ByteArrayReader(b_2 buf) {
		data = buf.a(65531);
		position = data.length;
	}

	@Override
	public final void normalize() throws g_2 {
		// Pulls in one byte only while the top byte of range is zero; reading past data raises
		// g_2.
		if ((range & (0xFF << 24)) == 0) {
			try {
				code = (code << 8) | (data[position++] & 0xFF);
			} catch (ArrayIndexOutOfBoundsException e) {
				throw new g_2();
			}

			range <<= 8;
		}
	}
}
