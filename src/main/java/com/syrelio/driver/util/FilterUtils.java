/*
 * Regex helpers that strip or check text, compiling their pattern on every call.
 */
package com.syrelio.driver.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * @describe FilterUtils
 */

//过滤器效果
public class FilterUtils {

    //去除非数字和英文
    public static String removeNonAlphanumeric(String text) throws PatternSyntaxException {
        Pattern p = Pattern.compile("[^a-zA-Z0-9]");
        Matcher m = p.matcher(text);
        // Removes every other character, so A-1 b2 becomes A1b2.
        text = m.replaceAll("").trim();
        return text;
    }

    //校验15位或18位身份证号
    public static boolean isValidIdCard(String text) throws PatternSyntaxException {
        // With matches() the whole text must be either 15 digits or 17 digits followed by a digit,
        // X or x; no checksum is computed.
        Pattern p = Pattern.compile("^(\\d{15})|(\\d{17}[\\dXx])$");
        Matcher m = p.matcher(text);
        return m.matches();
    }

    //去除非中文
    public static String removeNonChinese(String text) throws PatternSyntaxException {
        Pattern p = Pattern.compile("[^\u4E00-\u9FA5]");
        Matcher m = p.matcher(text);
        text = m.replaceAll("").trim();
        return text;
    }
}
