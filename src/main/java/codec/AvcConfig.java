/*
 * Parses an AVC decoder configuration record from a byte reader into start-code-prefixed parameter
 * sets plus values taken from the first SPS. parse reads the header, then copies each SPS and then
 * each PPS through buildNalUnitForChild, which advances the reader past each unit. When at least
 * one SPS exists, that first one is parsed for width, height, pixel aspect ratio and an avc1
 * codecs string. An index error from truncated input is rethrown as ServiceCallContinuation.
 */
package codec;

import java.util.ArrayList;

import media.BasketArgs;
import media.FilterUiBase;

import parser.ServiceCallContinuation;

import video.AmountInfoDto;
import video.CardPointInfoSerializer;

/**
 * AVC configuration data.
 */
public final class AvcConfig {

    public final ArrayList nalUnits;
    public final int nalUnitLengthSize;
    public final int width;
    public final int height;
    public final float pixelAspectRatio;
    public final String codecsString;

    public AvcConfig(ArrayList nalUnits, int nalUnitLengthSize, int width, int height, float pixelAspectRatio, String codecsString) {
        this.nalUnits = nalUnits;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.width = width;
        this.height = height;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecsString = codecsString;
    }

    public static AvcConfig parse(FilterUiBase data) throws ServiceCallContinuation {
        final byte[] NAL_START_CODE = BasketArgs.modelId;
        final int NAL_START_CODE_LENGTH = 4;

        try {
            // Skip 4 bytes; the low two bits of the next byte hold the NAL unit length size minus one.
            data.skipBytes(4);
            int firstByte = data.readUnsignedByte();
            // For example a byte of 0xFF gives 3 + 1 = 4 bytes per length prefix.
            int nalUnitLengthSize = (firstByte & 0x03) + 1;
            // A length size of 3 is rejected, so only 1, 2 or 4 get through.
            if (nalUnitLengthSize == 3) {
                throw new IllegalStateException();
            }

            ArrayList nalUnits = new ArrayList<>();
            // Only the low five bits count the SPS entries; a byte of 0xE1 gives 1.
            int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
            for (int j = 0; j < numSequenceParameterSets; j++) {
                nalUnits.add(buildNalUnitForChild(data, NAL_START_CODE, NAL_START_CODE_LENGTH));
            }
            // The PPS count uses the whole byte, and these units follow the SPS entries in
            // nalUnits.
            int numPictureParameterSets = data.readUnsignedByte();
            for (int j = 0; j < numPictureParameterSets; j++) {
                nalUnits.add(buildNalUnitForChild(data, NAL_START_CODE, NAL_START_CODE_LENGTH));
            }

            // With no SPS, width and height stay -1, the ratio stays 1 and codecsString stays
            // null.
            int width = -1;
            int height = -1;
            float pixelAspectRatio = 1;
            String codecsString = null;
            if (numSequenceParameterSets > 0) {
                byte[] sps = (byte[]) nalUnits.get(0);

                byte[] sps2 = (byte[]) nalUnits.get(0);
                AmountInfoDto spsData = CardPointInfoSerializer.parseSpsNalUnit(
                    nalUnitLengthSize, sps.length, sps2);
                width = spsData.width;
                height = spsData.height;
                pixelAspectRatio = spsData.pixelWidthHeightRatio;

                // Formats each value as two uppercase hex digits; profile 100, flags 0 and level
                // 31 give avc1.64001F.
                codecsString = String.format(
                    "avc1.%02X%02X%02X",
                    spsData.profileIdc,
                    spsData.constraintsFlags,
                    spsData.levelIdc);
            }

            return new AvcConfig(nalUnits, nalUnitLengthSize, width, height, pixelAspectRatio, codecsString);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ServiceCallContinuation.create(e, "Error parsing AVC config");
        }
    }

    private static byte[] buildNalUnitForChild(FilterUiBase data, byte[] nalStartCode, int nalStartCodeLength) {
        // Reads a 16-bit length, records where the unit starts, then skips past it so the next
        // read lands on the following entry.
        int length = data.readUnsignedShort();
        int offset = data.position;
        data.skipBytes(length);
        byte[] buffer = data.data;

        // The result is the start code followed by the unit; a 20-byte unit with a 4-byte code
        // makes 24 bytes.
        byte[] nalUnit = new byte[nalStartCodeLength + length];
        System.arraycopy(nalStartCode, 0, nalUnit, 0, nalStartCodeLength);
        // Copies from the reader's backing array at the saved offset, which the skip has already
        // moved past.
        System.arraycopy(buffer, offset, nalUnit, nalStartCodeLength, length);
        return nalUnit;
    }
}
