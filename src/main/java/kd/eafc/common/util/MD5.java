package kd.eafc.common.util;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 摘要 (小写十六进制)
 */
public class MD5 {

    /** 字符串 (UTF-8) 的 MD5 十六进制串 */
    public static String md5Hex(String text) {
        return DigestUtils.md5Hex(text);
    }

    /** 特征码的摘要, 保存后按相等比较 */
    public static String md5crypt(String text) {
        // Gives the same value as md5Hex, so codes stored by either compare equal.
        return md5Hex(text);
    }
}
