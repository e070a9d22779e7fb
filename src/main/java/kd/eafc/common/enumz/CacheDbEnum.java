/*
 * Names the cache databases; getName returns each constant's lowercase name.
 */
package kd.eafc.common.enumz;

/**
 * @description 缓存库枚举
 */
public enum CacheDbEnum {
    /**
     * eafc
     */
    EAFC("eafc"),

    COLLECT("collect");

    private String name;

    CacheDbEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
