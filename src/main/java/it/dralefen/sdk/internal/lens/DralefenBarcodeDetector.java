package it.dralefen.sdk.internal.lens;

import android.content.Context;
import android.graphics.ImageFormat;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A barcode specific implementation of {@link DralefenDetector}: Play services' barcode detector
 * reads the barcodes of the given formats (0: all) in a camera frame (NV21).
 */
public class DralefenBarcodeDetector implements DralefenDetector {

    private final BarcodeDetector detector;

    public DralefenBarcodeDetector(Context context, int barcodeFormats) {
        detector = new BarcodeDetector.Builder(context).setBarcodeFormats(barcodeFormats).build();
    }

    /**
     * Never returns null; the list is empty while the detector is not operational.
     */
    @Override
    public List<DetectorResult> getDetectorResultsFromFrameData(byte[] data, int width, int height) {
        List<DetectorResult> results = new ArrayList<>();
        if (data != null && detector.isOperational()) {
            Frame frame = new Frame.Builder().setImageData(ByteBuffer.wrap(data), width, height, ImageFormat.NV21).build();
            SparseArray<Barcode> barcodes = detector.detect(frame);
            for (int i = 0; i < barcodes.size(); i++) {
                results.add(new BarcodeDetectorResult(barcodes.valueAt(i)));
            }
        }
        return results;
    }
}
