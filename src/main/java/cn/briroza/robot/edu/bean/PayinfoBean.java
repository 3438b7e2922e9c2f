/*
 * Describes one order as a flat top-level object: ids, four fee strings, user contact, payment
 * type and way, client address, body text, class hour count, status, payment reference, times and
 * course display fields. Every field has a plain getter and setter with no validation, so the bean
 * holds exactly what it was given, with 0 or null for anything never set. Its fields match
 * PAYlistBean.Order. Being a separate top-level class, it needs no enclosing instance, and it is
 * not declared Serializable.
 */
package cn.briroza.robot.edu.bean;

public class PayinfoBean {

    private int id;
    private int productId;
    private String orderNo;
    /**
     * totalFee, realityFee, originalPrice and couponFee are text, not numbers. A caller must parse
     * them before any arithmetic, and the bean accepts non-numeric or null text.
     */
    private String totalFee;
    private String realityFee;
    private String originalPrice;
    private String couponFee;
    private String couponId;
    /**
     * userId is an int while couponId above is a string, so the two cannot be compared or swapped
     * without conversion.
     */
    private int userId;
    private String userMobile;
    /**
     * payType and orderStatus are bare ints; the class defines no allowed values, so any int is
     * stored.
     */
    private int payType;
    private String payWay;
    private String clientIp;
    private String orderBody;
    /**
     * classHour and productDay accept any int, including zero or negatives.
     */
    private int classHour;
    private int orderStatus;
    private String payOrderno;
    /**
     * payTime, createTime and updateTime are strings with no format rule in this class.
     */
    private String payTime;
    private int productDay;
    /**
     * orderExpirydate, a string, and orderExpiryTime, a long, are set by separate setters, so
     * nothing keeps them describing the same moment.
     */
    private String orderExpirydate;
    private String createTime;
    private String updateTime;
    private String comboName;
    private long orderExpiryTime;
    /**
     * courseIcon, like the other string fields, stays null when unset, and its getter returns it
     * unchanged.
     */
    private String courseIcon;


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setRealityFee(String realityFee) {
        this.realityFee = realityFee;
    }

    public String getRealityFee() {
        return realityFee;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setOrderBody(String orderBody) {
        this.orderBody = orderBody;
    }

    public String getOrderBody() {
        return orderBody;
    }

    public void setClassHour(int classHour) {
        this.classHour = classHour;
    }

    public int getClassHour() {
        return classHour;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setPayOrderno(String payOrderno) {
        this.payOrderno = payOrderno;
    }

    public String getPayOrderno() {
        return payOrderno;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setProductDay(int productDay) {
        this.productDay = productDay;
    }

    public int getProductDay() {
        return productDay;
    }

    public void setOrderExpirydate(String orderExpirydate) {
        this.orderExpirydate = orderExpirydate;
    }

    public String getOrderExpirydate() {
        return orderExpirydate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public String getComboName() {
        return comboName;
    }

    public void setOrderExpiryTime(long orderExpiryTime) {
        this.orderExpiryTime = orderExpiryTime;
    }

    public long getOrderExpiryTime() {
        return orderExpiryTime;
    }

    public void setCourseIcon(String courseIcon) {
        this.courseIcon = courseIcon;
    }

    public String getCourseIcon() {
        return courseIcon;
    }

}
