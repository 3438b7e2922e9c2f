/*
 * Stand-in for the Gensee live and VOD SDK (com.gensee.entity, not served): who joins which room
 * or recording.
 */
package com.gensee.entity;

import com.gensee.common.ServiceType;

public class InitParam {

    private String mDomain;
    private String mNumber;
    private String mNickName;
    private String mJoinPwd;
    private ServiceType mServiceType;
    private long mUserId;

    public String getDomain() {
        return mDomain;
    }

    public void setDomain(String domain) {
        mDomain = domain;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getJoinPwd() {
        return mJoinPwd;
    }

    public void setJoinPwd(String joinPwd) {
        mJoinPwd = joinPwd;
    }

    public ServiceType getServiceType() {
        return mServiceType;
    }

    public void setServiceType(ServiceType serviceType) {
        mServiceType = serviceType;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
