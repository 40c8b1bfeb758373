/*
 * Parses an HEVC decoder configuration record in two passes over the same reader. The first pass
 * walks every NAL unit array only to add up each unit's length plus four start-code bytes. The
 * reader is then rewound, and the second pass copies each unit behind a start code into one buffer
 * of exactly that size. While copying, the first unit of any array of type 33 is parsed for pixel
 * aspect ratio and a codecs string. Truncated input surfaces as an index error and is rethrown as
 * ServiceCallContinuation.
 */
package codec;

import java.util.Collections;
import java.util.List;

import media.BasketArgs;
import media.FilterUiBase;

import parser.ServiceCallContinuation;

import video.AmountInfoDtoSerializer;
import video.CardPointInfoSerializer;

/**
 * HEVC configuration data.
 */
public final class HevcConfig {

    public final List nalUnits;
    public final int nalUnitLengthSize;
    public final float pixelAspectRatio;
    public final String codecsString;

    public HevcConfig(List nalUnits, int nalUnitLengthSize, float pixelAspectRatio, String codecsString) {
        this.nalUnits = nalUnits;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecsString = codecsString;
    }

    /**
     * Parses the configuration at the current position of {@code data}.
     *
     * @return A parsed representation of the HEVC NAL unit array.
     * @throws ServiceCallContinuation If the data is truncated.
     */
    public static HevcConfig parse(FilterUiBase data) throws ServiceCallContinuation {
        try {
            // Skips the fixed fields before the byte whose low two bits hold the length-prefix
            // size minus one.
            data.skipBytes(21);
            int firstByte = data.readUnsignedByte();
            // For example a byte of 0x0F gives 3 + 1 = 4.
            int nalUnitLengthSize = (firstByte & 0x03) + 1;
            int numberOfArrays = data.readUnsignedByte();
            int csdLength = 0;
            // Saved so the copy pass can rewind to the first array.
            int csdStartPosition = data.position;
            for (int i = 0; i < numberOfArrays; i++) {
                data.skipBytes(1); // completeness (1), nal_unit_type (7)
                int numberOfNalUnits = data.readUnsignedShort();
                for (int nalUnit = 0; nalUnit < numberOfNalUnits; nalUnit++) {
                    int length = data.readUnsignedShort();
                    csdLength += 4; // Start code.
                    csdLength += length;
                    data.skipBytes(length);
                }
            }
            data.setPosition(csdStartPosition);
            // Sized from pass one: two units of 30 and 8 bytes need 4 + 30 + 4 + 8 = 46 bytes.
            byte[] buffer = new byte[csdLength];
            int bufferPosition = 0;
            float pixelWidthHeightRatio = 1;
            String codecs = null;
            for (int i = 0; i < numberOfArrays; i++) {
                // Masks off the top bit, keeping the seven type bits, while advancing past the
                // byte pass one skipped.
                int nalUnitType = data.readUnsignedByte() & 0x7F;
                int numberOfNalUnits = data.readUnsignedShort();
                for (int nalUnit = 0; nalUnit < numberOfNalUnits; nalUnit++) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(CardPointInfoSerializer.NAL_START_CODE, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    // Copies from the reader's array at its current position without advancing it;
                    // the skip below moves past the unit.
                    System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);
                    if (nalUnitType == 33 && nalUnit == 0) {
                        // Parses the unit in place inside buffer, from just after its start code
                        // to its end; if several arrays have type 33, the last one parsed sets the
                        // values.
                        AmountInfoDtoSerializer fpsData = CardPointInfoSerializer.parseH265SpsNalUnit(bufferPosition, bufferPosition + nalUnitLength, buffer);
                        pixelWidthHeightRatio = fpsData.pixelWidthHeightRatio;
                        int profileSpace = fpsData.profileSpace;
                        boolean tierFlag = fpsData.tierFlag;
                        codecs = BasketArgs.buildHevcCodecString(profileSpace, fpsData.profileIdc, fpsData.profileCompatibilityFlags, fpsData.constraintBytes, tierFlag, fpsData.levelIdc);
                    }
                    // Buffer and reader advance by the same length, keeping the copy aligned with
                    // pass one's total.
                    bufferPosition += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }
            // No units gives an empty list; otherwise the whole buffer is a single element. With
            // no type 33 unit, the ratio stays 1 and codecs stays null.
            List initializationData = csdLength == 0 ? Collections.EMPTY_LIST : Collections.singletonList(buffer);
            return new HevcConfig(initializationData, nalUnitLengthSize, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ServiceCallContinuation.create(e, "Error parsing HEVC config");
        }
    }
}
