/*
 * Maps the three category levels to a display name and to the entity name stored as their value,
 * with linear lookups by either.
 */
package kd.eafc.common.category;

/**
 * 门类   类别  类型  枚举
 */
public enum CategoryTypeEnum {
    ARCHIVE_TYPE("门类(一级分类)", "eafc_archive_type"),
    CATEGORY("类别(二级门类)", "eafc_category"),
    BUSINESS_TYPE("类型(三级门类)", "eafc_business_type");

    private String name;
    private String value;

    private CategoryTypeEnum(String name, String value) {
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
     * Scans all constants and returns the one whose value equals the argument, or null when none
     * does, null input included.
     */
    public static CategoryTypeEnum getEnumByValue(String value) {
        CategoryTypeEnum[] batchBreedingEnums = CategoryTypeEnum.values();
        for (CategoryTypeEnum batchBreedingEnum : batchBreedingEnums) {
            if (batchBreedingEnum.getValue().equals(value)) {
                return batchBreedingEnum;
            }
        }
        return null;
    }

    /**
     * Does the same scan against display names and returns null when nothing matches.
     */
    public static CategoryTypeEnum getEnumByName(String name) {
        CategoryTypeEnum[] batchBreedingEnums = CategoryTypeEnum.values();
        for (CategoryTypeEnum batchBreedingEnum : batchBreedingEnums) {
            if (batchBreedingEnum.getName().equals(name)) {
                return batchBreedingEnum;
            }
        }
        return null;
    }
}
