/*
 * Carries one string, outTradeNo, through a getter and setter with no checks.
 */
package cn.briroza.robot.edu.bean;

public class CreateOrderBean {
    String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
