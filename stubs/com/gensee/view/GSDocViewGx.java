/*
 * Stand-in for the Gensee live SDK's GSDocViewGx (com.gensee.view, not served): the view that
 * shows the class document and its annotations; plain, as there is no live platform here.
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gensee.doc.AnnoInputMode;
import com.gensee.doc.CtrlMode;
import com.gensee.doc.DrawMode;
import com.gensee.doc.LINE_SIZE;
import com.gensee.doc.OnAnnoDataListener;
import com.gensee.doc.OnAnnoEraseUserIdListener;
import com.gensee.pdu.DocViewImpl;

public class GSDocViewGx extends View {

    public GSDocViewGx(Context context) {
        super(context);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnnoEraseUserIdListener(OnAnnoEraseUserIdListener listener) {
    }

    public void setOnAnnoDataListener(OnAnnoDataListener listener) {
    }

    public void setOnDocLabelListener(DocViewImpl.OnDocLabelListener listener) {
    }

    public void setCtrlMode(CtrlMode mode) {
    }

    public void setStrokeWidth(LINE_SIZE size) {
    }

    public void setAnnoMakeType(DrawMode mode) {
    }

    public void setAnnoInputMode(AnnoInputMode mode) {
    }

    public void setPaintColor(int color) {
    }

    /**
     * Nothing is drawn here, so the annotation mode, colour, stroke and erase calls change
     * nothing, while the SDK's view applies them to the shown page.
     */
    public void eraseAll() {
    }

    public void showFillView() {
    }
}
