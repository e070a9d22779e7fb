package kd.eafc.common.service;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.eafc.common.dto.category.VolumeGenDto;

/**
 * @Description 档案元数据自定义生成服务
 */
public interface ICustomArcMetaGen {
    /**
     * 确保流水号虚拟字段单附件
     *
     * @param files 附件(数组)
     */
    void requireSerial(String... files);

    /**
     * 生成案卷编号
     *
     * @param volume 案卷数据动态对象
     * @return 案卷编号
     */
    String generateArchiveNumVolume(DynamicObject volume);

    /**
     * 保存案卷编号
     *
     * @param volume 案卷数据动态对象
     */
    void saveVolumeNum(DynamicObject volume);

    /**
     * 生成案卷文件编号
     *
     * @param volume 案卷数据动态对象
     * @param file   文件数据动态对象
     * @return 案卷文件编号
     */
    String generateArchiveNumVolumeFile(DynamicObject volume, DynamicObject file);

    /**
     * 生成案卷文件档号
     *
     * @param fileNumPrefix 案卷文件档号前缀
     * @param file          文件数据动态对象
     * @return 案卷文件档号
     */
    String generateArchiveNumFile(String fileNumPrefix, DynamicObject file);

    /**
     * 保存案卷文件档号
     *
     * @param fileNum 案卷文件档号
     * @param file    文件数据动态对象
     */
    void saveArchiveNumFile(String fileNum, DynamicObject file);

    /**
     * 移除案卷文件档号
     *
     * @param fileNum 案卷文件档号
     * @param pkIds   文件主键id列表
     */
    void removeArchiveNumFile(String fileNum, List<Long> pkIds);

    /**
     * 生成档案盒编号
     *
     * @param box       档案盒数据动态对象
     * @param workOrgDy 工作组织数据动态对象
     * @return 档案盒编号
     */
    String generateArchiveBoxNum(DynamicObject box, DynamicObject workOrgDy);

    /**
     * 保存档案盒编号
     *
     * @param box       档案盒数据动态对象
     * @param workOrgDy 工作组织数据动态对象
     */
    void saveArchiveBoxNum(DynamicObject box, DynamicObject workOrgDy);

    /**
     * 检查档案盒编号是否重复
     *
     * @param box       档案盒数据动态对象
     * @param workOrgDy 工作组织数据动态对象
     * @return 重复
     */
    boolean checkArchiveBoxRepeat(DynamicObject box, DynamicObject workOrgDy);

    /**
     * 移除档案盒编号
     *
     * @param pkIds 档案盒主键id列表
     */
    void removeArchiveBoxNums(List<Long> pkIds);

    /**
     * 生成案卷文件的name（题名）
     *
     * @param fileRow 案卷文件数据动态对象
     * @return 文件名
     */
    String generateFileName(DynamicObject fileRow);

    /**
     * 保存案卷文件的name（题名）
     *
     * @param fileRow 案卷文件数据动态对象
     */
    void saveFileName(DynamicObject fileRow);

    /**
     * 生成案卷文件的number（档号）
     *
     * @param fileRow 案卷文件数据动态对象
     * @return 档号
     */
    String generateFileNumber(DynamicObject fileRow);

    /**
     * 生成案卷文件的签名
     *
     * @param fileRow 案卷文件数据动态对象
     * @return 签名
     */
    String generateFileSignName(DynamicObject fileRow);

    /**
     * 生成案卷的number（案卷编号）
     *
     * @param volume         案卷数据动态对象
     * @param currentNumbers 当前流水中的案卷编号
     * @param preposeNumber  案卷编号前缀
     * @return 案卷编号
     */
    String generateVolumeNum(DynamicObject volume, Set<String> currentNumbers, String preposeNumber);

    /**
     * 保存案卷编号
     *
     * @param volume 案卷数据动态对象
     */
    void saveFileNum(DynamicObject volume);

    /**
     * 生成案卷name（案卷题名）
     *
     * @param volume 案卷数据动态对象
     * @param key    业务键（数据id）
     * @return 案卷题名
     */
    String generateVolumeName(DynamicObject volume, Long key);

    /**
     * 从案卷编号缓存中移除案卷数据
     *
     * @param volumeGen 案卷自动生成
     * @param cacheKey  缓存键
     * @return 成功
     */
    boolean removeCacheVolumeNum(VolumeGenDto volumeGen, String cacheKey);

    /**
     * 从案卷编号缓存中移除案卷数据
     *
     * @param volumeGen 案卷自动生成
     * @param cacheKeys 多个缓存键（数据）
     * @return 成功
     */
    boolean removeCacheVolumeNums(VolumeGenDto volumeGen, Collection<String> cacheKeys);

    /**
     * 从案卷编号缓存中移除案卷数据
     *
     * @param volumeGen 案卷自动生成
     * @param key       业务键（数据id）
     * @return 成功
     */
    boolean removePageCacheVolume(VolumeGenDto volumeGen, String key);
}
