/*
 * Defines inspection level codes and a builder for the map of inspected field identifiers to their
 * display labels.
 */
package kd.eafc.common.constant.collect;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>检验参数常量类
 */
public class InspectCommonConstant {

    /**
     * 检验等级
     */
    public final static String INSPECT_LEVEL_STRICT = "1";
    public final static String INSPECT_LEVEL_SERIOUS = "2";
    public final static String INSPECT_LEVEL_MILD = "3";

    /**
     * Returns a fresh HashMap on each call, so a caller's changes never reach other callers.
     */
    public static Map<String, String> getInspectField() {
        Map<String, String> inspectField = new HashMap<>(4);
        inspectField.put("eafc_file_code", "文件编号");
        inspectField.put("eafc_file_sign", "文件题名");
        inspectField.put("eafc_period", "年度");
        inspectField.put("eafc_filecount", "附件数");
        return inspectField;
    }
}
