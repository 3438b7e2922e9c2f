/*
 * Stand-in for the Gensee live SDK (com.gensee.pdu, not served): the document view's listeners.
 */
package com.gensee.pdu;

public class DocViewImpl {

    public interface OnDocLabelListener {
        void onDocLabelSingleClick();

        void onDocLabelStart();

        void onDocLabelStop();
    }
}
