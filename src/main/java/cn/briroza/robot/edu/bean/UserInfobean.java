/*
 * A plain holder of a head picture url, a nickname, a birthday and a sex code.
 */
package cn.briroza.robot.edu.bean;

/**
 * The student's profile, as GETUSERINFO answers it.
 */
public class UserInfobean {
    private String headPicUrl;
    private String nickname;
    /**
     * The birthday is kept as text and is not parsed into a date.
     */
    private String birthday;
    /**
     * This int reads 0 when unset, and the class gives its values no meaning.
     */
    private int sex;

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
