/*
 * Stand-in for the Gensee live SDK (com.gensee.common, not served): the kind of room.
 */
package com.gensee.common;

public enum ServiceType {
    TRAINING
}
