/*
 * Holds four int counts (enter, free, present, pay), two long times and an advert URL string, each
 * with a getter and setter that store and return values unchanged.
 */
package cn.briroza.robot.edu.bean;

public class ReadyBean {
    private int enterCount;
    private int freeCount;
    private int presentCount;
    /**
     * The four counts are independent fields; the class computes no total and does not reject
     * negatives.
     */
    private int payCount;
    private long startTime;
    /**
     * startTime and expireAt are separate longs with no check that one comes before the other.
     */
    private long expireAt;
    private String advertUrl;

    public void setEnterCount(int enterCount) {
        this.enterCount = enterCount;
    }

    public int getEnterCount() {
        return enterCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setPresentCount(int presentCount) {
        this.presentCount = presentCount;
    }

    public int getPresentCount() {
        return presentCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

}
