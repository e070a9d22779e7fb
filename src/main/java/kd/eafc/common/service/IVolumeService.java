package kd.eafc.common.service;

import java.util.Collection;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.helper.AutoVolumeHelper;

/**
 * @Description 案卷业务逻辑处理服务
 */
public interface IVolumeService {
    /**
     * 案卷盒子操作
     *
     * @param boxes 案卷盒子列表
     */
    void updateVolumeBoxOpt(DynamicObject[] boxes);

    /**
     * 更新案卷信息
     *
     * @param volumeIds 案卷id列表
     */
    void updateVolumeInfo(Collection<Long> volumeIds);

    /**
     * 分离文件与账簿
     *
     * @param fileIds        文件id列表
     * @param originBookType 账簿类型
     * @return 文件和账簿
     */
    List<Object> splitFileAndBook(Collection<Long> fileIds, String originBookType);

    /**
     * 分离文件与账簿
     *
     * @param fileIds 文件id列表
     * @return 文件和账簿
     */
    List<Object> splitFileAndBook(Collection<Long> fileIds);

    /**
     * 更新案卷文件信息
     *
     * @param categoryScheme 类别方案
     * @param volumeHelper   案卷辅助类
     * @param volume         案卷数据动态对象
     * @param file           单据数据动态对象
     * @param workOrgDy      工作组织数据动态对象
     * @param bookTypeDy     账簿类型数据动态对象
     */
    void updateVolumeFileInfo(CategoryScheme categoryScheme, AutoVolumeHelper volumeHelper,
                              DynamicObject volume, DynamicObject file, DynamicObject workOrgDy, DynamicObject bookTypeDy);

    /**
     * 更新单据的账簿类型、有效期限、保管期限信息
     *
     * @param volumes    案卷数组
     * @param isArchived 归档
     */
    void updateVolumesBookInfo(DynamicObject[] volumes, boolean isArchived);

    /**
     * 更新案卷的案卷编号
     *
     * @param volumes 案卷数组
     */
    void updateVolumesNumInfo(DynamicObject[] volumes);

    /**
     * 修改案卷文件字段（保管期限，密级，档号，文件编号）
     *
     * @param volumes 案卷数组
     */
    void updateVolumesFileInfo(DynamicObject[] volumes);
}
