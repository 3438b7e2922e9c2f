/*
 * Stand-in for XBanner's SimpleBannerInfo (not served): a banner model that gives its picture.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
