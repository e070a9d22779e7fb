package kd.eafc.common.plugin;

import kd.bos.form.FormShowParameter;
import kd.eafc.common.dto.perm.HasEafcPermOrgResult;
import kd.eafc.common.interfaces.IHasPermControl;
import kd.eafc.common.license.LicenseListPlugin;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.StringUtil;

/**
 *
 * 功能说明 : 通用列表基础插件
 *
 */
public abstract class AbstractCommonListPlugin extends LicenseListPlugin implements IHasPermControl {

    @Override
    public HasEafcPermOrgResult getHasEafcPermOrgResult() {

        FormShowParameter parameter = this.getView().getFormShowParameter();

        String permEntity = (String) parameter.getCustomParam("HAS_RIGHT_PERM_ENTITY");

        boolean hasRight = parameter.isHasRight();
        String appId = parameter.getAppId();

        String entityId = this.getView().getEntityId();
        if (hasRight && StringUtil.isNotBlank(permEntity)) {
            entityId = permEntity;
        }

        // 通用的权限查询
        return PageUtils.hasPermOrgIds(appId, entityId, "47150e89000000ac");
    }
}
