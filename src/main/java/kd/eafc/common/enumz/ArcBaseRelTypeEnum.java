/*
 * Enumerates relation types between archive document kinds, each with a label and a numeric code
 * held as Object; getEnumByName returns the constant whose label matches.
 */
package kd.eafc.common.enumz;

import java.io.Serializable;

public enum ArcBaseRelTypeEnum implements Serializable {

    PZ_FP("凭证-发票", 1),
    PZ_HD("凭证-回单", 2),
    PZ_DY("凭证-单据", 3),
    DY_FP("单据-发票", 4),
    DY_HD("单据-回单", 5),
    PZ_CUS("凭证-自定义分类", 6);

    private String name;
    private Object object;

    ArcBaseRelTypeEnum(String name, Object object) {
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
     * Matching uses equals on the label, so it is exact and case-sensitive; a null or unknown name
     * yields null.
     */
    public static ArcBaseRelTypeEnum getEnumByName(String name) {
        ArcBaseRelTypeEnum[] tmpEnums = ArcBaseRelTypeEnum.values();

        for (ArcBaseRelTypeEnum tmpEnum : tmpEnums) {
            if (tmpEnum.getName().equals(name)) {
                return tmpEnum;
            }
        }

        return null;
    }

}
