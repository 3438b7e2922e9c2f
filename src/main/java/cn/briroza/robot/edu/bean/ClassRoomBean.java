/*
 * A plain holder of a classroom's id, address and password, with no checks on any of them.
 */
package cn.briroza.robot.edu.bean;

/**
 * The live classroom of one booked class: its room address (".../training/.../s/number") and
 * join password.
 */
public class ClassRoomBean {

    private int id;
    private String address;
    /**
     * Kept as plain text as set; it is null until setPassword is called.
     */
    private String password;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
