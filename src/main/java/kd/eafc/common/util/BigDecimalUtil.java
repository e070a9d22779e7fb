/*
 * Converts loose values to BigDecimal and renders BigDecimals as text, giving zero or an empty
 * string instead of failing on null or unparsable input.
 */
package kd.eafc.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BigDecimalUtil {

    public static final BigDecimal ZERO = new BigDecimal(0);

    public static BigDecimal transDecimal(Object val) {
        // Only the exact empty string counts as blank; a string of spaces reaches the parser,
        // fails, and also yields zero.
        if (null == val || "".equals(val)) {
            return BigDecimal.ZERO;
        }
        if (val instanceof BigDecimal) {
            return (BigDecimal) val;
        }
        try {
            return new BigDecimal(String.valueOf(val));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }

    }

    public static String format(BigDecimal val, String format) {
        if (val == null) {
            return "";
        }
        DecimalFormat decimalFormat = new DecimalFormat(format);//格式化设置
        return decimalFormat.format(val);
    }

    public static String format(BigDecimal val) {
        if (val == null) {
            return "";
        }
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");//格式化设置

        return decimalFormat.format(val);
    }

    /**
     * 转为小数
     */
    public static String transToPoint(String val, int scale) {
        if (!isNumber(val)) {
            return "";
        }
        // Half-up rounding: with scale 2, "2.345" becomes "2.35" and "2.344" becomes "2.34";
        // toPlainString avoids exponent notation.
        return new BigDecimal(val).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }


    public static boolean isNumber(String number) {
        try {
            // Any exception, including the one a null argument causes, counts as not a number.
            new BigDecimal(number);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String decimalFormat(BigDecimal value) {
        if (null != value) {
            // Groups thousands with commas and keeps two decimals, so 1234567.5 prints as
            // 1,234,567.50.
            DecimalFormat df4 = new DecimalFormat("##,##0.00");
            return df4.format(value);
        }
        return "";
    }

}
