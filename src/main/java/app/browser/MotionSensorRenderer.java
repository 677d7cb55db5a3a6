package app.browser;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** A {@link BaseRenderer} that parses camera motion information. */
public class MotionSensorRenderer extends BaseRenderer {

  public final FormatHolder formatHolder;
  public final DecoderInputBuffer sampleBuffer;
  public final ParsableByteArray orientationVector;

  /**
   * Time of the last sample read. Zero makes render read ahead again after a reset or disable.
   */
  public long lastSampleTimeUs;
  /**
   * Start of the current stream, subtracted so the listener receives times relative to it.
   */
  public long startOffsetUs;

  public MotionListener motionListener;

  public MotionSensorRenderer() {
    super(5);
    formatHolder = new FormatHolder();
    sampleBuffer = new DecoderInputBuffer(1);
    orientationVector = new ParsableByteArray();
  }

  @Override
  public int supportsFormat(TrackFormat format) {
    // Returns 4 only for the camera-motion MIME type and 0 for any other format.
    return "application/x-camera-motion".equals(format.mimeType)
        ? 4
        : 0;
  }

  @Override
  public boolean isReady() {
    return true; // Always ready.
  }

  @Override
  public boolean isEnded() {
    return streamEnded;
  }

  @Override
  public void handleMessage(int messageType, Object message) {
    // Message type 7 installs the listener. Other types are ignored.
    if (messageType == 7) {
      motionListener = (MotionListener) message;
    }
  }

  @Override
  public void onDisabled() {
    // The listener is reset too, so it does not keep motion from before the reset.
    lastSampleTimeUs = 0;
    if (motionListener != null) {
      motionListener.reset();
    }
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) {
    lastSampleTimeUs = 0;
    if (motionListener != null) {
      motionListener.reset();
    }
  }

  @Override
  public void onStreamChanged(TrackFormat[] formats, long startPositionUs) {
    startOffsetUs = startPositionUs;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    // Keep reading data while samples are less than 100ms in future.
    while (!streamEnded && lastSampleTimeUs < positionUs + 100000) {
      sampleBuffer.clear();
      if (readSource(formatHolder, sampleBuffer, false)
              != SampleStream.RESULT_BUFFER_READ
          || sampleBuffer.isEndOfStream()) {
        break; // No full sample was read.
      }
      ((Buffer) sampleBuffer.data).flip();
      lastSampleTimeUs = sampleBuffer.timeUs;
      if (motionListener != null) {
        float[] rotation = parseMetadata(sampleBuffer.data);
        if (rotation != null) {
          // Times are relative to stream start, e.g. a sample at 2,500,000 µs with start 2,000,000
          // µs gives 500,000 µs.
          motionListener.onCameraMotion(lastSampleTimeUs - startOffsetUs, rotation);
        }
      }
    }
  }

  /**
   * Parses the orientation vector metadata.
   *
   * <p>The returned float[] always has 3 elements.
   *
   * @param buffer The {@link ByteBuffer} that's being passed.
   * @return A float[] with 3 elements read from a single frame, or null if the buffer doesn't
   *     hold exactly 16 bytes.
   */
  private float[] parseMetadata(ByteBuffer buffer) {
    if (buffer.remaining() != 4 * 4) { // A sample has 16 bytes of vector data.
      return null;
    }
    orientationVector.reset(buffer.array(), buffer.limit());
    // Skip the first four bytes.
    orientationVector.setPosition(buffer.arrayOffset() + 4);

    // Bytes 4 to 15 become three floats taken from their little-endian int bit patterns.
    float[] output = new float[3];
    for (int i = 0; i < 3; i++) {
      output[i] = Float.intBitsToFloat(orientationVector.readLittleEndianInt());
    }
    return output;
  }
}
