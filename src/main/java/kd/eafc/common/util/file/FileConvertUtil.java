/*
 * Converts OFD documents to PDF or image bytes through OfdUtil and OfdConvertUtil and stores the
 * results in the attachment file service. One upload path names files by their SHA-256 hash under
 * a dated per-tenant directory. The other uploads to a caller-given path and also records a
 * bos_attachment row in its own transaction. Both upload paths return the stored path, or null
 * when anything fails.
 */
package kd.eafc.common.util.file;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.ofd.OfdConvertUtil;
import kd.eafc.common.util.ofd.OfdUtil;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.FilenameUtils;

public class FileConvertUtil {

    private static final Log logger = LogFactory.getLog(FileConvertUtil.class);

    /**
     * Placeholders are tenant, account, year and yyyyMMdd, e.g.
     * "/t1/a1/2018/eafc/convert/20180101/"; the _1 variant gives
     * "/t1/a1/eafc/2018/convert/20180101/".
     */
    private static final String FMT_ATT_PATH = "/%s/%s/%s/eafc/convert/%s/";
    private static final String FMT_ATT_PATH_1 = "/%s/%s/eafc/%s/convert/%s/";
    
    public static String ofd2pdf(byte[] byteArray) {
        byte[] pdfByte = OfdUtil.convertToPdfNew(byteArray);
        // 保存到指定目录
        return upload(pdfByte, "pdf");
    }

    public static String ofd2image(byte[] byteArray, int pageNo) {
        byte[] pngByte = OfdConvertUtil.convertToImage(byteArray, 1f, 2, pageNo);
        // 保存到指定目录
        return upload(pngByte, "jpg");
    }
    
    public static String ofd2pdf(byte[] byteArray, String fileName, String storePath) {
        byte[] pdfByte = OfdUtil.convertToPdfNew(byteArray);
        // 保存到指定目录
        return upload(pdfByte, fileName, storePath);
    }

    public static String upload(byte[] byteArray, String fileType) {
        try (ByteArrayInputStream stream = new ByteArrayInputStream(byteArray)) {
            // The name comes from the content hash, so identical bytes map to the same path and an
            // existing file is returned without another upload.
            String fileHash = getSha256(byteArray);
            String fileName = fileHash + '.' + fileType;
            String storePath = getInvoiceDir() + fileName;

            FileService fileService = FileServiceFactory.getAttachmentFileService();
            boolean exists = fileService.exists(storePath);
            if (!exists) {
                FileItem fileItem = new FileItem(fileName, storePath, stream);
                if (fileService.exists(storePath)) {
                    fileService.delete(storePath);
                }
                // The path reported by the file service replaces the computed one.
                storePath = fileService.upload(fileItem);
            }
            return storePath;
        } catch (Exception ex) {
            // Any exception is logged and null is returned, so callers must handle null.
            logger.error("upload-error", ex);
            return null;
        }
    }


