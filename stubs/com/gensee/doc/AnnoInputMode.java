/*
 * Stand-in for the Gensee live SDK (com.gensee.doc, not served): where annotations are drawn.
 */
package com.gensee.doc;

public enum AnnoInputMode {
    SCREEN
}
