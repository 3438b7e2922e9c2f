/*
 * Stand-in for the Gensee live SDK (com.gensee.doc, not served): the state of an annotation.
 */
package com.gensee.doc;

public enum OnAnnoDataStatus {
    ADD, REMOVE
}
