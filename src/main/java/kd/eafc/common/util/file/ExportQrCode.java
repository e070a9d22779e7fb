package kd.eafc.common.util.file;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.ofd.OfdConvertUtil;
import kd.eafc.common.util.ofd.OfdErrorType;
import kd.eafc.common.util.ofd.exception.ConvertException;

import org.apache.commons.codec.binary.Base64;
import org.apache.pdfbox.jbig2.JBIG2ImageReader;
import org.apache.pdfbox.jbig2.JBIG2ImageReaderSpi;
import org.apache.pdfbox.jbig2.io.DefaultInputStreamFactory;

/**
 * Converts image bytes to PNG and returns them as Base64 text. JBIG2 input marked "jb2" is decoded
 * with the pdfbox JBIG2 reader, and other formats go through OfdConvertUtil.imageToPng.
 */
public class ExportQrCode {
    private static Log LOGGER = LogFactory.getLog(ExportQrCode.class);
    private static final String SUFFIX_JB2 = "jb2";

    /**
     * 将图片转为PNG后进行base64编码，jb2格式使用JBIG2解码
     *
     * @param imageByte
     * @param fileSuffix
     * @return
     */
    public static String getImageBase64(byte[] imageByte, String fileSuffix) {
    	// Exact, case-sensitive match, so a suffix such as "JB2" takes the other branch.
    	if (SUFFIX_JB2.equals(fileSuffix)) {
            try (InputStream inputStream = new ByteArrayInputStream(imageByte); ImageInputStream imageInputStream = new DefaultInputStreamFactory().getInputStream(inputStream); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                ImageReader imageReader = new JBIG2ImageReader(new JBIG2ImageReaderSpi());
                imageReader.setInput(imageInputStream);
                // Only the first image, at index 0, is read.
                BufferedImage bufferedImage = imageReader.read(0, imageReader.getDefaultReadParam());
                ImageIO.write(bufferedImage, "PNG", out);
                imageByte = out.toByteArray();
            } catch (Exception ex) {
                // Any failure while decoding or encoding is logged and rethrown as
                // ConvertException with CREATE_QR_CODE_ERROR.
                LOGGER.error(OfdErrorType.CREATE_QR_CODE_ERROR.description, ex);
                throw new ConvertException(OfdErrorType.CREATE_QR_CODE_ERROR);
            }
        } else {
            try {
                // If conversion throws IOException, the original bytes are Base64-encoded
                // unchanged.
                imageByte = OfdConvertUtil.imageToPng(imageByte);
            } catch (IOException ignored) {
            }
        }
        return Base64.encodeBase64String(imageByte);
    }
}
