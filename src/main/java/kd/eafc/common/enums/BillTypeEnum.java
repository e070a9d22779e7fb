/*
 * Names two form kinds, tidy and shelf on/off, by a display name; the object slot is null for
 * both.
 */
package kd.eafc.common.enums;

public enum BillTypeEnum {
    VoucherTidyDyForm("整理",null),
    BoxOnOffForm("上下架",null);



    private String name;
    private Object object;

    BillTypeEnum(String name, Object object) {
        this.name = name;
        this.object = object;
    }

    public String getName() {
        return name;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Looks up an exact display-name match and returns null when nothing matches.
     */
    public static BillTypeEnum getEnumByName(String name) {
        BillTypeEnum[] tmpEnums = BillTypeEnum.values();
        for (BillTypeEnum tmpEnum : tmpEnums) {
            if (tmpEnum.getName().equals(name)) {
                return tmpEnum;
            }
        }
        return null;
    }
}