	/**
	 * Updates the bos_attachment row whose ffileid equals path, or creates one with fcreatetime
	 * and a finterid from the current milliseconds; a non-empty interid overrides finterid in both
	 * cases.
	 */
	private static void saveBasAttachment(String path, String fileName, String billtype, String interid, int fileSize) {
		// requiresNew lets this save commit or roll back independently of any transaction the
		// caller is in.
		try (TXHandle txHandle = TX.requiresNew()) {
			try {
				QFilter billIdsFilter = new QFilter("ffileid", "=", path);
				DynamicObject idObject = QueryServiceHelper.queryOne("bos_attachment", "id",
						billIdsFilter.toArray());
				DynamicObject dynamicObject = null;
				Date today = new Date();
				if (idObject != null) {
					Object id = idObject.get("id");
					dynamicObject = BusinessDataServiceHelper.loadSingle(id, "bos_attachment");
				} else {
					dynamicObject = BusinessDataServiceHelper.newDynamicObject("bos_attachment");
					dynamicObject.set("fcreatetime", today);
					dynamicObject.set("finterid", String.valueOf(System.currentTimeMillis()));
				}
				if (StringUtils.isEmpty(billtype)) {
					billtype = "rim_fpzs_main";
				}
				if (!StringUtils.isEmpty(interid)) {
					dynamicObject.set("finterid", interid);
				}
				dynamicObject.set("fbilltype", "rim_fpzs_main");
				dynamicObject.set("fmodifytime", today);
				dynamicObject.set("faliasfilename", fileName);
				dynamicObject.set("fattachmentname", fileName);
				// Takes the text after the last dot; a name without a dot is used whole, since
				// lastIndexOf gives -1.
				dynamicObject.set("fextname", fileName != null ? fileName.substring(fileName.lastIndexOf('.') + 1) : "");
				// Size in whole kilobytes with a minimum of 1, e.g. 500 bytes gives 1 and 3000
				// bytes gives 2.
				int size = fileSize / 1024;
				if (size > 0) {
					dynamicObject.set("fattachmentsize", size);
				} else {
					dynamicObject.set("fattachmentsize", 1);
				}
				dynamicObject.set("fcreatemen", RequestContext.get().getUserId());
				dynamicObject.set("fattachmentpanel", "attachmentpanel");
				dynamicObject.set("ffileid", path);
				SaveServiceHelper.save(new DynamicObject[] { dynamicObject });
			} catch (Throwable saveFailure) {
				// Save failures are logged and the transaction marked for rollback; nothing
				// propagates to the caller.
				logger.info("保存bos_attachment1失败:{},{},{}", path, fileName, saveFailure.getMessage());
				// 回滚事务
				txHandle.markRollback();
			}
		} catch (Throwable txFailure) {
			logger.info("保存bos_attachment2失败:{},{}", path, fileName);
		}

	}

	public static String upload(byte[] byteArray, String fileName, String storePath) {
		try (ByteArrayInputStream stream = new ByteArrayInputStream(byteArray)) {
			FileService fileService = FileServiceFactory.getAttachmentFileService();
			if (StringUtils.isEmpty(fileName)) {
				// An empty file name falls back to the last segment of storePath.
				fileName = FilenameUtils.getName(storePath);
			}
			boolean exists = fileService.exists(storePath);
			if (!exists) {
				FileItem fileItem = new FileItem(fileName, storePath, stream);
				if (fileService.exists(storePath)) {
					fileService.delete(storePath);
				}
				storePath = fileService.upload(fileItem);
				// 存入附件表
				saveBasAttachment(storePath, fileName, null, null, byteArray.length);
			}
			return storePath;
		} catch (Exception ex) {
			logger.error("upload-error", ex);
			return null;
		}
	}

    public static String getInvoiceDir() {
        RequestContext context = RequestContext.get();
        return String.format(!EafcUtil.isConfigFileUploadPath() ? FMT_ATT_PATH : FMT_ATT_PATH_1,
                context.getTenantId(),
                context.getAccountId(),
                ((SimpleDateFormat) YYYY.clone()).format(new Date()),
                ((SimpleDateFormat) YYYY_M_MDD.clone()).format(new Date()));
    }

    private static final SimpleDateFormat YYYY = new SimpleDateFormat("yyyy");
    private static final SimpleDateFormat YYYY_M_MDD = new SimpleDateFormat("yyyyMMdd");

    public static String getSha256(byte[] byteArray) {
        MessageDigest sha256;
        try {
            sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(byteArray, 0, byteArray.length);
            // Lowercase hex of the 32-byte digest, 64 characters.
            return new String(Hex.encodeHex(sha256.digest()));
        } catch (NoSuchAlgorithmException e) {
            // Falls back to a random 33-character string, so the file name is then no longer
            // content-based.
            return randomUuid();
        }

    }
    
    private synchronized static String randomUuid() {
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replace("-", "") + "0";
        return uuid;
    }
    
}
