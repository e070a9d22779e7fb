package kd.eafc.common.constant.base;

/**
 * 描述: 文件上传分片实体常量 <br>
 */
public class FpyUploadChunkConstant extends CommonConstant {

    /**
     * 表体：上传分片列表
     */
    public static final String ENTRY_UPLOAD_CHUNK = "fpy_upload_chunk";

    /**
     * 字段：总的分片数
     */
    public static final String FIELD_TOTAL = "fpy_total";

    /**
     * 字段：上传ID标识
     */
    public static final String FIELD_UPLOAD_ID = "fpy_uploadid";
    /**
     * 字段：分片大小
     */
    public static final String FIELD_CHUNK_SIZE = "fpy_chunksize";
    /**
     * 字段：当前文件片
     */
    public static final String FIELD_CURRENT = "fpy_current";
    /**
     * 字段：byte
     */
    public static final String FIELD_BYTES = "fpy_bytes";
    /**
     * 字段：添加的BYTE标识
     */
    public static final String FIELD_BYTES_TAG = "fpy_bytes_tag";
    /**
     * 字段：当前文件片MD5
     */
    public static final String FIELD_CHUNK_MD5 = "fpy_chunkmd5";
    /**
     * 字段：文件MD5
     */
    public static final String FIELD_FILE_MD5 = "fpy_filemd5";
    /**
     * 字段：服务器地址
     */
    public static final String FIELD_SERVER_URL = "fpy_server_url";

}
