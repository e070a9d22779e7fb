/*
 * Pairs a user's permitted-organization result with an optional general-organization mapping and
 * offers two ways to get it. getInstance keeps the HasEafcPermOrgResult as Base64 text in a page
 * cache, so later calls on the same page deserialize it instead of asking the permission control
 * again. getRespPermEntityDto builds one result per requested app and entity and gathers them in a
 * RespPermEntityDto. Both factories leave generalDto null; it can be set later through its setter.
 */
package kd.eafc.common.dto.perm;

import java.io.Serializable;
import java.util.List;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.IPageCache;
import kd.eafc.common.interfaces.IHasPermControl;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.StringUtil;

/**
 * @Description 权限信息集合对象类
 */
public class PermCollection implements Serializable {

    /**
     * @Description 权限范围对象信息，里面包含是否有权限，有权限的组织范围数据信息
     */
    private HasEafcPermOrgResult permOrgResult;

    /**
     * @Description 权限范围组织对应的主组映射对象，里面包含部分组织对应的所属主组信息
     */
    private PermGeneralDto generalDto;

    /**
     * @param permOrgResult
     *            权限界面对象信息，里面包含是否有权限，有权限的组织范围数据信息
     * @param generalDto
     *            权限范围组织对应的主组映射对象，里面包含部分组织对应的所属主组信息
     */
    public PermCollection(HasEafcPermOrgResult permOrgResult, PermGeneralDto generalDto) {
        this.permOrgResult = permOrgResult;
        this.generalDto = generalDto;
    }

    /**
     * Page cache key under which getInstance stores the Base64 form of the permission result.
     */
    private static final String CACHE_KEY_HASEAFCPERMORGRESULT = "CACHE_KEY_HASEAFCPERMORGRESULT";

    private static final String CACHE_KEY_PERMGENERALDTO = "CACHE_KEY_PERMGENERALDTO";

    /**
     * @Description 如果缓存中有权限信息，则返回缓存中的权限信息；如果没有，则返回重新获得的权限信息
     * @return kd.eafc.common.dto.perm.PermCollection
     * @param pageCache
     *            页面缓存
     * @param permControl
     *            权限控制控件，里面有当前用户权限信息
     * @param isRefresh
     *            刷新标识，当前未使用
     */
    public static PermCollection getInstance(IPageCache pageCache, IHasPermControl permControl, boolean isRefresh) {
        PermCollection collection = null;

        String base64HasEafcPermOrgResult = pageCache.get(CACHE_KEY_HASEAFCPERMORGRESULT);
        // A blank cache value means first use on this page, so the result is computed, stored and
        // returned. The cached form never includes generalDto.
        if (StringUtil.isBlank(base64HasEafcPermOrgResult)) {

            HasEafcPermOrgResult permOrgResult = permControl.getHasEafcPermOrgResult();

            base64HasEafcPermOrgResult = SerializationUtils.serializeToBase64(permOrgResult);

            pageCache.put(CACHE_KEY_HASEAFCPERMORGRESULT, base64HasEafcPermOrgResult);

            collection = new PermCollection(permOrgResult, null);
        } else {
            // On a cache hit the object is rebuilt from Base64, so it is a separate copy and
            // changes made to it are not written back to the cache.
            HasEafcPermOrgResult permOrgResult =
                (HasEafcPermOrgResult)SerializationUtils.deSerializeFromBase64(base64HasEafcPermOrgResult);

            collection = new PermCollection(permOrgResult, null);
        }
        return collection;
    }

    /**
     * @Description 获取当前用户权限的集合对象信息
     * @return kd.eafc.common.dto.perm.RespPermEntityDto
     */
    public static RespPermEntityDto getRespPermEntityDto(List<RepPermEntityDto> dtoList, boolean isRefresh) {
        RespPermEntityDto respPermDto = new RespPermEntityDto();

        // Each entry triggers its own permission lookup. A later entry with the same app and
        // entity replaces the earlier one in the map, and dtoList must not be null.
        for (RepPermEntityDto dto : dtoList) {
            String permEntity = dto.getEntityId();
            String appId = dto.getAppId();
            Long userId = dto.getUserId();

            HasEafcPermOrgResult permOrgResult = PageUtils.hasPermOrgIds(userId, appId, permEntity,
                "47150e89000000ac");
            PermCollection collection = new PermCollection(permOrgResult, null);
            respPermDto.addPerm(appId, permEntity, collection);
        }
        return respPermDto;
    }

    public HasEafcPermOrgResult getPermOrgResult() {
        return permOrgResult;
    }

    public void setPermOrgResult(HasEafcPermOrgResult permOrgResult) {
        this.permOrgResult = permOrgResult;
    }

    public PermGeneralDto getGeneralDto() {
        return generalDto;
    }

    public void setGeneralDto(PermGeneralDto generalDto) {
        this.generalDto = generalDto;
    }

}
