/*
 * Decodes an LZMA stream into outWindow until pos reaches limit. Each loop pass reads range-coded
 * decisions that produce one of four things: a literal byte, a match with a newly decoded
 * distance, a repeat of one of the four most recent distances, or a one-byte short repeat. The
 * state in stateHolder.duration (0 to 11) and the low position bits choose which probability rows
 * are used. reset returns every table to its start values. Because all state lives in fields,
 * decode may be called again after limit is raised, and it first finishes the copy left pending in
 * outWindow.
 */
package app.compress.lzma;

import androidx.lifecycle.c1_2;

import app.gradient.GradientTransition;

import app.io.RangeDecoder;

import app.lz.OutWindow;

import app.pair.DecoderPair;

import app.text.EditorTextSource;

import java.io.IOException;

public final class LzmaDecoder {

    public final OutWindow          outWindow;
    public final RangeDecoder       rangeDecoder;
    /**
     * duration is the LZMA state. The transitions in decode keep it in 0 to 11, which every 12-row
     * table here relies on.
     */
    public final GradientTransition stateHolder = new GradientTransition(18);
    /**
     * Recent distances, newest first. A value d refers to buf[pos - d - 1], so 0 means the byte
     * just before pos.
     */
    public final int[]              distances   = new int[4];
    /**
     * Indexed [state][pos & dictMask]; the bit decoded here is 0 for a literal and 1 for a match
     * or repeat.
     */
    public final short[][]          posDecoders = new short[12][16];
    /**
     * Indexed by state: 0 starts a match with a new distance, 1 reuses a recent one.
     */
    public final short[]            isMatch     = new short[12];
    /**
     * 0 reuses distances[0]; 1 moves on to isRepG0.
     */
    public final short[]            isRep       = new short[12];
    /**
     * 0 picks distances[1]; 1 moves on to isRepG1.
     */
    public final short[]            isRepG0     = new short[12];
    /**
     * 0 picks distances[2]; 1 picks distances[3].
     */
    public final short[]            isRepG1     = new short[12];
    /**
     * After a distances[0] repeat, 0 means a one-byte short repeat and 1 means a repeat whose
     * length comes from repLenDecoder.
     */
    public final short[][]          isRep0Long  = new short[12][16];
    /**
     * Row min(length, 5) - 2: length 2 uses row 0, and lengths 5 and above share row 3.
     */
    public final short[][]          posSlot     = new short[4][64];
    /**
     * Rows for slots 4 to 13, each 1 << ((slot >> 1) - 1) long: slots 4 and 5 read 1 bit, and
     * slots 12 and 13 read 5 bits.
     */
    public final short[][]          posAlign    = {new short[2], new short[2], new short[4], new short[4], new short[8], new short[8], new short[16], new short[16], new short[32], new short[32]};
    /**
     * Supplies the low 4 bits of distances from slot 14 upward.
     */
    public final short[]            alignDecoder;
    /**
     * (1 << pb) - 1; for example, pb 2 gives 3. The masked position indexes 16 columns, so pb must
     * be at most 4.
     */
    public final int                dictMask;
    public final c1_2               lenDecoder;
    public final c1_2               repLenDecoder;
    public final EditorTextSource   literalDecoder;

    /**
     * reset is called last because it walks literalDecoder.coders, which exist only once the
     * EditorTextSource has been built with lc and lp.
     */
    public LzmaDecoder(final OutWindow outWindow, final RangeDecoder rangeDecoder, final int lc, final int lp, final int pb) {
        alignDecoder  = new short[16];
        dictMask      = (1 << pb) - 1;
        lenDecoder    = new c1_2(this);
        repLenDecoder = new c1_2(this);
        this.outWindow     = outWindow;
        this.rangeDecoder  = rangeDecoder;
        literalDecoder = new EditorTextSource(this, lc, lp);
        reset();
    }

