/*
 * Turns a string into a QR code Bitmap with ZXing. The encoder's BitMatrix is walked pixel by
 * pixel into an int array, and that array is copied into an ARGB_8888 bitmap. The plain path lets
 * callers pass hint strings and the two colours. The logo path encodes at a square size and pastes
 * a scaled image over the centre square.
 */
package com.peldavik.house.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

import javax.annotation.Nullable;

public class QrCodeUtils {
  /**
   * Uses UTF-8, the "H" error correction level, a margin of "2", and black modules on white.
   */
  @Nullable public static Bitmap createQrCode(String string, int w, int h) {
    return createQrCodeWithHints(string, w, h, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
  }

  @Nullable
  public static Bitmap createQrCodeWithHints(String string, int w, int h, @Nullable String characterSet,
      @Nullable String errorCorrectionLevel, @Nullable String marginSize,
      @ColorInt int blackValue, @ColorInt int whiteValue) {
    // An empty string or a negative size gives null before any encoding is tried; a size of zero
    // passes this check.
    if (TextUtils.isEmpty(string)) {
      return null;
    }
    if (w < 0 || h < 0) {
      return null;
    }
    try {
      // The hints are given as strings; an empty or null argument leaves that hint out, so ZXing
      // uses its own default for it.
      Hashtable<EncodeHintType, String> hints = new Hashtable<>();
      if (!TextUtils.isEmpty(characterSet)) {
        hints.put(EncodeHintType.CHARACTER_SET, characterSet);
      }
      if (!TextUtils.isEmpty(errorCorrectionLevel)) {
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
      }
      if (!TextUtils.isEmpty(marginSize)) {
        hints.put(EncodeHintType.MARGIN, marginSize);
      }
      QRCodeWriter writer = new QRCodeWriter();
      BitMatrix matrix = writer.encode(string, BarcodeFormat.QR_CODE, w, h, hints);
      // Row-major layout: pixel (x, y) is stored at y * w + x, which matches a stride of w in
      // setPixels below.
      int[] pixels = new int[w * h];
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          if (matrix.get(x, y)) {
            pixels[y * w + x] = blackValue;
          } else {
            pixels[y * w + x] = whiteValue;
          }
        }
      }
      Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
      return bitmap;
    } catch (WriterException e) {
      e.printStackTrace();
    }
    // Reached only when encode throws WriterException, so the caller gets null after the stack
    // trace is printed.
    return null;
  }

  /**
   * Draws a black and white QR code of size by size and puts a copy of bitmap, scaled to 2 * (size
   * / 10) pixels square, in the centre. It returns null if encoding fails.
   */
  public static Bitmap createQrCodeWithLogo(String string, int size, Bitmap bitmap) {
    Bitmap qrBitmap = null;
    try {
      int logoSize = size / 10;
      Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
      hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

      QRCodeWriter writer = new QRCodeWriter();
      BitMatrix matrix = writer.encode(string, BarcodeFormat.QR_CODE, size, size, hints);
      int width = matrix.getWidth();
      int height = matrix.getHeight();

      int centerW = width / 2;
      int centerH = height / 2;
      Matrix m = new Matrix();
      // The scale factors stretch the logo to exactly 2 * logoSize in each direction, whatever its
      // aspect ratio. With size 500, logoSize is 50 and the logo becomes 100 by 100.
      float sx = (float) 2 * logoSize / bitmap.getWidth();
      float sy = (float) 2 * logoSize / bitmap.getHeight();
      m.setScale(sx, sy);
      Bitmap scaledBitmap =
          Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);

      int[] pixels = new int[size * size];
      for (int y = 0; y < size; y++) {
        for (int x = 0; x < size; x++) {
          // The test uses strict bounds, so the logo area is 2 * logoSize - 1 pixels wide. With
          // size 500 the centre is 250, and x runs from 201 to 299.
          if (x > centerW - logoSize && x < centerW + logoSize && y > centerH - logoSize
              && y < centerH + logoSize) {
            // The offset maps the logo area onto the scaled logo. For x = 201, centerW = 250 and
            // logoSize = 50, this reads column 1; column 0 and row 0 are never used.
            pixels[y * size + x] =
                scaledBitmap.getPixel(x - centerW + logoSize, y - centerH + logoSize);
          } else {
            if (matrix.get(x, y)) {
              pixels[y * size + x] = Color.BLACK;
            } else {
              pixels[y * size + x] = Color.WHITE;
            }
          }
        }
      }
      qrBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      qrBitmap.setPixels(pixels, 0, size, 0, 0, size, size);
    } catch (WriterException e) {
      e.printStackTrace();
    }
    return qrBitmap;
  }

  public static Bitmap createDefaultSizeQrCodeWithLogo(String string, Bitmap bitmap) {
    // Fixes the side at 500 pixels, which makes the logo area about 100 pixels across.
    return createQrCodeWithLogo(string, 500, bitmap);
  }
}
