/*
 * Packs files linked to an archive into a zip: related bill attachments, related bill invoices, or
 * related volumes. Each method takes a target path, zip name, IDs and an ExportProgress, returns a
 * String, and may throw any Exception.
 */
package kd.eafc.common.service;

import java.util.List;

import kd.bos.mvc.export.ExportProgress;

public interface VoucherRelationService {

    /**
     * 关联单据附件打包
     */
    String packageFileToZipByFileId(Long archiveId, String realPath, String zipName,  List<Long> billIds, ExportProgress exportProgress) throws Exception;

    /**
     * 关联单据发票打包
     */
    String packageInvoiceToZipByFileId(Long archiveId,  String realPath, String zipName,  List<String> billIds, ExportProgress exportProgress) throws Exception;

    /**
     * 关联卷宗打包 ByVolumeIds
     */
    String packageVolumeToZipByVolumeId(Long archiveId,  String realPath, String zipName,  List<Long> volumeIds, ExportProgress exportProgress) throws Exception;
}
