/*
 * Lists the bill source systems ERP, heterogeneous and manual, with codes "1", "2" and "3" and a
 * display name for each.
 */
package kd.eafc.common.enums;

public enum BaseBillSourceSystemEnum {
    ERP("ERP", "1"),
    HETEROGENEOUS("异构", "2"),
    MANUAL("手工", "3");

    private String name;
    private String value;

    BaseBillSourceSystemEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans values() in order and returns null for an unknown code; a null code also gives null,
     * because equals(null) is false.
     */
    public static BaseBillSourceSystemEnum getEnumByValue(String value) {
        BaseBillSourceSystemEnum[] tmpEnums = BaseBillSourceSystemEnum.values();
        for (BaseBillSourceSystemEnum tmpEnum : tmpEnums) {
            if (tmpEnum.getValue().equals(value)) {
                return tmpEnum;
            }
        }
        return null;
    }
}
