/*
 * Keeps one JSch SSH session and its SFTP channel in fields and uploads local files through them.
 * connect opens both lazily and later calls reuse them; upload must run after connect because it
 * uses the channel field directly; close disconnects them. An upload checks the local file, turns
 * the given remote path into a full target file path, creates any missing parent directories one
 * level at a time, then puts the file. SFTP failures are logged with their cause and rethrown as
 * KDBizException carrying only the message.
 */
package kd.eafc.common.util;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;

import java.io.File;

import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * SFTP工具类
 */
public class SftpUtil {

    private static final Log log = LogFactory.getLog(SftpUtil.class);

    private final String host;
    private final int port;
    private final String username;
    private final String password;

    /**
     * Both stay null until connect runs. close disconnects them but does not clear them, so a
     * later getChannelSftp sees a non-null channel and opens nothing new.
     */
    private Session session;
    private ChannelSftp channelSftp;

    public SftpUtil(String host, int port, String username, String password) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    /**
     * 连接SFTP
     *
     * @throws Exception 连接SFTP抛出的异常
     */
    public void connect() throws Exception {
        getChannelSftp();
    }

    /**
     * 释放SFTP连接
     */
    public void close() {
        // The channel runs over the session, so it is closed before the session.
        if (null != channelSftp) {
            channelSftp.disconnect();
        }

        if (null != session) {
            session.disconnect();
        }
    }

    /**
     * 上传文件到sftp服务器
     *
     * @param filePath   文件地址
     * @param remotePath 目标地址:完整文件路径或目录，如果是目录以斜杠结尾（不存在会自动创建）
     * @throws Exception 文件地址不存在或上传失败抛出异常
     */
    public void upload(String filePath, String remotePath) throws Exception {
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            log.error("SFTP上传文件为空，文件地址={}", filePath);
            throw new KDBizException("SFTP上传文件为空，文件地址=" + filePath);
        }

        // For remotePath "/data/in/" and file a.txt, the target becomes "/data/in/a.txt".
        String targetPath = resolveRemotePath(remotePath, file.getName());

        try {
            // Directory errors get their own message, separate from the put error below.
            createParentDirs(targetPath);
        } catch (SftpException e) {
            log.error("SFTP创建文件夹异常，目标地址={}", targetPath, e);
            throw new KDBizException("SFTP创建文件夹异常，目标地址=" + targetPath);
        }

        try {
            channelSftp.put(filePath, targetPath);
        } catch (SftpException e) {
            log.error("SFTP上传文件异常，文件地址={}，目标地址={}", filePath, targetPath, e);
            throw new KDBizException(String.format("SFTP上传文件异常，文件地址=%s，目标地址=%s", filePath, targetPath));
        }
    }

    /**
     * 解析最终远程文件路径
     *
     * @param remotePath  用户传入的路径（文件完整路径或目录）
     * @param srcFileName 源文件名
     * @return 最终远程文件路径
     */
    private String resolveRemotePath(String remotePath, String srcFileName) {
        if (remotePath.endsWith("/")) {
            return remotePath + srcFileName;
        }

        // 路径可能是完整文件路径或目录
        try {
            // The file name is appended only when the path already exists as a directory, so
            // "/data/in" becomes "/data/in/a.txt". An existing file, or a path stat cannot read
            // (such as one not created yet), is used as the target file itself.
            SftpATTRS attrs = channelSftp.stat(remotePath);
            if (attrs.isDir()) {
                return remotePath + "/" + srcFileName;
            }
            return remotePath;
        } catch (SftpException e) {
            log.error("SFTP检查远程路径异常，目标地址={}", remotePath, e);
            return remotePath;
        }
    }

    /**
     * 创建父级目录（如果不存在）
     */
    private void createParentDirs(String remotePath) throws SftpException {
        // A target with no slash is a bare name in the channel's working directory, so there is
        // nothing to create. "/a.txt" gives an empty parent, which mkdirs skips.
        int slashIndex = remotePath.lastIndexOf('/');
        if (slashIndex < 0) {
            return;
        }
        String parentDir = remotePath.substring(0, slashIndex);
        mkdirs(parentDir);
    }

    /**
     * 逐级创建目录
     */
    private void mkdirs(String path) throws SftpException {
        String[] dirs = path.split("/+");

        StringBuilder currentPath = new StringBuilder();

        for (String dir : dirs) {
            if (dir.isEmpty()) {
                continue;
            }

            // A leading slash keeps the path absolute. "/data/in" checks "/data" and then
            // "/data/in", while "x/y" checks "x" and then "x/y". Empty pieces from leading or
            // repeated slashes were skipped above.
            if (currentPath.length() > 0 || path.startsWith("/")) {
                currentPath.append("/");
            }
            currentPath.append(dir);
            try {
                channelSftp.stat(currentPath.toString());
            } catch (SftpException e) {
                // A directory is created only when it is missing. Any other stat error, such as
                // denied access, is rethrown to upload.
                if (e.id == ChannelSftp.SSH_FX_NO_SUCH_FILE) {
                    channelSftp.mkdir(currentPath.toString());
                } else {
                    throw e;
                }
            }
        }

    }

    private ChannelSftp getChannelSftp() throws Exception {
        if (channelSftp == null) {
            JSch jSch = new JSch();
            session = jSch.getSession(username, host, port);
            session.setConfig("StrictHostKeyChecking", "no");
            session.setPassword(password);
            session.connect();

            channelSftp = (ChannelSftp) session.openChannel("sftp");
            channelSftp.connect();
        }

        return channelSftp;
    }

}