    public final void decode() throws IOException {
        OutWindow outWindow = this.outWindow;
        // The length and distance left pending in outWindow are replayed before any new symbol is
        // decoded.
        int pendingLength = outWindow.pendingLen;
        if (pendingLength > 0) {
            outWindow.repeat(outWindow.pendingDist, pendingLength);
        }

        RangeDecoder rangeDecoder = this.rangeDecoder;

        while (outWindow.pos < outWindow.limit) {

            int posDecoderIndex = outWindow.pos & dictMask;

            int isMatchBit = rangeDecoder.decodeBit(posDecoders[stateHolder.duration], posDecoderIndex);

            int lenSymbolsCount;

            if (isMatchBit == 0) {

                // Literal: the probabilities are picked by the previous byte and the position.
                EditorTextSource editorTextSource = literalDecoder;

                // The literal context is the byte before pos. At pos 0 the index -1 wraps to size
                // - 1, the last byte of the circular buffer.
                OutWindow ownerOutWindow = ((LzmaDecoder) editorTextSource.owner).outWindow;

                int rawReadPos = ownerOutWindow.pos;

                int decodedPosition = rawReadPos - 1;

                if (rawReadPos <= 0) {

                    decodedPosition += ownerOutWindow.size;
                }

                byte decodedByte = ownerOutWindow.buf[decodedPosition];

                // The top lc bits of that byte; for example, lc 3 with byte 0xE5 gives 0xE5 >> 5 =
                // 7.
                int literalTagIndex = (decodedByte & 0xFF) >> 8 - editorTextSource.lc;

                // Row = (masked position << lc) + context bits; for example, masked position 1, lc
                // 3 and context 7 give 8 + 7 = 15.
                int arrayIndex = ((rawReadPos & editorTextSource.posMask) << editorTextSource.lc) + literalTagIndex;

                DecoderPair decoderPair = ((DecoderPair[]) editorTextSource.coders)[arrayIndex];

                short[] literalProbArray = (short[]) decoderPair.first;

                LzmaDecoder lzmaDecoder = ((LzmaDecoder) ((EditorTextSource) decoderPair.second).owner);

                OutWindow readPosOutWindow = lzmaDecoder.outWindow;

                RangeDecoder internalRangeDecoder = lzmaDecoder.rangeDecoder;

                GradientTransition stateHolder = lzmaDecoder.stateHolder;

                // Tree index starting at 1. Eight bits push it to 256 + byte: bits 0,1,0,0,0,0,0,1
                // end at 0x141, and the cast keeps 0x41.
                int lastRangeDecodeBits = 1;

                // Literal transitions only reach states 0 to 6, and match transitions only reach 7
                // to 11. So the plain tree follows a literal, and the guided tree follows a match
                // or repeat.
                if (stateHolder.duration < 7) {

                    do {
                        int probDecodedBit = internalRangeDecoder.decodeBit(literalProbArray, lastRangeDecodeBits);

                        lastRangeDecodeBits = (lastRangeDecodeBits << 1) | probDecodedBit;

                    } while (lastRangeDecodeBits < 256);

                } else {

                    // Matched literal: the byte at the last distance guides the decoding.
                    int leadingPosition = lzmaDecoder.distances[0];

                    // Wraps like the literal context; for example, pos 3 with distance 5 gives -3
                    // + size.
                    int nextDecodedPosition = readPosOutWindow.pos - leadingPosition - 1;

                    if (leadingPosition >= readPosOutWindow.pos) {

                        nextDecodedPosition += readPosOutWindow.size;
                    }

                    int sequencePosition = readPosOutWindow.buf[nextDecodedPosition] & 0xFF;

                    // While the decoded bits agree with the match byte, the offset 256 selects the
                    // upper half of the probabilities; the first disagreement clears it, and the
                    // remaining bits use the lower half.
                    int literalProbDispatchIndex = 256;

                    do {
                        sequencePosition <<= 1;

                        int symbolMatchTagBit = sequencePosition & literalProbDispatchIndex;

                        int probabilityState = internalRangeDecoder.decodeBit(literalProbArray, literalProbDispatchIndex + symbolMatchTagBit + lastRangeDecodeBits);

                        lastRangeDecodeBits = (lastRangeDecodeBits << 1) | probabilityState;

                        // With match bit m (0 or the offset) and decoded bit b, ~m ^ -b is all
                        // ones when they agree and 0 when they differ. Once the offset is 0 it
                        // stays 0.
                        literalProbDispatchIndex &= ~symbolMatchTagBit ^ 0 - probabilityState;

                    } while (lastRangeDecodeBits < 256);
                }

                byte decodedLiteralByte = (byte) lastRangeDecodeBits;

                readPosOutWindow.buf[readPosOutWindow.pos++] = decodedLiteralByte;

                if (readPosOutWindow.full < readPosOutWindow.pos) {

                    readPosOutWindow.full = readPosOutWindow.pos;
                }

                // After a literal, states 0 to 3 go to 0, 4 to 9 drop by 3, and 10 to 11 drop by
                // 6; for example, 7 becomes 4 and 11 becomes 5.
                int dur = stateHolder.duration;

                if (dur <= 3) {
                    stateHolder.duration = 0;
                } else if (dur <= 9) {
                    stateHolder.duration = dur - 3;
                } else {
                    stateHolder.duration = dur - 6;
                }

                continue;

            } else {

                // isRepeatedMatch is true on a 0 from isMatch, which leads into decoding a new
                // distance.
                boolean isRepeatedMatch = rangeDecoder.decodeBit(isMatch, stateHolder.duration) == 0;

                if (isRepeatedMatch) {

                    // 7 after a literal state, 10 after a match state.
                    stateHolder.duration = stateHolder.duration < 7 ? 7 : 10;

                    // The history shifts before distances[0] is overwritten, so distances[3] is
                    // dropped.
                    distances[3] = distances[2];

                    distances[2] = distances[1];

                    distances[1] = distances[0];

                    // This value is the copy length used at the bottom of the loop; min(len, 5) -
                    // 2 needs it to be at least 2.
                    int decodedLenPrefix = lenDecoder.q(posDecoderIndex);
                    lenSymbolsCount = decodedLenPrefix;
                    int lenPrefixSlot = Math.min(decodedLenPrefix, 5);
                    int lenBitTree = rangeDecoder.decodeBitTree(posSlot[lenPrefixSlot - 2]);

                    // Slots 0 to 3 are the distance itself. Higher slots give the top two bits
                    // plus an extra-bit count; for example, slot 6 has (6 >> 1) - 1 = 2 extra bits
                    // on base 8, covering 8 to 11.
                    if (lenBitTree >= 4) {

                        int lenExtraBitsCount = (lenBitTree >> 1) - 1;
                        int lenTopBit = (lenBitTree & 1 | 0b10) << lenExtraBitsCount;
                        distances[0] = lenTopBit;

                        if (lenBitTree < 14) {

                            short[] alignProbs = posAlign[lenBitTree - 4];
                            int alignTreeIndex = 1;
                            int alignCounter = 0;
                            int alignOutVal = 0;

                            // Reverse tree: the first decoded bit lands in bit 0, and the loop
                            // stops when the index reaches the row length, after log2(length)
                            // bits.
                            while (true) {

                                int alignBit = rangeDecoder.decodeBit(alignProbs, alignTreeIndex);
                                alignTreeIndex = (alignTreeIndex << 1) | alignBit;
                                alignOutVal |= alignBit << alignCounter;
                                alignCounter++;

                                if (alignTreeIndex >= alignProbs.length) {

                                    distances[0] = lenTopBit | alignOutVal;
                                    break;
                                }
                            }

                        } else {

                            // Slots 14 and up read all but the low 4 extra bits with no
                            // probabilities. For example, slot 14 has 6 extra bits, so 2 direct
                            // bits on base 128, then 4 align bits, giving 128 to 191.
                            int directLenBits = lenExtraBitsCount - 4;

                            int secondDirectLenBitsVal = 0;

                            // Each direct bit halves range. fillMask is 1 when code is below the
                            // half, giving bit 0 with code unchanged; otherwise the half is
                            // subtracted from code and the bit is 1.
                            do {
                                rangeDecoder.normalize();

                                int halfRange = rangeDecoder.range >>> 1;

                                rangeDecoder.range = halfRange;

                                int rawCode = rangeDecoder.code;

                                int fillMask = rawCode - halfRange >>> 31;

                                rangeDecoder.code = rawCode - (halfRange & (fillMask - 1));

                                secondDirectLenBitsVal = (secondDirectLenBitsVal << 1) + (1 - fillMask);

                            } while (--directLenBits != 0);

                            // Direct bits sit above the 4 align bits, hence the shift by 4.
                            distances[0] = lenTopBit | (secondDirectLenBitsVal << 4);
                            short[] alignProbs = alignDecoder;
                            int alignTreeIndex = 1;
                            int alignCounter = 0;
                            int alignOutVal = 0;

                            while (true) {
                                int alignBit = rangeDecoder.decodeBit(alignProbs, alignTreeIndex);

                                alignTreeIndex = (alignTreeIndex << 1) | alignBit;

                                alignOutVal |= alignBit << alignCounter;

                                alignCounter++;

                                if (alignTreeIndex >= alignProbs.length) {
                                    int currentBaseDist = distances[0];
                                    distances[0] = currentBaseDist | alignOutVal;
                                    break;
                                }
                            }
                        }

                    } else {

                        distances[0] = lenBitTree;
                    }

                } else {

                    // Repeat path: a 0 here keeps distances[0] as the distance.
                    int dispatchBitFlag = rangeDecoder.decodeBit(isRep, stateHolder.duration);
                    boolean isFirstRepBranch = dispatchBitFlag == 0;

                    if (isFirstRepBranch) {

                        // A 1 here skips the short repeat and falls through to the long-repeat
                        // length with distances unchanged.
                        int flagLong = rangeDecoder.decodeBit(isRep0Long[stateHolder.duration], posDecoderIndex);
                        boolean isShortRepMatch = flagLong == 0;

                        if (isShortRepMatch) {

                            // 9 after a literal state, otherwise 11.
                            stateHolder.duration = stateHolder.duration < 7 ? 9 : 11;

                            // Short repeat: a single byte at the last distance.
                            int decodedRep = distances[0];
                            int singleLenMatch = 1;

                            outWindow.repeat(decodedRep, singleLenMatch);

                            continue;
                        }

                    } else {

                        int isRep2OrHigherFlag = rangeDecoder.decodeBit(isRepG0, stateHolder.duration);
                        boolean isRepDistance1 = isRep2OrHigherFlag == 0;

                        int decodedRepDist;

                        if (isRepDistance1) {

                            decodedRepDist = distances[1];

                        } else {

                            isRep2OrHigherFlag = rangeDecoder.decodeBit(isRepG1, stateHolder.duration);

                            isRepDistance1 = isRep2OrHigherFlag == 0;

                            if (isRepDistance1) {

                                decodedRepDist = distances[2];

                            } else {

                                decodedRepDist = distances[3];

                                distances[3] = distances[2];
                            }

                            distances[2] = distances[1];
                        }

                        // The chosen distance moves to the front and the ones before it move down
                        // one place; for example, picking distances[2] turns [d0, d1, d2, d3] into
                        // [d2, d0, d1, d3].
                        distances[1] = distances[0];

                        distances[0] = decodedRepDist;
                    }

                    // 8 after a literal state, otherwise 11; this covers every repeat except the
                    // short one.
                    stateHolder.duration = stateHolder.duration < 7 ? 8 : 11;

                    lenSymbolsCount = repLenDecoder.q(posDecoderIndex);
                }
            }

            // New matches and long repeats both end here, passing the front distance and the
            // decoded length to outWindow.repeat.
            outWindow.repeat(distances[0], lenSymbolsCount);
        }

        rangeDecoder.normalize();
    }

