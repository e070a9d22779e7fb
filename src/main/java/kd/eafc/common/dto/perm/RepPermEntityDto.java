/*
 * Permission query request with user id, app id and entity id. All three are fixed by the
 * constructor and only read back through getters, since there are no setters.
 */
package kd.eafc.common.dto.perm;

import java.io.Serializable;

/**
 * @Description 权限查询请求：用户、应用、实体（结果见 RespPermEntityDto）
 */
public class RepPermEntityDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private String appId;
    private String entityId;

    /**
     * No checks are made; null ids are stored as given.
     */
    public RepPermEntityDto(Long userId, String appId, String entityId) {
        this.userId = userId;
        this.appId = appId;
        this.entityId = entityId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getEntityId() {
        return entityId;
    }
}
