/*
 * Stand-in for the Gensee live SDK (com.gensee.doc, not served): the annotation tool.
 */
package com.gensee.doc;

public enum DrawMode {
    PEN, ERASE, HLIGHT
}