    /**
     * Sets all distances and the state to 0, runs RangeDecoder.initProbs on every probability
     * table including each literal coder's row, then calls y() on both length decoders.
     */
    public final void reset() {

        distances[0] = 0;

        distances[1] = 0;

        distances[2] = 0;

        distances[3] = 0;

        stateHolder.duration = 0;

        for (int i = 0; i < posDecoders.length; ++i) {

            RangeDecoder.initProbs(posDecoders[i]);
        }

        RangeDecoder.initProbs(isMatch);

        RangeDecoder.initProbs(isRep);

        RangeDecoder.initProbs(isRepG0);

        RangeDecoder.initProbs(isRepG1);

        for (int i = 0; i < isRep0Long.length; ++i) {

            RangeDecoder.initProbs(isRep0Long[i]);
        }

        for (int i = 0; i < posSlot.length; ++i) {

            RangeDecoder.initProbs(posSlot[i]);
        }

        for (int i = 0; i < posAlign.length; ++i) {

            RangeDecoder.initProbs(posAlign[i]);
        }

        RangeDecoder.initProbs(alignDecoder);

        for (int i = 0; i < ((DecoderPair[]) literalDecoder.coders).length; ++i) {

            DecoderPair decoderPair = ((DecoderPair[]) literalDecoder.coders)[i];

            short[] probs = (short[]) decoderPair.first;

            RangeDecoder.initProbs(probs);
        }

        lenDecoder.y();

        repLenDecoder.y();
    }
}
