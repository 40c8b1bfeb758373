/*
 * Reads camera-motion samples from its stream, keeping at most about 100000 time units ahead of
 * the playback position. Each sample's time is recorded, and a 16-byte payload is parsed into
 * three floats before the listener is notified. The listener is set through handleMessage with
 * code 8 and is reset whenever the renderer is enabled or disabled. The renderer always reports
 * ready and reports ended once its stream has been read to the end.
 */
package camera;

import app.app.media.DrmInitData2;
import app.core.EventListener2;
import app.io2.InputBuffer;
import app.util4.BaseRenderer;
import app.util4.CameraMotionListener;
import app.util5.ParsableByteArray;

import java.nio.ByteBuffer;

/**
 * A {@link BaseRenderer} that parses camera motion metadata and forwards it to a {@link
 * CameraMotionListener}.
 */
public final class CameraMotionRenderer extends BaseRenderer {

  /**
   * Reused for every sample: it is cleared at the top of each loop pass before the next read fills
   * it.
   */
  public final InputBuffer buffer;
  /**
   * Wraps the sample's backing array so the floats can be read little-endian without copying.
   */
  public final ParsableByteArray scratchData;

  /**
   * Time of the last sample read. MIN_VALUE after enabling guarantees the first render pass reads
   * at least one sample.
   */
  public long lastTimeUs;
  public CameraMotionListener listener;

  public CameraMotionRenderer() {
    super(6);
    buffer = new InputBuffer(1);
    scratchData = new ParsableByteArray();
  }

  @Override
  public final void onEnabled(long positionMs, boolean joining) {
    // Resets the read-ahead mark so that data from before enabling does not block reading.
    lastTimeUs = Long.MIN_VALUE;
    if (listener != null) {
      listener.reset();
    }
  }

  @Override
  public final void onStreamChanged(DrmInitData2[] formats, long offsetUs, long timeUs) {}

  @Override
  public final void onDisabled() {
    if (listener != null) {
      listener.reset();
    }
  }

  @Override
  public final void render(long positionUs, long elapsedRealtimeUs) {
    // Reads ahead of the position. Example: at positionUs 2000000 the loop keeps reading while
    // lastTimeUs is below 2100000, or until the stream ends.
    while (!hasReadStreamToEnd() && lastTimeUs < positionUs + 100000L) {
      buffer.clear();
      EventListener2 formatHolder = this.formatHolder;
      formatHolder.clear();
      // Any result other than -4, or a buffer with flag 4 set, stops this pass. The next render
      // call tries again.
      if (readSource(formatHolder, buffer, 0) != -4
          || buffer.hasFlag(4)) {
        return;
      }
      // Updated before the listener check, so skipped samples still move the read-ahead mark.
      lastTimeUs = buffer.timeUs;
      // With no listener, or with a buffer carrying the Integer.MIN_VALUE flag, the sample is
      // consumed without being parsed.
      if (listener != null && !buffer.hasFlag(Integer.MIN_VALUE)) {
        buffer.flip();
        ByteBuffer rotationVectorData = buffer.data;
        float[] rotation = parseMetadata(rotationVectorData);
        // A payload that is not exactly 16 bytes is dropped without notifying, and reading moves
        // on to the next sample.
        if (rotation == null) {
          continue;
        }
        listener.onCameraMotion();
      }
    }
  }

  @Override
  public final int supportsFormat(DrmInitData2 format) {
    // Only this MIME type is accepted; every other format gets the unsupported value create(0, 0,
    // 0).
    return "application/x-camera-motion".equals(format.sampleMimeType)
        ? BaseRenderer.create(4, 0, 0)
        : BaseRenderer.create(0, 0, 0);
  }

  @Override
  public final boolean isReady() {
    return true;
  }

  @Override
  public final boolean isEnded() {
    return hasReadStreamToEnd();
  }

  @Override
  public final String getName() {
    return "CameraMotionRenderer";
  }

  @Override
  public final void handleMessage(int what, Object object) {
    // Other message codes are ignored. Passing null with code 8 clears the listener.
    if (what == 8) {
      listener = (CameraMotionListener) object;
    }
  }

  // Expects 16 bytes: skips the first 4 and reads three little-endian floats.
  private float[] parseMetadata(ByteBuffer data) {
    // The size check uses remaining(), which after flip equals the number of bytes written into
    // the sample.
    if (data.remaining() != 16) {
      return null;
    }

    // array() requires a heap-backed buffer, and a direct or read-only buffer throws
    // UnsupportedOperationException here.
    byte[] bytes = data.array();
    int size = data.limit();
    scratchData.reset(size, bytes);
    // flip left the position at 0, so the payload starts at arrayOffset and the first four bytes
    // are skipped from there.
    scratchData.setPosition(data.arrayOffset() + Float.BYTES);

    float[] result = new float[3];
    for (int i = 0; i < 3; i++) {
      // Bytes 4 to 7 become result[0], bytes 8 to 11 result[1], and bytes 12 to 15 result[2].
      result[i] = Float.intBitsToFloat(scratchData.readLittleEndianInt());
    }
    return result;
  }
}
