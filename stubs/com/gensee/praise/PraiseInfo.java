/*
 * Stand-in for the Gensee live SDK (com.gensee.praise, not served): one praise given.
 */
package com.gensee.praise;

public class PraiseInfo {
}
