package cn.briroza.robot.logic.bean;

/**
 * The robot's online state changed; it is kept under the preference "IsOnline".
 */
public class onlineEvent {
}
