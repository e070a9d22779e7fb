/*
 * Plain mutable holder for an archive organization tree node's data: organization type, fonds
 * number, organization code, and the full id and code paths. Unlike the archive and menu DTOs it
 * is not Serializable, and each setter stores its argument with no validation.
 */
package kd.eafc.common.dto.tree;

/**
 * 归档组织树节点数据（TreeNode.data）
 */
public class EafcOrgNodeDto {

    /** 归档组织类型 */
    private String type;
    /** 全宗号 */
    private String arcNumber;
    /** 归档组织编码 */
    private String number;
    /** 全路径id */
    private String fullIds;
    /** 全路径编码 */
    private String fullNumber;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setArcNumber(String arcNumber) {
        this.arcNumber = arcNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFullIds() {
        return fullIds;
    }

    public void setFullIds(String fullIds) {
        this.fullIds = fullIds;
    }

    public String getFullNumber() {
        return fullNumber;
    }

    public void setFullNumber(String fullNumber) {
        this.fullNumber = fullNumber;
    }
}
