/*
 * Decodes one binary splice information section into a Metadata entry holding at most one splice
 * command. A bit reader walks the fixed header for the PTS adjustment, the command length and the
 * command type. A byte reader, placed just past that header, then parses the command body for the
 * chosen type. Splice times in time-signal and insert commands are mapped to playback positions
 * through a TimestampAdjuster. That adjuster is kept across calls and rebuilt whenever the input
 * buffer's timestamp no longer matches its offset. An unrecognised command type yields an empty
 * Metadata.
 */
package app.scte35;

import app.bits.BitReader;
import app.bytes.ParsableBytes;
import app.bytes.TimestampAdjuster;
import app.model2.TimedEntry;
import app.util8.MetadataDecoder;

import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.PrivateCommand;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceCommand;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceInsertCommand;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceNullCommand;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceScheduleCommand;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Scte35Decoder extends MetadataDecoder {
    /**
     * Replaced by decodeBuffer when missing or stale, so every read after that check in the same
     * call sees a non-null adjuster.
     */
    public TimestampAdjuster timestampAdjuster;
    /**
     * Both readers are shared by every call and reset at its start, so calls on one decoder must
     * not overlap.
     */
    public final ParsableBytes parsableBytes = new ParsableBytes();
    public final BitReader bitReader = new BitReader(2);

    @Override // app.util8.MetadataDecoder
    public final Metadata decodeBuffer(TimedEntry inputBuffer, ByteBuffer buffer) {
        ParsableBytes scte35Data = this.parsableBytes;
        BitReader sectionData = this.bitReader;
        TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
        // The adjuster is kept only when it exists and its offset equals this buffer's timestamp;
        // a null adjuster leaves sameOffset false and forces a new one.
        boolean sameOffset = false;
        if (timestampAdjuster != null) {
            long timestamp = inputBuffer.timestamp;
            long timestampOffsetUs;
            synchronized (timestampAdjuster) {
                timestampOffsetUs = timestampAdjuster.timestampOffsetUs;
            }
            sameOffset = timestamp == timestampOffsetUs;
        }
        if (!sameOffset) {
            // A new adjuster starts from this buffer's timeUs and is seeded with timeUs minus
            // timestamp; for timeUs 5,000,000 and timestamp 1,000,000 the seed is 4,000,000.
            TimestampAdjuster timestampAdjuster2 = new TimestampAdjuster(inputBuffer.timeUs);
            this.timestampAdjuster = timestampAdjuster2;
            timestampAdjuster2.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.timestamp);
        }
        // Both readers view the buffer's backing array up to its limit: the bit reader handles the
        // unaligned header fields, and the byte reader the byte-aligned command body.
        byte[] data = buffer.array();
        int limit = buffer.limit();
        scte35Data.reset(limit, data);
        sectionData.reset(limit, data);
        sectionData.skipBits(39);
        // Joins the single bit read, shifted left by 32, with the next 32-bit read; the result
        // goes to every splice time parse and to private commands.
        long ptsAdjustment = (long) sectionData.readBits(1) << 32 | sectionData.readBits(32);
        sectionData.skipBits(20);
        // The command length is used only by private commands, to size their payload after the
        // 4-byte identifier.
        int spliceCommandLength = sectionData.readBits(12);
        int commandType = sectionData.readBits(8);
        // Header bits read above total 39 + 1 + 32 + 20 + 12 + 8 = 112, which is why the byte
        // reader skips exactly 14 bytes to reach the command body.
        scte35Data.skipBytes(14);
        SpliceCommand command;
        if (commandType != 0) {
            if (commandType != 255) {
                // Long.MIN_VALUE + 1 marks an absent time throughout; insert commands without a
                // duration keep it as their break duration.
                long breakDurationUs = -9223372036854775807L;
                if (commandType != 4) {
                    if (commandType != 5) {
                        if (commandType != 6) {
                            // Any other command type leaves command null, which returns an empty
                            // Metadata.
                            command = null;
                        } else {
                            // Non-null here because the check at the top replaced a missing
                            // adjuster.
                            TimestampAdjuster signalAdjuster = this.timestampAdjuster;
                            long ptsTime = TimeSignalCommand.parseSpliceTime(ptsAdjustment, scte35Data);
                            long playbackPositionUs = signalAdjuster.adjustTsTimestamp(ptsTime);
                            command = new TimeSignalCommand(ptsTime, playbackPositionUs);
                        }
                    } else {
                        TimestampAdjuster insertAdjuster = this.timestampAdjuster;
                        long spliceEventId = scte35Data.readUnsignedInt();
                        // The top bit of the byte after the event id is the cancel flag; a
                        // cancelled event reads nothing further and gets defaults with an empty
                        // component list.
                        boolean spliceEventCancelIndicator = (scte35Data.readUnsignedByte() & 128) != 0;
                        List components = Collections.EMPTY_LIST;
                        long programSplicePts;
                        boolean outOfNetworkIndicator;
                        boolean programSpliceFlag;
                        boolean spliceImmediateFlag;
                        boolean autoReturn;
                        int uniqueProgramId;
                        int availNum;
                        int availsExpected;
                        if (!spliceEventCancelIndicator) {
                            // Flag bits: 128 out of network, 64 program-level splice, 32 duration
                            // present, 16 splice immediate; the lower bits are ignored.
                            int flags = scte35Data.readUnsignedByte();
                            outOfNetworkIndicator = (flags & 128) != 0;
                            programSpliceFlag = (flags & 64) != 0;
                            boolean durationFlag = (flags & 32) != 0;
                            spliceImmediateFlag = (flags & 16) != 0;
                            // A program-level time is read only when the splice is program-level
                            // and not immediate; otherwise no bytes are consumed and the time
                            // stays absent.
                            programSplicePts = programSpliceFlag && !spliceImmediateFlag ? TimeSignalCommand.parseSpliceTime(ptsAdjustment, scte35Data) : -9223372036854775807L;
                            // Component-level splices list one entry per component, each with its
                            // own time unless the splice is immediate.
                            if (!programSpliceFlag) {
                                int componentCount = scte35Data.readUnsignedByte();
                                ArrayList componentList = new ArrayList(componentCount);
                                for (int i = 0; i < componentCount; i++) {
                                    int componentTag = scte35Data.readUnsignedByte();
                                    long componentSplicePts = !spliceImmediateFlag ? TimeSignalCommand.parseSpliceTime(ptsAdjustment, scte35Data) : -9223372036854775807L;
                                    // Each component stores both its parsed time and the
                                    // adjuster's mapping of it.
                                    componentList.add(new SpliceComponent(componentTag, componentSplicePts, insertAdjuster.adjustTsTimestamp(componentSplicePts)));
                                }
                                components = componentList;
                            }
                            if (durationFlag) {
                                // The duration byte holds auto-return in its top bit and the
                                // duration's highest bit in its lowest bit. With the next 32 bits
                                // it gives 90 kHz ticks converted to microseconds, so 90,000 ticks
                                // give 90,000 × 1000 / 90 = 1,000,000 µs.
                                long firstByte = scte35Data.readUnsignedByte();
                                autoReturn = (firstByte & 128L) != 0L;
                                breakDurationUs = ((firstByte & 1L) << 32 | scte35Data.readUnsignedInt()) * 1000L / 90L;
                            } else {
                                autoReturn = false;
                            }
                            uniqueProgramId = scte35Data.readUnsignedShort();
                            availNum = scte35Data.readUnsignedByte();
                            availsExpected = scte35Data.readUnsignedByte();
                        } else {
                            programSplicePts = -9223372036854775807L;
                            breakDurationUs = -9223372036854775807L;
                            outOfNetworkIndicator = false;
                            programSpliceFlag = false;
                            spliceImmediateFlag = false;
                            autoReturn = false;
                            uniqueProgramId = 0;
                            availNum = 0;
                            availsExpected = 0;
                        }
                        // As with each component, the program-level time is stored both raw and
                        // adjusted.
                        command = new SpliceInsertCommand(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag, spliceImmediateFlag, programSplicePts, insertAdjuster.adjustTsTimestamp(programSplicePts), components, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected);
                    }
                } else {
                    // Schedule commands hold a count-prefixed list of events, each laid out like
                    // an insert event but with 32-bit UTC times read directly and no adjuster
                    // mapping.
                    int eventCount = scte35Data.readUnsignedByte();
                    ArrayList events = new ArrayList(eventCount);
                    for (int i = 0; i < eventCount; i++) {
                        long spliceEventId = scte35Data.readUnsignedInt();
                        boolean spliceEventCancelIndicator = (scte35Data.readUnsignedByte() & 128) != 0;
                        ArrayList components = new ArrayList();
                        long utcSpliceTime;
                        long eventBreakDuration;
                        boolean outOfNetworkIndicator;
                        boolean programSpliceFlag;
                        boolean autoReturn;
                        int uniqueProgramId;
                        int availNum;
                        int availsExpected;
                        if (!spliceEventCancelIndicator) {
                            int flags = scte35Data.readUnsignedByte();
                            outOfNetworkIndicator = (flags & 128) != 0;
                            programSpliceFlag = (flags & 64) != 0;
                            boolean durationFlag = (flags & 32) != 0;
                            utcSpliceTime = programSpliceFlag ? scte35Data.readUnsignedInt() : -9223372036854775807L;
                            if (!programSpliceFlag) {
                                int componentCount = scte35Data.readUnsignedByte();
                                components = new ArrayList(componentCount);
                                for (int j = 0; j < componentCount; j++) {
                                    int componentTag = scte35Data.readUnsignedByte();
                                    long componentUtcSpliceTime = scte35Data.readUnsignedInt();
                                    components.add(new ComponentSplice(componentTag, componentUtcSpliceTime));
                                }
                            }
                            if (durationFlag) {
                                long firstByte = scte35Data.readUnsignedByte();
                                autoReturn = (firstByte & 128L) != 0L;
                                eventBreakDuration = ((firstByte & 1L) << 32 | scte35Data.readUnsignedInt()) * 1000L / 90L;
                            } else {
                                eventBreakDuration = -9223372036854775807L;
                                autoReturn = false;
                            }
                            uniqueProgramId = scte35Data.readUnsignedShort();
                            availNum = scte35Data.readUnsignedByte();
                            availsExpected = scte35Data.readUnsignedByte();
                        } else {
                            utcSpliceTime = -9223372036854775807L;
                            eventBreakDuration = -9223372036854775807L;
                            outOfNetworkIndicator = false;
                            programSpliceFlag = false;
                            autoReturn = false;
                            uniqueProgramId = 0;
                            availNum = 0;
                            availsExpected = 0;
                        }
                        events.add(new SpliceEvent(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag, components, utcSpliceTime, autoReturn, eventBreakDuration, uniqueProgramId, availNum, availsExpected));
                    }
                    command = new SpliceScheduleCommand(events);
                }
            } else {
                // Private commands take a 4-byte identifier and then the rest of the declared
                // command length as raw bytes; a length of 10 leaves 6 payload bytes.
                long identifier = scte35Data.readUnsignedInt();
                int privateLength = spliceCommandLength - 4;
                byte[] privateBytes = new byte[privateLength];
                scte35Data.readBytes(0, privateLength, privateBytes);
                command = new PrivateCommand(identifier, ptsAdjustment, privateBytes);
            }
        } else {
            // Type 0 carries no body, so nothing more is read.
            command = new SpliceNullCommand();
        }
        return command == null ? new Metadata() : new Metadata(command);
    }
}
