// Stand-in for the JPush SDK's common helpers (cn.jiguang.util.CommonUtils).
package cn.jiguang.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small string helpers of the SDK.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** True for null and for text of blanks only (PushHelper uses " " for "no value"). */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** The MD5 digest of the text's UTF-8 bytes as 32 lower-case hex digits. */
    public static String hash(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
