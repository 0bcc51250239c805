/*
 * Draws QR codes (through common's QRCodeUtil) and CODE_128 barcodes with ZXing.
 */
package com.dalberex.ssds.ui.ds.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;


public class QRCodeUtil {
    private static final int BARCODE_WIDTH = 600;
    private static final int BARCODE_HEIGHT = 160;

    /** The same QR code as common's QRCodeUtil draws. */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo, String filePath) {
        return com.dalberex.ssds.common.util.QRCodeUtil.createQRImage(content, width, height, logo, filePath);
    }

    /** A CODE_128 barcode of content, or null when it cannot be encoded. */
    public static Bitmap createBarcode(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            return toBitmap(new Code128Writer().encode(content, BarcodeFormat.CODE_128, BARCODE_WIDTH, BARCODE_HEIGHT));
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
