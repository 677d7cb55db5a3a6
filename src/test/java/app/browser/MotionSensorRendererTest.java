/*
 * Drives MotionSensorRenderer with camera motion samples written to a SampleStream. The renderer
 * reports each sample's rotation and time to a MotionListener, reads samples up to 100 ms ahead of
 * the render position, and reports a reset on starting, on repositioning and on disabling. Times
 * given to the listener are relative to the offset passed to enable.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application, as the manifest's App does not compile yet.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotionSensorRendererTest {
    private static final TrackFormat MOTION = new TrackFormat("application/x-camera-motion");
    private final List<String> heard = new ArrayList<>();
    private final MotionSensorRenderer renderer = new MotionSensorRenderer();
    private final SampleStream stream = new SampleStream();

    private void start() {
        renderer.handleMessage(7, new MotionListener() {
            @Override
            public void onCameraMotion(long timeUs, float[] rotation) {
                heard.add(timeUs + " " + Arrays.toString(rotation));
            }

            @Override
            public void reset() {
                heard.add("reset");
            }
        });
        // The offset of 2 000 000 µs is subtracted from sample times, so a sample at 2 050 000
        // reaches the listener as 50000.
        renderer.enable(new TrackFormat[] {MOTION}, stream, 2_000_000, false);
    }

    /** Camera motion samples hold their floats little-endian. */
    private static byte[] sample(float x, int size) {
        // The reader skips the four leading bytes and then reads three floats. A size of 16 fits
        // them exactly; a larger size leaves trailing zeros.
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).putInt(0).putFloat(x).putFloat(0).putFloat(1).array();
    }

    @Test
    public void reportsRotationsReadingAhead100msAndResets() {
        assertEquals(4, renderer.supportsFormat(MOTION));
        assertEquals(0, renderer.supportsFormat(new TrackFormat("video/avc")));
        start();
        stream.writeSample(2_050_000, sample(0.5f, 16));
        stream.writeSample(2_100_000, sample(0.25f, 16));
        stream.writeSample(2_150_000, sample(2f, 16));
        renderer.render(2_000_000, 0);
        // At position 2 000 000 the read-ahead window reaches 2 100 000, so the sample at 2 150
        // 000 waits.
        assertEquals(Arrays.asList("reset", "50000 [0.5, 0.0, 1.0]", "100000 [0.25, 0.0, 1.0]"),
                heard);
        stream.end();
        renderer.render(2_100_000, 0);
        // After the stream ends, a render at 2 100 000 reaches the last sample and the renderer
        // ends.
        assertEquals("150000 [2.0, 0.0, 1.0]", heard.get(3));
        assertTrue(renderer.isEnded());
        heard.clear();
        renderer.resetPosition(0);
        renderer.disable();
        assertEquals(Arrays.asList("reset", "reset"), heard);
    }

    @Test
    public void skipsSampleOfWrongSize() {
        start();
        // The 20-byte sample is dropped without a report, and the next 16-byte sample still comes
        // through.
        stream.writeSample(2_010_000, sample(3f, 20));
        stream.writeSample(2_020_000, sample(4f, 16));
        renderer.render(2_000_000, 0);
        assertEquals(Arrays.asList("reset", "20000 [4.0, 0.0, 1.0]"), heard);
    }
}
