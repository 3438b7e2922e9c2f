/*
 * Stand-in for the Gensee live SDK (com.gensee.doc, not served): annotation stroke widths.
 */
package com.gensee.doc;

public enum LINE_SIZE {
    M, H
}
