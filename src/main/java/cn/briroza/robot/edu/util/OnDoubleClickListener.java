/*
 * Declares an empty class with no fields or methods.
 */
package cn.briroza.robot.edu.util;

public class OnDoubleClickListener {
}
