/*
 * Stand-in for the Gensee live SDK (com.gensee.pdu, not served): one annotation on a document page.
 */
package com.gensee.pdu;

public abstract class AbsAnno {
}
