/*
 * Part of the stand-in server: a refusal, answered as {"code":code,"msg":message}.
 */
package server;

public class Refused extends Exception {

    public static final int BAD_REQUEST = 40000;
    public static final int WRONG_CODE = 40001;
    public static final int NO_ACCOUNT = 40003;
    public static final int WRONG_PASSWORD = 40004;
    public static final int TAKEN = 40009;
    public static final int NOT_LOGGED_IN = 40100;
    public static final int WRONG_SIGN = 40300;

    public final int code;

    public Refused(int code, String message) {
        super(message);
        this.code = code;
    }
}
