/*
 * Turns a tree of nodes into a directory tree on local disk, downloads each node's attached files
 * into it, then packs leaf folders step by step into nested zip archives. createFileByTree drives
 * iterateTree with a callback that creates a folder per node under tmpPath and rejects any path
 * that resolves outside that root. createZipByPath runs treeZipPath repeatedly; each pass zips
 * only the folders whose entries are all files, writing the zip beside each folder and handing the
 * folder to a removal step together with safeHome. It finishes once filePath plus ".zip" exists.
 * The static members upload a local file to the attachment file service, read a stored file as
 * text and open a modal export-progress form.
 */
package kd.eafc.common.helper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kd.bos.entity.tree.TreeNode;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.dto.tree.NodeFileInfo;
import kd.eafc.common.dto.tree.TreeNodeDataDto;
import kd.eafc.common.exception.EafcFileException;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.FileUtils;

public class FileHelper {

    private String tmpPath;
    private String safeHome;
    private static Log logger = LogFactory.getLog(FileHelper.class);
    private static final int FILE_SIZE = 8192;
    /**
     * One attachment file service shared by the static and instance methods.
     */
    private static final FileService fileService = FileServiceFactory.getAttachmentFileService();


    public FileHelper(String tmpPath) {
        this.tmpPath = tmpPath;
    }

    public FileHelper(String tmpPath, String safeHome) {
        this.tmpPath = tmpPath;
        this.safeHome = safeHome;
    }

