/*
 * Handles watermarks on archive file downloads: looks up cached files for a call record (decoded
 * file ID to file name), deletes watermarked files by zip file IDs or by record, and decides
 * whether a watermark is needed by record and address or by file name.
 */
package kd.eafc.common.service;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface WaterCallRecordService {

    /**
     * @param fileIds 为档案附件
     * @return k为解密后的文件id，v为文件名
     */
    Map<String,String> getFileByDbCache(Long recordId, String fromPage, String waterFormId, Collection<String> fileIds);

    /**
     * zip 处理
     */
    List<String> deleteWaterMarkFiles(List<String> zipFids);

    /**
     * 删除水印
     */
    List<String> deleteWaterMarkFilesByRecordId(Long recordId);

    /**
     * 是否需要添加原文下载配置水印 ，true为添加，false为不添加
     */
    boolean isNeedWaterMark(Long recordId,String attachmentAddress);


    /**
     * 是否需要处理水印 ，true为处理，false为不处理
     */
    boolean isNeedWaterMark(String fileName);
}
