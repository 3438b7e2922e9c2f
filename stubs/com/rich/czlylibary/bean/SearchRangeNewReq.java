/*
 * Stand-in for the Migu music SDK (com.rich.czlylibary, not served): the range of a search; the
 * app passes it empty, which searches everything.
 */
package com.rich.czlylibary.bean;

public class SearchRangeNewReq {
}
