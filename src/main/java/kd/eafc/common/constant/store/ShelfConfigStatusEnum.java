/*
 * Lists the shelf model states, each with a code, a label and a display color, and looks them up
 * by code.
 */
package kd.eafc.common.constant.store;

import java.util.Arrays;
import java.util.Optional;

/**
 * 档案排架模型状态
 */
public enum ShelfConfigStatusEnum {
    ENABLE("1", "可用", "green"),
    DISABLE("2", "禁用", "grey"),
    FULL("3", "已满", "red");

    private final String code;

    private final String value;

    private final String color;

    ShelfConfigStatusEnum(String code, String value, String color) {
        this.code = code;
        this.value = value;
        this.color = color;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }

    public static String getValueByCode(String code) {
        // Streams values() for the code. Codes are unique, so findAny has at most one candidate.
        // Example: "3" gives FULL's label, and null or an unknown code gives null.
        Optional<ShelfConfigStatusEnum> anyEnum = Arrays.stream(ShelfConfigStatusEnum.values()).filter(item -> item.getCode().equals(code)).findAny();
        return anyEnum.map(ShelfConfigStatusEnum::getValue).orElse(null);
    }

    /**
     * Same scan, returning the constant itself; for example, "3" gives FULL, whose color is red.
     */
    public static ShelfConfigStatusEnum getEnumByCode(String code) {
        Optional<ShelfConfigStatusEnum> anyEnum = Arrays.stream(ShelfConfigStatusEnum.values()).filter(item -> item.getCode().equals(code)).findAny();
        return anyEnum.orElse(null);
    }
}