    /**
     * 上传附件
     **/
    public static void uploadFile(String url) {
        // A random UUID folder under a fixed root keeps same-named uploads apart; every exception
        // is printed and not rethrown, so the caller gets no sign of failure.
        File zipFile = FileUtils.createNewFile(url);
        String attachmentUrl = "/archivetest/" + UUID.randomUUID().toString() + "/" + zipFile.getName();

        try (InputStream zipIn = Files.newInputStream(zipFile.toPath())) {
            FileItem fileItem = new FileItem(zipFile.getName(), attachmentUrl, zipIn);
            fileItem.setCreateNewFileWhenExists(true);
            String upload = fileService.upload(fileItem);
            System.out.println("upload:" + upload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Lines are joined with no separator, so stored "a\nb" comes back as "ab"; a missing file
     * throws, while a read error is printed and the text read so far is returned.
     */
    public static String getUrlContent(String url) throws EafcFileException {
        StringBuffer ret = new StringBuffer();
        BufferedReader br = null;
        if (!fileService.exists(url)) {
            throw new EafcFileException("文件不存在");
        }
        try {
            InputStreamReader isr = new InputStreamReader(fileService.getInputStream(url), StandardCharsets.UTF_8);
            br = new BufferedReader(isr);
            String strLine = "";
            while ((strLine = br.readLine()) != null) {
                ret.append(strLine);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret.toString();
    }

    /**
     * 按树结构创建文件夹下文件
     **/
    public File createFileByTree(TreeNode root) throws Exception {
        File tmpDirfile = FileUtils.createNewFile(tmpPath);
        tmpDirfile.mkdir();
        AtomicBoolean isSuccessAtm = new AtomicBoolean(true);
        // Depth 10 means the root plus ten levels of descendants get folders; nodes below that are
        // skipped without error.
        iterateTree(10, root, tmpPath, (treeNodeFile) -> {
            if (treeNodeFile == null) {
                return;
            }
            TreeNode treeNode = treeNodeFile.getTreeNode();
            if (treeNode == null) {
                return;
            }
            String absolutePath = treeNodeFile.getAbsolutePath();
            TreeNodeDataDto data = (TreeNodeDataDto) treeNode.getData();
            File file = FileUtils.createNewFile(absolutePath);
            // Node text such as ".." can resolve outside the root; such a node is skipped, and the
            // whole task fails after the walk.
            if (!isWithinDir(tmpDirfile, file)) {
                isSuccessAtm.set(false);
                return;
            }
            file.mkdirs();
            if (data != null) {
                List<NodeFileInfo> fileInfoList = data.getFileInfoList();
                try {
                    if (fileInfoList != null) {
                        for (int i = 0; i < fileInfoList.size(); i++) {
                            NodeFileInfo fileInfo = fileInfoList.get(i);
                            File sonFile = FileUtils.createNewFile(absolutePath + File.separator + fileInfo.getName());
                            // Each file name is checked against its node's own folder; a rejected
                            // name is skipped and the remaining files still download.
                            if (!isWithinDir(file, sonFile)) {
                                isSuccessAtm.set(false);
                                continue;
                            }
                            sonFile.createNewFile();
                            fileInfo.downloadFile(sonFile, false);
                        }
                    }
                } catch (IOException e) {
                    isSuccessAtm.set(false);
                    System.out.println("save error:" + EafcUtil.collectExceptionStackMsg(e));
                }

            }
        });
        // This is checked only after the whole tree is walked, so files already written stay on
        // disk when it throws.
        if (!isSuccessAtm.get()) {
            throw new EafcFileException("创建文件失败,任务失败");
        }
        return tmpDirfile;

    }

    /**
     * 多层压缩包
     **/
    public File createZipByPath(String filePath) throws Exception {
        String swapPath = filePath;

        // The expected result sits beside the folder as filePath plus ".zip", and treeZipPath
        // writes it only on a pass where every entry left in that folder is a file.
        String swapZip = swapPath + ".zip";
        File packageZip = FileUtils.createNewFile(swapZip);
        try {
            // Each pass zips only folders holding nothing but files, so nesting needs several
            // passes, capped at ten. Example: with root/a/f.txt, the first pass writes root/a.zip
            // from a, and root.zip can only appear on a later pass once every entry left in root
            // is a file.
            for (int i = 0; i < 10; i++) {
                treeZipPath(swapPath);
                if (packageZip.exists()) {
                    break;
                }
                System.out.println("in for");
            }
        } catch (IOException | EafcFileException e) {

        }
        // An empty folder, or one that never reduces to plain files within ten passes, ends here.
        if (!packageZip.exists()) {
            throw new EafcFileException("无内容可压缩");
        }
        return packageZip;
    }


    /**
     * 压缩当前层级文件
     **/
    public void treeZipPath(String swapPath) throws Exception {
        File swapFile = FileUtils.createNewFile(swapPath);
        // A plain file or an empty folder leaves nothing to do; listFiles returns null on an I/O
        // error, which fails at the length check.
        if (swapFile.isDirectory()) {
            //下层包含文件引用
            File[] sonFiles = swapFile.listFiles();
            String swapParent = swapFile.getParent();
            String swapName = swapFile.getName();
            if (sonFiles.length > 0) {
                // In a mixed folder only the subfolders are visited; the files beside them wait
                // until those subfolders have become zips.
                boolean isAllFile = Arrays.stream(sonFiles)
                        .allMatch(item -> item.isFile());
                //下层文件全为文件
                if (isAllFile) {
                    String swapZipName = swapName + ".zip";
                    String swapZip = swapParent + File.separator + swapZipName;
                    // The zip is named after the folder and written into its parent; entries get
                    // an empty prefix, so they sit at the archive's root.
                    ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(Paths.get(swapZip)));
                    try {
                        List<File> saveList = new ArrayList<>();
                        for (int i = 0; i < sonFiles.length; i++) {
                            File sonFile = sonFiles[i];
                            zipFileGai(zos, "", sonFile);
                        }
                    } finally {
                        // The stream is closed even when a copy fails, and the removal below runs
                        // only after every entry was written.
                        zos.close();
                    }
                    //删除文件夹
                    FileUtils.removeChildrenSafe(safeHome, swapFile);
                } else {
                    for (int i = 0; i < sonFiles.length; i++) {
                        File sonFile = sonFiles[i];
                        if (sonFile.isDirectory()) {
                            treeZipPath(sonFile.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links, and Path.startsWith compares whole name
     * elements, so "/tmp/ab" is not inside "/tmp/a"; a path that cannot be resolved counts as
     * outside.
     */
    private static boolean isWithinDir(File baseDir, File file) {
        try {
            return file.getCanonicalFile().toPath().startsWith(baseDir.getCanonicalFile().toPath());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the file in 1 KB chunks into one entry named by oppositePath plus the file name; an
     * IOException is rethrown unchecked.
     */
    private void zipFileGai(ZipOutputStream zos, String oppositePath, File file) {
        try {
            try (InputStream is = Files.newInputStream(file.toPath())) {
                ZipEntry entry = new ZipEntry(oppositePath + file.getName());
                zos.putNextEntry(entry);
                int length = 0;
                final int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];
                while ((length = is.read(buffer, 0, bufferSize)) >= 0) {
                    zos.write(buffer, 0, length);
                }
                zos.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }


    /**
     * 可写入路径
     * maxLevel 最大遍历层级
     * treeNode 当前节点
     * parentPath 该节点的父层级路径
     * callback 要写入的内容
     */
    public void iterateTree(int maxLevel, TreeNode treeNode, String parentPath, Consumer<TreeNodeFile> callback) {
        // The folder name is the node text, so siblings with the same text share one folder.
        String nodePath = parentPath + File.separator + treeNode.getText();
        TreeNodeFile treeNodeFile = new TreeNodeFile(treeNode, nodePath);
        callback.accept(treeNodeFile);
        // A node reached with maxLevel 0 is still passed to the callback, but its children are not
        // visited.
        if (maxLevel > 0 && treeNode.getChildren() != null) {
            for (TreeNode child : treeNode.getChildren()) {
                iterateTree(maxLevel - 1, child, nodePath, callback);
            }
        }
    }

    /**
     * iterateTree builds these with the path constructor; the parent-node constructor leaves
     * absolutePath null.
     */
    class TreeNodeFile {
        private TreeNode treeNode;
        private String absolutePath;
        private TreeNode parentNode;

        public TreeNodeFile(TreeNode treeNode, String absolutePath) {
            this.treeNode = treeNode;
            this.absolutePath = absolutePath;
        }

        public TreeNodeFile(TreeNode parentNode, TreeNode treeNode) {
            this.parentNode = parentNode;
            this.treeNode = treeNode;
        }

        public TreeNode getTreeNode() {
            return treeNode;
        }

        public void setTreeNode(TreeNode treeNode) {
            this.treeNode = treeNode;
        }

        public String getAbsolutePath() {
            return absolutePath;
        }

        public void setAbsolutePath(String absolutePath) {
            this.absolutePath = absolutePath;
        }

        public TreeNode getParentNode() {
            return parentNode;
        }

        public void setParentNode(TreeNode parentNode) {
            this.parentNode = parentNode;
        }
    }

    /**
     * Opens the export-progress form as a modal dialog, passing the entity number, export name and
     * task id as custom parameters.
     */
    public static void downloadProgressForm(IFormView view, String taskId, String entityId, String exportName) {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("eafc_exportprogress");
        showParameter.setCustomParam("PARAM_ENTITY_NUMBER", entityId);
        showParameter.setCustomParam("PARAM_ENTITY_NAME", exportName);
        showParameter.setCustomParam("PARAM_EXPORT_TASKID", taskId);
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        view.showForm(showParameter);
    }


}
