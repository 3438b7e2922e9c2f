/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing, not served): the scan screen. There is no
 * camera here, so the screen decodes the QR image it is given (decode) with zxing core.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers its caller with the extras "result_type" (1 decoded, 2 failed) and "result_string".
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("将二维码放入框内，即可自动扫描");
        setContentView(text);
    }

    /** Decodes the QR code in image and closes with the result. */
    public void decode(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Bundle bundle = new Bundle();
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            bundle.putString("result_string", reader().decode(bitmap, hints).getText());
            bundle.putInt("result_type", 1);
        } catch (ReaderException e) {
            bundle.putString("result_string", "");
            bundle.putInt("result_type", 2);
        }
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }

    /** What reads the image: QR codes. */
    protected Reader reader() {
        return new QRCodeReader();
    }
}
