/*
 * Stand-in for the Gensee live SDK (com.gensee.doc, not served): told of annotations on the document.
 */
package com.gensee.doc;

import com.gensee.pdu.AbsAnno;

public interface OnAnnoDataListener {
    void onAnnoData(AbsAnno anno, OnAnnoDataStatus status);
}
