/*
 * Holds the shared archive relation node data that the bank receipt, invoice and custom business
 * nodes build on; those subclasses only forward their constructors here. Each node has a data id,
 * an upstream id, its tree node id and parent id, a business type, display text, a relation type,
 * a relation flag and the queried DynamicObject. Identity rests on id, pid and uuid alone, so the
 * fields filled in later can change without affecting set membership.
 */
package kd.eafc.common.dto.archive;

import java.io.Serializable;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.eafc.common.enumz.ArcBaseRelTypeEnum;

/**
 * 归档关系数据基础对象
 *
 * @description 凭证、单据、回单、发票、自定义业务的公共部分：数据id、上游id(pid)、树节点标识(uuid/parentId)
 */
public class ArcBaseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 数据id */
    private Long id;
    /** 上游数据id（凭证或单据），没有上游时为0 */
    private Long pid;
    /** 树节点标识 */
    private Long uuid;
    /** 上级树节点标识 */
    private Long parentId;
    /** 业务类型编码 */
    private String businessType;
    /** 显示名称 */
    private String text;
    /** 关联关系类型 */
    private ArcBaseRelTypeEnum relEnum;
    /** 是否存在上下游单据关系 */
    private boolean relation;
    /** 查询出的数据 */
    private DynamicObject queryObj;

    /**
     * Used when there is no upstream document: pid becomes 0, which the field's rule gives for a
     * missing upstream.
     */
    public ArcBaseDto(Long id, DynamicObject queryObj) {
        this(0L, id, queryObj);
    }

    public ArcBaseDto(Long pid, Long id, DynamicObject queryObj) {
        this.pid = pid;
        this.id = id;
        this.queryObj = queryObj;
    }

    public Long getId() {
        return id;
    }

    public Long getPid() {
        return pid;
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArcBaseRelTypeEnum getRelEnum() {
        return relEnum;
    }

    public void setRelEnum(ArcBaseRelTypeEnum relEnum) {
        this.relEnum = relEnum;
    }

    public void setRelation(boolean relation) {
        this.relation = relation;
    }

    public DynamicObject getQueryObj() {
        return queryObj;
    }

    public void setQueryObj(DynamicObject queryObj) {
        this.queryObj = queryObj;
    }

    /**
     * 同一类型、同一数据、同一上游、同一树节点视为同一对象；
     * 树节点标识在加入集合前赋值，关系类型、显示名称、查询数据在加入后赋值，不参与比较
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so an ArcBankDto and an ArcInvoiceDto with
        // equal id, pid and uuid are never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ArcBaseDto that = (ArcBaseDto) o;
        // Objects.equals accepts null on both sides, so two nodes whose uuid is not yet set
        // compare equal when their id and pid match.
        return Objects.equals(id, that.id) && Objects.equals(pid, that.pid) && Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        // Hash uses the same three fields as equals. If uuid changes while the object sits in a
        // HashSet or is a HashMap key, it stays in the old bucket and lookups miss it.
        return Objects.hash(id, pid, uuid);
    }
}
