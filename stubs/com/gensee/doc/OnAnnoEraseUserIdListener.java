/*
 * Stand-in for the Gensee live SDK (com.gensee.doc, not served): whose annotations the eraser may remove.
 */
package com.gensee.doc;

public interface OnAnnoEraseUserIdListener {
    long getAnnoEraseUserId();
}
