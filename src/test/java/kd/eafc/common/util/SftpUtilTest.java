/*
 * Starts an Apache SSHD server with password login and an SFTP subsystem on a local port, rooted
 * in a temporary folder, uploads a small file through SftpUtil and reads the bytes back from that
 * folder. The server's file system shows the temporary folder as "/" and reports "/home" as the
 * default directory, so where each file lands tells absolute and relative targets apart. A missing
 * local file must be refused with KDBizException.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.FileSystem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import kd.bos.exception.KDBizException;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.common.file.root.RootedFileSystem;
import org.apache.sshd.common.file.root.RootedFileSystemProvider;
import org.apache.sshd.common.file.root.RootedPath;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.session.SessionContext;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SftpUtilTest {

    /** A file uploaded through SftpUtil arrives on a local SFTP server, missing parent folders made */
    @Test
    void uploadArrivesOnServer(@TempDir Path tmp) throws Exception {
        Path root = Files.createDirectories(tmp.resolve("sftp"));
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("localhost");
        // Port 0 lets the system choose a free port; the client reads the chosen one back from the
        // server after start.
        server.setPort(0);
        // The host key is generated into the temporary folder, so no key file has to exist
        // beforehand.
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(tmp.resolve("host.ser")));
        // Only this one user and password are accepted, and the client logs in with exactly these.
        server.setPasswordAuthenticator((user, password, session) -> "eafc".equals(user) && "secret".equals(password));
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        // the login home is "/home" below the server root, as on a real server
        Files.createDirectories(root.resolve("home"));
        // Overriding createFileSystem swaps in a rooted file system whose default directory is
        // /home, which is where relative targets resolve.
        server.setFileSystemFactory(new VirtualFileSystemFactory(root) {
            @Override
            public FileSystem createFileSystem(SessionContext session) {
                return new RootedFileSystem(new RootedFileSystemProvider(), root, Collections.emptyMap()) {
                    @Override
                    public RootedPath getDefaultDir() {
                        return getPath("/home");
                    }
                };
            }
        });
        server.start();
        // Three known bytes are compared exactly after each upload.
        Path local = Files.write(tmp.resolve("voucher.pdf"), new byte[]{1, 2, 3});
        SftpUtil sftp = new SftpUtil("localhost", server.getPort(), "eafc", "secret");
        try {
            sftp.connect();
            // A target ending with a slash is taken as a folder: the local file name is kept, and
            // the missing archive and 2024 folders are created under the root.
            sftp.upload(local.toString(), "/archive/2024/");
            assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(root.resolve("archive/2024/voucher.pdf")));
            // relative targets are taken from the login home: a folder path and a bare file name
            sftp.upload(local.toString(), "in/2024/a.pdf");
            assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(root.resolve("home/in/2024/a.pdf")));
            // A bare file name lands directly in the login home.
            sftp.upload(local.toString(), "b.pdf");
            assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(root.resolve("home/b.pdf")));
            // a file that does not exist is refused before anything is sent
            assertThrows(KDBizException.class, () -> sftp.upload(tmp.resolve("none.pdf").toString(), "/archive/"));
        } finally {
            // The client is closed before the server stops, and both run even when an assertion
            // fails; true stops the server at once.
            sftp.close();
            server.stop(true);
        }
    }
}
