package kd.eafc.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 路径对应的文件对象（不创建磁盘文件）
     */
    public static File createNewFile(String path) {
        return new File(path);
    }

    /**
     * 读取文件数据
     */
    public static byte[] getByte(String path) throws IOException {
        return Files.readAllBytes(createNewFile(path).toPath());
    }

    /**
     * 数据写入文件，上级目录不存在时创建
     */
    public static void outByte(byte[] bytes, String path) throws IOException {
        File file = createNewFile(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Files.write(file.toPath(), bytes);
    }
}
