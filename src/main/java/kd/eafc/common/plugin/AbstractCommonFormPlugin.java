/*
 * Base form plugin for forms with an archive organization field. When a new record is created, it
 * picks the archive organization. It uses the focus organization passed in the show parameter if
 * the user has permission for it, and otherwise the default permitted organization. It then fills
 * the linked fields from that choice: org, eafc_org, createorg, general organization and book
 * type. Changing eafc_arcorg runs the same fill again. F7 lookups for archive organization and
 * book type are limited to permitted ids. A "getVersion" custom event is answered by pushing
 * platform version data into a custom control. Subclasses name which controls may raise that
 * event.
 */
package kd.eafc.common.plugin;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Control;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.dto.perm.HasEafcPermOrgResult;
import kd.eafc.common.dto.perm.PermCollection;
import kd.eafc.common.interfaces.IHasPermControl;
import kd.eafc.common.license.LicenseFormPlugin;
import kd.eafc.common.util.BookTypeUtil;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;

/**
 *
 * 功能说明 : 通用表单基础插件
 *
 */
public abstract class AbstractCommonFormPlugin extends LicenseFormPlugin implements BeforeF7SelectListener, IHasPermControl {

    /**是否设值PageCache的标识*/
    protected static final String IS_CHANGE_DATA_LISTENER = "IS_EAFC_CHANGE_DATA_LISTENER";

    /**缓存加载出来的F7可选的组织*/
    protected static final String WATCH_PERM_ORG_CACHE = "WATCH_PERM_ORG_CACHE";

