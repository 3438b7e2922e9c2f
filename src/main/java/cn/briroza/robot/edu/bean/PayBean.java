/*
 * Holds six strings of a pay request and nothing else. No field is built, checked or signed here.
 */
package cn.briroza.robot.edu.bean;

/**
 * The signed fields of a WeChat pay request, as the server gives them for one order.
 */
public class PayBean {
    private String partnerid;
    private String prepayid;
    private String packageId;
    private String noncestr;
    /**
     * Kept as a string, so it goes out exactly as the server wrote it, with no conversion to a
     * number.
     */
    private String timestamp;
    /**
     * sign is stored beside the values it was made over. Editing any of those values on this bean
     * leaves sign out of step with them.
     */
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
