/*
 * Decodes backslash-u escape sequences by copying the literal text between them and turning each
 * following four-digit hex code into a char.
 */
package com.evsatro.util;

public class Character {
    // 将字符串中的 Unicode 转义序列解码为字符
    public static String chra(String str) {
        StringBuffer sb = new StringBuffer();
        int current = 0;
        while (true) {
            int t = str.indexOf("\\u", current);
            if (t == -1) break;
            sb.append(str.substring(current, t));
            if (t + 5 < str.length()) {
                current = t + 6;
                sb.append((char) Integer.parseInt(str.substring(t + 2, current), 16));
            } else {
                break;
            }
        }
        return sb.toString();
    }

}
