/*
 * Supplies ten SYS_ code strings and a lookup from upper-case date-pattern labels to date-format
 * patterns. Nothing is shared between calls, because the map is rebuilt each time.
 */
package kd.eafc.common.constant.custom.arcnumber;

import java.util.LinkedHashMap;
import java.util.Map;

public class ArcNumberTreeConstant {

    /**
     * Each of the ten SYS_ values equals its own field name.
     */
    public static final String SYS_001 = "SYS_001";
    public static final String SYS_002 = "SYS_002";
    public static final String SYS_003 = "SYS_003";
    public static final String SYS_004 = "SYS_004";
    public static final String SYS_005 = "SYS_005";
    public static final String SYS_006 = "SYS_006";
    public static final String SYS_007 = "SYS_007";
    public static final String SYS_008 = "SYS_008";
    public static final String SYS_009 = "SYS_009";
    public static final String SYS_010 = "SYS_010";
    /**
     * Builds a fresh LinkedHashMap on every call, so a caller may modify it without affecting
     * others, and iteration follows insertion order from YY to YY.MM.DD. For example, key
     * YYYY-MM-DD gives yyyy-MM-dd, and key MMYY gives MMyy with the month first. The year and day
     * letters are lowered because in java.text.SimpleDateFormat upper-case Y means week year and D
     * means day of year. A label not listed returns null from get.
     */
    public static Map<String, String> getDateFormatMap() {
        Map<String, String> dateFormatMap = new LinkedHashMap<>();
        dateFormatMap.put("YY", "yy");
        dateFormatMap.put("YYYY", "yyyy");
        dateFormatMap.put("YYMM", "yyMM");
        dateFormatMap.put("YYYYMM", "yyyyMM");
        dateFormatMap.put("YYMMDD", "yyMMdd");
        dateFormatMap.put("YYYYMMDD", "yyyyMMdd");
        dateFormatMap.put("MMYY", "MMyy");
        dateFormatMap.put("YYYY-MM", "yyyy-MM");
        dateFormatMap.put("YY-MM", "yy-MM");
        dateFormatMap.put("YYYY-MM-DD", "yyyy-MM-dd");
        dateFormatMap.put("YY-MM-DD", "yy-MM-dd");
        dateFormatMap.put("YYYY.MM", "yyyy.MM");
        dateFormatMap.put("YY.MM", "yy.MM");
        dateFormatMap.put("YYYY.MM.DD", "yyyy.MM.dd");
        dateFormatMap.put("YY.MM.DD", "yy.MM.dd");
        return dateFormatMap;
    }
}
