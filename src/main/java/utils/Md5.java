/*
 * Hashes text as UTF-8 bytes with MD5 and returns lowercase hex; DadaRequestClient upper-cases the
 * result for its signature.
 */
package utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/** MD5工具类 */
public class Md5 {

    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // HexFormat.of() writes two lowercase hex digits per byte, so the 16 digest bytes
            // become a 32-character string.
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
