/*
 * Holds mutable static values that any code can read or overwrite.
 */
package cn.briroza.robot.edu.util;

public class EduData {
    public static int payCount = 0;
    public static String phone = "13000000000";
    public  static String classlistbg="";
}
