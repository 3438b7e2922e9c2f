/*
 * Plain holder for one parental-control entry, filled through setters.
 */
package cn.briroza.robot.logic.bean;

/**
 * An app on the robot under parental control: its name, package and status (1 allowed).
 */
public class ParentBean {
    private String appname;
    private String packageName;
    /**
     * Only 1 has a stated meaning here, and the field is 0 until setStatus runs, so an entry never
     * given a status does not read as allowed.
     */
    private int status;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
