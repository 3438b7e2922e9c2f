/*
 * Builds fixed-size message bodies for the app's custom commands over the P2P link.
 */
package cn.briroza.robot.common.tutk;

import java.nio.charset.StandardCharsets;

/**
 * The app's own IO controls to a robot over the P2P link, and their bodies.
 */
public class CustomCommand {

    /** The call is over (the phone hung up or refused). */
    public static final int IOTYPE_USER_CALL_END = 2308;

    /**
     * Body of IOTYPE_USER_CALL_END: the account id of the phone that ends the call, in a
     * zero-padded field of 64 bytes.
     */
    public static class SMsgAVIoctrlCallEnd {
        static final int ACCOUNT_SIZE = 64;

        /**
         * Worked example: "abc" gives its 3 UTF-8 bytes followed by 61 zero bytes, and a null id
         * gives 64 zero bytes. An id longer than 64 bytes is cut at 64, possibly inside a
         * multi-byte character, and an id of exactly 64 bytes has no trailing zero.
         */
        public static byte[] parseContent(String accountId) {
            byte[] content = new byte[ACCOUNT_SIZE];
            if (accountId != null) {
                byte[] account = accountId.getBytes(StandardCharsets.UTF_8);
                System.arraycopy(account, 0, content, 0, Math.min(account.length, ACCOUNT_SIZE));
            }
            return content;
        }
    }
}
