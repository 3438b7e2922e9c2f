/*
 * Stand-in for the Gensee VOD SDK (com.gensee.entity, not served): the details of a
 * recording. The stand-in's recordings are blank and have none.
 */
package com.gensee.entity;

public class VodObject {
}
