/*
 * Pairs an int count with a list of Order records, each a flat set of one order's ids, fees, user,
 * payment, timing and course fields. Both classes implement Serializable. Order is a non-static
 * inner class, so creating one needs a PAYlistBean instance. Java serialization of an Order also
 * writes that enclosing instance through the hidden outer reference. Setters store values as given
 * and do no checks; unset numbers read 0, and unset strings or the list read null.
 */
package cn.briroza.robot.edu.bean;

import java.io.Serializable;
import java.util.List;

public class PAYlistBean implements Serializable {
    /**
     * count is set independently of the list, so nothing keeps it equal to order.size(); a count
     * of 5 with a list of 2 entries is accepted.
     */
    private int count;
    /**
     * Serializing the outer bean succeeds only if the stored list implementation is itself
     * serializable, as ArrayList is; the field keeps the caller's reference.
     */
    private List<Order> order;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setOrder(List<Order> order) {
        this.order = order;
    }

    public List<Order> getOrder() {
        return order;
    }

    /**
     * Code outside PAYlistBean builds an Order with outer.new Order(). Its fields mirror
     * PayinfoBean's, but the two classes share no type, so moving data between them means a
     * field-by-field copy.
     */
    public class Order implements Serializable {
        private int id;
        private int productId;
        private String comboName;
        private String orderNo;
        /**
         * totalFee, realityFee, originalPrice and couponFee are strings, so sums or comparisons
         * need parsing first. The bean does not check that the text is numeric.
         */
        private String totalFee;
        private String realityFee;
        private String originalPrice;
        private String couponFee;
        private String couponId;
        private int userId;
        private String userMobile;
        private int payType;
        private String payWay;
        private String clientIp;
        private String orderBody;
        /**
         * classHour and productDay are plain ints with no range check; zero or negative values are
         * stored as given.
         */
        private int classHour;
        /**
         * orderStatus and payType are raw ints; no constants or checks limit their values.
         */
        private int orderStatus;
        private String payOrderno;
        /**
         * payTime, orderExpirydate, createTime and updateTime are strings with no enforced format,
         * whereas orderExpiryTime is a long; nothing keeps orderExpirydate and orderExpiryTime in
         * step.
         */
        private String payTime;
        private int productDay;
        private String orderExpirydate;
        private long orderExpiryTime;
        private String createTime;
        private String updateTime;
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

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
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

        public void setOrderExpiryTime(long orderExpiryTime) {
            this.orderExpiryTime = orderExpiryTime;
        }

        public long getOrderExpiryTime() {
            return orderExpiryTime;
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

        public String getCourseIcon() {
            return courseIcon;
        }

        public void setCourseIcon(String courseIcon) {
            this.courseIcon = courseIcon;
        }
    }

}
