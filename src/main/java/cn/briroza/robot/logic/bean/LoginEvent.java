package cn.briroza.robot.logic.bean;

/**
 * The user logged in.
 */
public class LoginEvent {
}
