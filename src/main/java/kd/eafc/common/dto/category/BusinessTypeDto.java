package kd.eafc.common.dto.category;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one business type with its form, layout and template identifiers. Because it is
 * Serializable, any new field, and any list passed to setRelationBusNums, must also be
 * serializable.
 */
public class BusinessTypeDto implements Serializable {
    /**
     * 版本号
     */
    private String version;
    /**
     * Id
     */
    private String id;
    /**
     * 名称
     */
    private String name;
    /**
     * 编码
     */
    private String number;
    /**
     * 表单标识
     */
    private String formId;
    /**
     * 前端布局标识
     */
    private String layoutPre;
    /**
     * 文件管理布局标识
     */
    private String layoutFile;

    /**
     * 卷视图布局标识
     */
    private String layoutVolume;
    /**
     * 盘点布局标识
     */
    private String layoutReport;
    /**
     * 货架视图布局标识
     */
    private String layoutCateView;
    /**
     * 业务类型
     */
    private int businessType;
    /**
     * 业务应用编码
     */
    private String businessCode;

    /**
     * 套打模板
     */
    private String imTemplate;

    /**
     * 是否为系统类型
     */
    private boolean isSystem;

    /**
     * 实体是否有关联收据
     */
    private boolean isRelVoucher;

    /**
     * 实体关联业务编号
     */
    private List<String> relationBusNums;

    /**
     * 构造函数
     *
     * @param version 版本号
     * @param name 名称
     * @param number 编码
     * @param formId 表单标识
     */
    public BusinessTypeDto(String version, String name, String number, String formId) {
        // Only version, name, number and formId are set. The id, the layout identifiers and
        // businessCode stay null, the flags stay false, and businessType stays 0.
        this.name = name;
        this.number = number;
        this.formId = formId;
        this.version = version;
    }

    /**
     * 构造函数
     */
    public BusinessTypeDto() {

    }

    /**
     * 获取版本号
     */
    public String getVersion() {
        return version;
    }

    /**
     * 设置版本号
     * @param version version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 获取id
     */
    public String getId() {
        return id;
    }

    /**
     * 设置id
     * @param id id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置名称
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取编码
     */
    public String getNumber() {
        return number;
    }

    /**
     * 设置编码
     * @param number number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * 获取表单标识
     */
    public String getFormId() {
        return formId;
    }

    /**
     * 设置表单标识
     * @param formId formId
     */
    public void setFormId(String formId) {
        this.formId = formId;
    }

    /**
     * 获取前端布局标识
     */
    public String getLayoutPre() {
        return layoutPre;
    }

    /**
     * 设置前端布局标识
     * @param layoutPre layoutPre
     */
    public void setLayoutPre(String layoutPre) {
        this.layoutPre = layoutPre;
    }

    /**
     * 获取文件布局标识
     */
    public String getLayoutFile() {
        return layoutFile;
    }

    /**
     * 设置文件布局标识
     * @param layoutFile layoutFile
     */
    public void setLayoutFile(String layoutFile) {
        this.layoutFile = layoutFile;
    }

    /**
     * 获取盘点布局标识
     */
    public String getLayoutReport() {
        return layoutReport;
    }

    /**
     * 设置盘点布局标识
     * @param layoutReport layoutReport
     */
    public void setLayoutReport(String layoutReport) {
        this.layoutReport = layoutReport;
    }

    /**
     * 获取业务应用编码
     * @return businesscode
     */
    public String getBusinessCode() {
       return this.businessCode;
    }

    /**
     * 设置业务应用编码
     * @param businessCode 业务应用编码
     */
    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    /**
     * 获取套打模板
     * @return 套打模板
     */
    public String getImTemplate() {
        return imTemplate;
    }

    /**
     * 设置套打模板
     * @param imTemplate 套打模板
     */
    public void setImTemplate(String imTemplate) {
        this.imTemplate = imTemplate;
    }

    /**
     * 获取是否系统预置
     * @return boolean 是否系统预置
     */
    public boolean isSystem() {
        // Under JavaBean naming, this getter and setSystem form the property "system", not
        // "isSystem".
        return isSystem;
    }

    /**
     * 设置是否系统预置
     * @param system 是否系统预置
     */
    public void setSystem(boolean system) {
        isSystem = system;
    }

    /**
     * 获取货架视图布局id
     * @return 货架视图布局id
     */
    public String getLayoutCateView() {
        return layoutCateView;
    }

    /**
     * 设置货架视图布局id
     * @param layoutCateView 货架视图布局id
     */
    public void setLayoutCateView(String layoutCateView) {
        this.layoutCateView = layoutCateView;
    }

    /**
     * 获取业务类型定义
     * @return 业务类型定义
     */
    public int getBusinessType() {
        // This is 0 until set, so 0 cannot be told apart from "never assigned".
        return businessType;
    }

    /**
     * 设置业务类型定义
     * @param businessType 业务类型定义
     */
    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * 获取卷布局标识
     * @return 卷布局标识
     */
    public String getLayoutVolume() {
        return layoutVolume;
    }

    /**
     * 设置卷布局标识
     * @param layoutVolume 卷布局标识
     */
    public void setLayoutVolume(String layoutVolume) {
        this.layoutVolume = layoutVolume;
    }


    /**
     * 获取是否实体关联收据
     * @return 是否实体关联
     */
    public boolean isRelVoucher() {
        // Under JavaBean naming, this getter and setRelVoucher form the property "relVoucher".
        return isRelVoucher;
    }

    /**
     * 设置是否实体关联收据
     * @param relVoucher 是否实体关联
     */
    public void setRelVoucher(boolean relVoucher) {
        isRelVoucher = relVoucher;
    }

    /**
     * 获取实体关联业务编号
     * @return List<String>
     */
    public List<String> getRelationBusNums() {
        // Never returns null. When nothing is set, each call returns a new empty list, so elements
        // added to it are not kept on this object.
        if (relationBusNums == null) {
            return new ArrayList<String>();
        }
        // Once set, the stored list itself is returned, so changes made through it are visible
        // here.
        return relationBusNums;
    }

    /**
     * 设置实体关联业务编号
     * @param relationBusNums 实体关联业务编号
     */
    public void setRelationBusNums(List<String> relationBusNums) {
        // The list is stored as given, without a copy, and null is accepted.
        this.relationBusNums = relationBusNums;
    }
}
