/*
 * Checks that SM3Util gives the same digest of three bytes whether they come from a string, a file
 * or raw bytes, in hex or Base64, and checks Base64Util's encoding. It also checks that
 * ExportQrCode turns PNG and JBIG2 bytes into Base64 that ImageIO can read back, and that it
 * raises ConvertException for bytes that are not a JBIG2 image.
 */
package kd.eafc.common.util.file;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import javax.imageio.ImageIO;

import kd.eafc.common.util.Fixtures;
import kd.eafc.common.util.ofd.OfdErrorType;
import kd.eafc.common.util.ofd.exception.ConvertException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SM3UtilTest {

    /** GB/T 32905 example 1: SM3("abc") */
    static final String SM3_ABC = "66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0";

    @Test
    void hashesAndEncodings(@TempDir Path dir) throws Exception {
        byte[] abc = "abc".getBytes(StandardCharsets.UTF_8);
        assertEquals(SM3_ABC, SM3Util.hash("abc"));
        File file = Files.write(dir.resolve("abc.txt"), abc).toFile();
        // Reading the same bytes back from a temporary file must give the same digest as hashing
        // the string.
        assertEquals(SM3_ABC, SM3Util.encryptFile(file));
        assertEquals(SM3_ABC, org.bouncycastle.util.encoders.Hex.toHexString(SM3Util.doDigest(abc)));
        // The Base64 form must equal the JDK encoder applied to the raw digest.
        assertEquals(Base64.getEncoder().encodeToString(SM3Util.doDigest(abc)), SM3Util.doDigestToBase64Str(abc));
        assertEquals("YWJj", Base64Util.base64encoder(abc));

        BufferedImage png = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(
                ExportQrCode.getImageBase64(Fixtures.png(33, 21), "png"))));
        assertEquals(33, png.getWidth());
        assertEquals(21, png.getHeight());
        BufferedImage jb2 = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(
                ExportQrCode.getImageBase64(Fixtures.jbig2(16), "jb2"))));
        assertEquals(16, jb2.getWidth());
        // A pixel inside the decoded JBIG2 image reads as opaque white.
        assertEquals(0xFFFFFFFF, jb2.getRGB(3, 3));
        assertEquals(OfdErrorType.CREATE_QR_CODE_ERROR,
                assertThrows(ConvertException.class, () -> ExportQrCode.getImageBase64(abc, "jb2")).getErrorType());
    }
}
