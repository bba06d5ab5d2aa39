/*
 * Hashes a string with a MessageDigest algorithm and returns the digest as lowercase hex. md5 and
 * sha only choose the algorithm name and call encrypt, which returns null for blank input or for
 * any failure.
 */
package com.melteno.app.base.tools.encryption;

import java.security.MessageDigest;

/**
 * 描述：加密
 */
public class EncryptUtils {
    /**
     * 加密
     *
     * @param strSrc 内容
     * @param encName 算法名称
     * @return 加密后内容，内容为空或出错时返回null
     */
    private static String encrypt(String strSrc, String encName) {

        MessageDigest md = null;
        String strDes = null;

        // 内容为空时不加密
        if (strSrc == null || strSrc.trim().length() == 0) {
            // Whitespace-only input also counts as empty, so "  " returns null instead of a
            // digest.
            return null;
        }
        try {
            // 将字符串转换成byte数组
            byte[] bt = strSrc.getBytes("UTF-8");
            // 判断算法名称
            if (encName == null || encName.trim().length() == 0) {
                encName = "MD5";
            }
            md = MessageDigest.getInstance(encName);
            md.reset();
            // 调用MessageDigest对象的update方法
            md.update(bt);
            // 通过调用最终确定的散列函数来完成哈希计算。（在调用此方法之后，摘要被重置。）
            strDes = hex(md.digest());// to HexString

        } catch (Exception e) {
            e.printStackTrace();
            // An unknown algorithm or an encoding error returns null here, the same result as
            // blank input, so callers cannot tell the two cases apart.
            return null;
        }

        return strDes;
    }

    private static String hex(byte[] arr) {
        StringBuilder sb = new StringBuilder();
        for (byte anArr : arr) {
            // OR-ing 0x100 always gives a three-digit hex string, so substring(1,3) keeps two
            // digits and the leading zero: byte 0x0A becomes 0x10A, then "10a", then "0a"; byte -1
            // becomes 0x1FF, then "1ff", then "ff".
            sb.append(Integer.toHexString(anArr & 0xFF | 0x100).substring(1, 3));
        }
        return sb.toString();
    }

    /**
     * md5加密
     *
     * @param content 加密内容
     * @return 返回加密后内容
     */
    public static String md5(String content) {
        return encrypt(content, "md5");
    }

    /**
     * sha加密
     *
     * @param content 加密内容
     * @return 返回加密后内容
     */
    public static String sha(String content) {
        return encrypt(content, "sha");
    }
}
