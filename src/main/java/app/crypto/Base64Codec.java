/*
 * Converts between bytes and base-64 text using the shared tables in Base64Tables. decode reads
 * the string's UTF-8 bytes and takes a fast path over whole groups of four valid characters. It
 * falls back to a per-character state machine that passes over skipped characters, accepts padding
 * and throws IllegalArgumentException on anything else. It trims its output when fewer bytes were
 * written than the length*3/4 estimate. encode writes four characters per three input bytes and
 * ends a partial group with bytes of value 61.
 */
package app.crypto;

import java.nio.charset.Charset;

public abstract class Base64Codec {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static byte[] decode(String str) {
        byte[] bytes = str.getBytes(UTF8);
        int length = bytes.length;
        // Upper bound on the output: every four characters give at most three bytes, and skipped
        // or padding characters only lower the count. For 6 characters this is 4.
        int capacity = length * 3 / 4;
        byte[] out = new byte[capacity];
        // table values: -1 marks a skipped character, -2 the padding character
        int[] table = Base64Tables.DECODE;
        int pos = 0;
        // characters of the current group read so far; 4 waits for a second
        // padding character, 5 accepts only skipped characters
        int state = 0;
        int value = 0;
        int outPos = 0;
        while (true) {
            inputDone:
            {
                if (pos < length) {
                    if (state == 0) {
                        // fast path: whole groups of four valid characters
                        while (true) {
                            int next = pos + 4;
                            if (next <= length) {
                                // A negative table entry, skipped or padding, stays negative after
                                // the shift, so value is negative unless all four entries are
                                // digits. Such a group leaves the fast path for the per-character
                                // loop below.
                                value = table[bytes[pos] & 255] << 18 | table[bytes[pos + 1] & 255] << 12
                                        | table[bytes[pos + 2] & 255] << 6 | table[bytes[pos + 3] & 255];
                                if (value >= 0) {
                                    out[outPos + 2] = (byte) value;
                                    out[outPos + 1] = (byte) (value >> 8);
                                    out[outPos] = (byte) (value >> 16);
                                    outPos += 3;
                                    pos = next;
                                    continue;
                                }
                            }
                            // Fewer than four bytes remain, or the group held a non-digit. At the
                            // end of input this goes straight to the tail handling; otherwise
                            // decoding continues character by character from pos.
                            if (pos >= length) {
                                break inputDone;
                            }
                            break;
                        }
                    }
                    int next = pos + 1;
                    int digit = table[bytes[pos] & 255];
                    // Per-character step: state counts the digits of the current group, and each
                    // digit shifts value left six bits. A skipped character (-1) is passed over in
                    // every state. Any other non-digit breaks out to the exception, except padding
                    // after two or three digits, or a second padding after two.
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    if (state != 4) {
                                        if (state == 5 && digit != -1) {
                                            break;
                                        }
                                    } else if (digit == -2) {
                                        state++;
                                    } else if (digit != -1) {
                                        break;
                                    }
                                } else if (digit >= 0) {
                                    // The fourth digit completes 24 bits, written as three
                                    // big-endian bytes; state returns to 0, so the next group may
                                    // take the fast path again.
                                    digit |= value << 6;
                                    out[outPos + 2] = (byte) digit;
                                    out[outPos + 1] = (byte) (digit >> 8);
                                    out[outPos] = (byte) (digit >> 16);
                                    outPos += 3;
                                    state = 0;
                                    value = digit;
                                } else if (digit == -2) {
                                    // Padding after three digits: the 18 bits hold two bytes and
                                    // the low two bits are dropped. State 5 then accepts only
                                    // skipped characters.
                                    out[outPos + 1] = (byte) (value >> 2);
                                    out[outPos] = (byte) (value >> 10);
                                    outPos += 2;
                                    state = 5;
                                } else if (digit != -1) {
                                    break;
                                }
                            } else if (digit < 0) {
                                if (digit == -2) {
                                    // Padding after two digits: the 12 bits give one byte and the
                                    // low four bits are dropped. State 4 then requires a second
                                    // padding.
                                    out[outPos] = (byte) (value >> 4);
                                    state = 4;
                                    outPos++;
                                } else if (digit != -1) {
                                    break;
                                }
                            } else {
                                digit |= value << 6;
                                state++;
                                value = digit;
                            }
                        } else if (digit < 0) {
                            if (digit != -1) {
                                break;
                            }
                        } else {
                            digit |= value << 6;
                            state++;
                            value = digit;
                        }
                    } else if (digit < 0) {
                        if (digit != -1) {
                            break;
                        }
                    } else {
                        state++;
                        value = digit;
                    }
                    pos = next;
                    continue;
                }
            }
            // Input ended. One lone digit (state 1) or a single padding after two digits (state 4)
            // is rejected. Two or three trailing digits without padding still yield one or two
            // bytes, as if padded, and states 0 and 5 add nothing.
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state == 4) {
                            break;
                        }
                    } else {
                        int next = outPos + 1;
                        out[outPos] = (byte) (value >> 10);
                        outPos += 2;
                        out[next] = (byte) (value >> 2);
                    }
                } else {
                    out[outPos] = (byte) (value >> 4);
                    outPos++;
                }
                // Example: six digits give one fast group of three bytes plus one byte from the
                // two left over. That is 4 bytes, equal to the capacity 6*3/4, so out is returned
                // without a copy. A padded group of eight characters yields 4 bytes against a
                // capacity of 6 and is trimmed.
                if (outPos == capacity) {
                    return out;
                }
                byte[] trimmed = new byte[outPos];
                System.arraycopy(out, 0, trimmed, 0, outPos);
                return trimmed;
            }
            break;
        }
        throw new IllegalArgumentException("bad base-64");
    }

    public static byte[] encode(byte[] input) {
        int length = input.length;
        byte[] table = Base64Tables.ENCODE;
        // Output size is four characters per complete group of three bytes, plus four for a
        // partial group. For 5 input bytes that is 4 + 4 = 8.
        int fullGroups = length / 3 * 4;
        byte[] out = new byte[(length % 3 > 0 ? fullGroups + 4 : fullGroups)];
        int inPos = 0;
        int outPos = 0;
        // starts below zero, so no line breaks are written
        int lineCountdown = -1;
        while (true) {
            int next = inPos + 3;
            if (next > length) {
                break;
            }
            // The three bytes are packed big-endian into 24 bits and split into four 6-bit table
            // indices, highest first. inPos moves by two first, so input[inPos] reads the third
            // byte.
            int high = (input[inPos] & 255) << 16 | (input[inPos + 1] & 255) << 8;
            inPos += 2;
            int group = input[inPos] & 255 | high;
            out[outPos] = table[group >> 18 & 63];
            out[outPos + 1] = table[group >> 12 & 63];
            out[outPos + 2] = table[group >> 6 & 63];
            out[outPos + 3] = table[group & 63];
            int afterGroup = outPos + 4;
            if (--lineCountdown == 0) {
                outPos += 5;
                out[afterGroup] = 10;
                lineCountdown = 19;
            } else {
                outPos = afterGroup;
            }
            inPos = next;
        }
        // One byte left: shifted left by 4 it becomes 12 bits, which give two characters, followed
        // by two bytes of 61.
        if (inPos == length - 1) {
            int bits = (input[inPos] & 255) << 4;
            out[outPos] = table[bits >> 6 & 63];
            int padPos = outPos + 2;
            out[outPos + 1] = table[bits & 63];
            outPos += 3;
            out[padPos] = 61;
            out[outPos] = 61;
            return out;
        }
        // Two bytes left: 16 bits shifted left by 2 give 18 bits, which make three characters and
        // then one byte of 61. With 5 input bytes the loop stops at inPos 3, which equals 5 - 2.
        // An empty input matches neither tail and returns an empty array.
        length -= 2;
        if (inPos == length) {
            int high = (input[inPos] & 255) << 10;
            int bits = (input[inPos + 1] & 255) << 2 | high;
            out[outPos] = table[bits >> 12 & 63];
            int lastPos = outPos + 2;
            out[outPos + 1] = table[bits >> 6 & 63];
            outPos += 3;
            out[lastPos] = table[bits & 63];
            out[outPos] = 61;
        }
        return out;
    }
}