    private final static Log log = LogFactory.getLog(AbstractCommonFormPlugin.class);

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Only existing controls of type BasedataEdit get this plugin as their before-F7 listener,
        // so forms without these fields skip the filtering in beforeF7Select.
        Control arcOrgControl = this.getView().getControl("eafc_arcorg");
        if(arcOrgControl !=null && (Object)arcOrgControl instanceof BasedataEdit ){
            ((BasedataEdit)(Object)arcOrgControl).addBeforeF7SelectListener(this);
        }
        Control bookTypeControl = this.getView().getControl("eafc_book_type");
        if(bookTypeControl !=null && (Object)bookTypeControl instanceof BasedataEdit ){
            ((BasedataEdit)(Object)bookTypeControl).addBeforeF7SelectListener(this);
        }
    }

    @Override
    public void afterCreateNewData(EventObject e)  {
        super.afterCreateNewData(e);


        log.info("进入 AbstractCommonFormPlugin afterCreateNewData ");
        FormShowParameter showParameter = this.getView().getFormShowParameter();
        //在有组织字段的场景初始化
        if( this.getControl("eafc_arcorg") !=null) {
            boolean isHasRight = showParameter.isHasRight();
            // The focus organization comes from the NEW_FORM_FOCUS_ORG show parameter and may be
            // null or 0.
            Long focusOrgId = PageUtils.getParamLongVal( showParameter,"NEW_FORM_FOCUS_ORG");

            // 通用的权限查询
            HasEafcPermOrgResult permOrgResult = this.getHasEafcPermOrgResult();
            // An id of 0 means no organization was found. arcOrg then stays null and the field is
            // set to null.
            Long arcOrgId = 0L;
            DynamicObject arcOrg =null;

            // 表单有初始化关注组织时，且该关注组织有权限，则新建表单时自带关注组织
            if (focusOrgId != null && focusOrgId !=0 && permOrgResult.existPermbyOrg(focusOrgId)) {
                arcOrgId = focusOrgId;
            }else{
                // 未初始化关注组织 ，取有权限的第一个组织
                arcOrg = permOrgResult.getDefaultOrg();
                if(arcOrg!=null) {
                    arcOrgId = arcOrg.getLong("id");
                }
            }

            // The organization is reloaded by id even when the default organization object is
            // already in hand, so both branches write the object that QueryUtil returns.
            if (arcOrgId != 0) {
               arcOrg = QueryUtil.getDynamicObjectOrId("eafc_arc_org", arcOrgId);
            }

            log.info("afterCreateNewData 自动带出归档组织id:"+ arcOrgId);
            // 表单赋值
            this.getModel().setValue("eafc_arcorg", arcOrg);

        }

        // Runs even when the form has no archive organization control. In that case updateOrg
        // returns at once.
        this.updateOrg();
    }
    @Override
    public void propertyChanged(PropertyChangedArgs e) {
      super.propertyChanged(e);

        IDataEntityProperty property = e.getProperty();
        String propertyName = property.getName();

        // Only a change to the archive organization triggers the fill. The fields updateOrg writes
        // are other properties, so they do not bring control back into this branch.
        if("eafc_arcorg".equals(propertyName)) {
            this.updateOrg();
        }
    }

    /**  带出字段组织*/
    private void updateOrg(){

        if(this.getControl("eafc_arcorg")==null){
            return;
        }

        String entityId = this.getView().getEntityId();

        DynamicObject arcOrg = (DynamicObject) this.getModel().getValue("eafc_arcorg");
        if(arcOrg !=null) {

            // Reloads the full archive organization record by id with the listed fields, so
            // eafc_orgfield and the other properties can be read. If no row comes back, the
            // organization is treated as null and every linked field present is cleared.
            DynamicObject[] arcOrgs = BusinessDataServiceHelper.load("eafc_arc_org", "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_arcnumber,eafc_company_tax,eafc_type,eafc_remark,eafc_data_source,eafc_arc_data,eafc_org_status,eafc_orgfield,eafc_change_parent,eafc_is_root,eafc_general_org,eafc_general_num", new QFilter[]{new QFilter("id", "=", arcOrg.getLong("id"))});
            if(arcOrgs!=null && arcOrgs.length>0){
                arcOrg =arcOrgs[0];
            }else{
                arcOrg = null;
            }
        }

        // Each linked field is written only when its control exists on the form. It gets the
        // organization held in eafc_orgfield, or null.
        if(this.getControl("org") !=null){
            if(arcOrg==null){
                this.getModel().setValue("org",null);
            }else{
                this.getModel().setValue("org",arcOrg.getDynamicObject("eafc_orgfield"));
            }
        }

        //借阅单不带出 eafc_org
        if(!"eafc_aruse_borrow_apply".equals(entityId) && this.getControl("eafc_org") !=null){
            if(arcOrg==null){
                this.getModel().setValue("eafc_org",null);
            }else{
                this.getModel().setValue("eafc_org",arcOrg.getDynamicObject("eafc_orgfield"));
            }
        }

        if(this.getControl("createorg") !=null){
            if(arcOrg==null){
                this.getModel().setValue("createorg",null);
            }else{
                this.getModel().setValue("createorg",arcOrg.getDynamicObject("eafc_orgfield"));
            }
        }

        // 带出归档组织类型
        if(this.getControl("eafc_general_org") !=null){
            // Uses the possibly reloaded archive organization, which may be null here.
            DynamicObject  generalOrg = EafcOrgUtil.queryGeneralOrg(arcOrg);
            // 表单赋值
            this.getModel().setValue("eafc_general_org", generalOrg);
        }
        if(this.getControl("eafc_book_type") !=null){

            // Book types allowed for the current archive organization are looked up through the
            // page-cached permission collection. When there is no organization, an empty list is
            // passed.
            PermCollection permCollection = PermCollection.getInstance(this.getPageCache(),this,false);

            List<Object> currentGeneralList= new ArrayList<>();
            if(arcOrg!=null){
                currentGeneralList.add(arcOrg.getLong("id"));
            }
            List<Long> bookTypes= BookTypeUtil.getPermBookTypeIds(permCollection,currentGeneralList,1);

            // The first permitted book type becomes the default. An empty result clears the field.
            if(!bookTypes.isEmpty()) {
                this.getModel().setValue("eafc_book_type", BusinessDataServiceHelper.loadSingle(bookTypes.get(0),"eafc_book_type"));
            }else{
                this.getModel().setValue("eafc_book_type", null);
            }
        }

    }


    @Override
    public void customEvent(CustomEventArgs e) {
        super.customEvent(e);
        e.getEventArgs();
        String method = e.getEventName();
        String key = e.getKey();

        // Only "getVersion" events raised by controls whose keys the subclass returns from
        // getListenerCustomKeys are handled.
        if("getVersion".equals( method) && this.getListenerCustomKeys().contains( key)) {
            List<EafcUtil.Version>    versions =EafcUtil.getVersionInfos();
            List<String> products = new ArrayList<>(versions.size());

            Map<String, Object> retMap = new HashMap();
            // Only the cosmic_bos and cosmic_biz entries are copied into the map. If either
            // appears more than once, the later entry overwrites the earlier one.
            for( int i=0; i< versions.size(); i++){
                EafcUtil.Version version =  versions.get(i);
                if("cosmic_bos".equals( version.getProductNumber())) {
                    retMap.put("bosversion", version.getVersion());
                    retMap.put("bosversiondate", version.getUpgradeTime());
                    products.add("cosmic_bos");
                }else if("cosmic_biz".equals( version.getProductNumber())){
                    retMap.put("bizversion", version.getVersion());
                    retMap.put("bizversiondate", version.getUpgradeTime());
                    products.add("cosmic_biz");
                }

            }
            // The map of version and upgrade time keys is pushed to the control that raised the
            // event.
            CustomControl customControl = (CustomControl) getView().getControl(key);
            customControl.setData(retMap);
        }

    }

    /**
     * 设置表单caches标识
     *
     * @param flag
     */
    protected void setIsChangeDataListener(boolean flag) {
        // The flag is stored serialized in the page cache, so it lasts across requests on the same
        // page.
        PageUtils.putPageCacheSer(this.getPageCache(),IS_CHANGE_DATA_LISTENER, flag);
    }

    /**
     * 返回表单caches标识
     *
     * @return boolean
     */
    protected boolean isChangeDataListener() {
        // Falls back to true when the flag has never been set.
        return  PageUtils.getPageCacheSerOrElse(this.getPageCache(),IS_CHANGE_DATA_LISTENER, true);
    }

    /**  响应版本查询事件的自定义控件标识 */
    abstract protected List<String> getListenerCustomKeys();

    /** 获取有权限的组织  */
    protected List<Long> getPermOrgIds( boolean isRefresh ){

        // Returns the permitted organization ids from the same permission query used when a new
        // record is created.
        HasEafcPermOrgResult result =this.getHasEafcPermOrgResult();
        return  result.getHasPermOrgs();

    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
    }

    @Override
    public HasEafcPermOrgResult getHasEafcPermOrgResult() {

        FormShowParameter parameter= this.getView().getFormShowParameter();

        // Custom parameter that can replace the form's own entity when checking permissions.
        String permEntity  = (String) parameter.getCustomParam("HAS_RIGHT_PERM_ENTITY");

        boolean hasRight = parameter.isHasRight();
        String formName = this.getModel().getDataEntityType().getName();
        String appId= parameter.getAppId();

        String entityId =formName;
        // Example: if hasRight is true and HAS_RIGHT_PERM_ENTITY names another entity, permissions
        // are checked against that entity. If either condition fails, the form's own entity name
        // is used.
        if(hasRight &&  StringUtil.isNotBlank(permEntity)){
            entityId = permEntity;
        }

        // 通用的权限查询
        HasEafcPermOrgResult permOrgResult =
                PageUtils.hasPermOrgIds(appId,entityId,"47150e89000000ac");
        return  permOrgResult;
    }

    /**
     * 过滤可选组织
     * */
    @Override
    public void beforeF7Select(BeforeF7SelectEvent evt) {


        // The cast holds because this listener is registered only on BasedataEdit controls.
        BasedataEdit source = (BasedataEdit) evt.getSource();
        String key = source.getKey();
        if("eafc_arcorg".equals(key)){
            FormShowParameter showParameter = evt.getFormShowParameter();
            showParameter.setHasRight(true);
            List<Long> permOrgIds = this.getPermOrgIds(false);
            // Restricts the archive organization lookup to the ids returned by getPermOrgIds.
            evt.getCustomQFilters().add(new QFilter("id","in",permOrgIds));
        }

        if("eafc_book_type".equals(key)){
            DynamicObject arcOrg = (DynamicObject) this.getModel().getValue("eafc_arcorg");

            PermCollection permCollection = PermCollection.getInstance(getPageCache(),this,false);

            List<Object> currentGeneralList= new ArrayList<>();
            if(arcOrg!=null){
                currentGeneralList.add(arcOrg.getLong("id"));
            }
            // Passes -1 where updateOrg passes 1. The lookup is keyed to the archive organization
            // currently on the form, so changing that field changes which book types can be
            // picked.
            List<Long> bookTypeIds= BookTypeUtil.getPermBookTypeIds(permCollection,currentGeneralList,-1);

            evt.getCustomQFilters().add(new QFilter("id","in",bookTypeIds));
        }
    }
}
