/*
 * Stand-in for the Gensee live SDK (com.gensee.doc, not served): viewing or annotating the document.
 */
package com.gensee.doc;

public enum CtrlMode {
    SIGHT, EDIT
}
