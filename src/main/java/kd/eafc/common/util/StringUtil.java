/*
 * Static string helpers built on commons-lang3 StringUtils, which the class extends so that
 * inherited methods such as isBlank and equals are reachable under this name. They cover loose
 * emptiness tests on any object, regex checks of number formats, splitting text around its last
 * digit group, file name cleanup, extension lookup, and parsing to Long with zero as the fallback.
 */
package kd.eafc.common.util;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class StringUtil extends StringUtils{

    private final static Pattern NUM_PATTERN = Pattern.compile("\\d+");

    private static final String ILLEGAL_CHARS_REGEX = "[/:*?\"<>|]";

    /**
     * Tests the concatenated string form, so null counts as empty, as do "undefined", "{}", "[]"
     * and whitespace-only text. For arguments typed as String, Java picks the inherited
     * isEmpty(CharSequence) instead, so these rules apply only to other static types.
     */
    public static boolean isEmpty(Object object){

        boolean flag = false;

        try {
            String str = object+"";
            if("".equals(str) ||"null".equals(str) || "undefined".equals(str)
                    || "{}".equals(str) || "[]".equals(str) || "".equals(str.trim())){
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 使用正则表达式去除文件名中的非法字符
     */
    public static String removeIllegalChars(String fileName) {

        // 使用正则表达式去除非法字符
        String cleanedFileName = fileName.replaceAll(ILLEGAL_CHARS_REGEX, "");

        // 返回清理后的文件名
        return cleanedFileName;
    }
    
    public static boolean isNotEmpty(Object object){

        boolean flag = false;

        try {        
           if(!isEmpty(object)){
        	   flag = true;
           }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //判断是否为数字
    public static boolean isNumeric(String str) {

        // Accepts unsigned digits with at most one decimal part: "12.5" passes, while "-1", "1."
        // and ".5" fail.
        return str != null && str.matches("^[0-9]+(\\.[0-9]+)?$");
    }

    /**
     * 包含负数
     */
    public static boolean isLong(String str) {

        // Any number of digits is accepted, so a match does not mean Long.parseLong will succeed.
        return str != null && str.matches("^-?[0-9]+");
    }

    public static boolean isInteger(String str) {

        // No leading zero is allowed, so "0" and "007" fail while "-12" passes.
        return str != null && str.matches("^-?[1-9]\\d*$");
    }


    /**
     * Returns the index where the trailing digits after the last letter begin. "AB0012" scans back
     * to 'B' at index 1 and returns 2. All-digit input ("123", "-5") gives 0. Input that ends in a
     * letter, has no letter at all, or is empty or null gives -1.
     */
    public static int getVoucherNoStartIndex(String voucherNo) {

        if (kd.bos.dataentity.utils.StringUtils.isEmpty(voucherNo)) {
            return -1;
        }
        if (isLong(voucherNo)) {
            return 0;
        }

        int voucherNoLen = voucherNo.length();
        for (int i = voucherNoLen - 1; i >= 0; i--) {
            char voucherChar = voucherNo.charAt(i);
            boolean isLetter = Character.isLetter(voucherChar);
            if (isLetter && i == voucherNoLen - 1) {
                break;
            }
            if (isLetter) {
                return i+1;
            }
        }
        return -1;
    }

    /**
    * 提取字符串末尾的数字
    */
    public static String extractLastNumber(String str) {
        //正则表达式，用于匹配字符串末尾的数字
        String pattern = "\\d+$";
        //创建正则表达式对象
        Pattern r = Pattern.compile(pattern);
        //创建匹配器对象
        Matcher m = r.matcher(str);
        //如果找到匹配项，返回匹配的数字
        if (m.find()) {
            return m.group();
        }
        //如果字符串末尾没有数字，返回空字符串
        return "";
    }

    /**
    * 取最后一个数字组
    */
    public static String getLastNumber(String input) {

        // The last find wins even when it is not at the end: "a12b345c" gives "345". Input with no
        // digits gives an empty string.
        Matcher matcher = NUM_PATTERN.matcher(input);
        String lastNumber = "";
        while (matcher.find()) {
            lastNumber = matcher.group();
        }
        return lastNumber;
    }

    /**
    * 取最后一个数字组前面的文本
    */
    public static String getTextBeforeLastNumber(String input) {

        // "a12b345c" gives "a12b". Text that starts with its only digit group, or has no digits,
        // gives an empty string.
        Matcher matcher = NUM_PATTERN.matcher(input);
        String textBeforeLastNumber = "";

        while (matcher.find()) {
            int lastNumberStart = matcher.start();
            textBeforeLastNumber = input.substring(0, lastNumberStart);
        }

        return textBeforeLastNumber;
    }




    /**
    * 取最后一个自定义字符串前面的文本
    */
    public static String getTextBeforeLastString(String input, String regex) {
        // The second argument is a regex, compiled on every call, so a character such as "."
        // matches any character.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        String textBeforeLastNumber = "";

        while (matcher.find()) {
            int lastNumberStart = matcher.start();
            textBeforeLastNumber = input.substring(0, lastNumberStart);
        }

        return textBeforeLastNumber;
    }


    public static String getFileExt(String fileName) {

        if (StringUtils.isBlank(fileName)) {
            return "";
        }

        // "report.PDF" gives "pdf" and ".bashrc" gives "bashrc". "README" and "a." give an empty
        // string, because split drops trailing empty pieces.
        String[] splitNames = fileName.split("\\.");
        if (splitNames.length < 2) {
            return "";
        }

        String fileExt = splitNames[splitNames.length - 1];
        return fileExt.toLowerCase(Locale.ROOT);
    }

    public static Long transferStr2Long(String str) {
        try {
            // With a String argument this uses the inherited isNotEmpty and equals. So null and ""
            // return 0, and blank or non-numeric text returns 0 through the catch.
            if(isNotEmpty(str) &&! equals("0",str)){
                return Long.parseLong(str);
            }else{
                return 0L;
            }
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
