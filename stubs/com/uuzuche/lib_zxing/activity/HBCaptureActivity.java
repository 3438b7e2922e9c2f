/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing, not served): the picture-book scan screen, as the
 * scan screen but reading barcodes (a book's ISBN) as well as QR codes.
 */
package com.uuzuche.lib_zxing.activity;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;

public class HBCaptureActivity extends CaptureActivity {

    @Override
    protected Reader reader() {
        return new MultiFormatReader();
    }
}
