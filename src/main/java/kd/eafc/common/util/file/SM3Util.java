/*
 * Computes SM3 digests with Bouncy Castle, either streamed from a file, over UTF-8 text, or over
 * bytes through a JCA MessageDigest, returning hex or Base64 text. Errors on the MessageDigest
 * path are logged and rethrown as VerifyException with an OfdErrorType code.
 */
package kd.eafc.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.ofd.OfdErrorType;
import kd.eafc.common.util.ofd.exception.VerifyException;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pqc.legacy.math.linearalgebra.ByteUtils;
import org.bouncycastle.util.encoders.Hex;

public class SM3Util {

	private static Log LOGGER = LogFactory.getLog(SM3Util.class);
	private static final String ALGORITHM_NAME = "SM3";

	/**
	 * @description 计算文件的SM3摘要
	 * @param file
	 * @return String 返回类型
	 * @throws IOException
	 */
	public static String encryptFile(File file) throws IOException {
		SM3Digest sm3Digest = new SM3Digest();
		// The file is read in 4096-byte chunks, so large files are never loaded whole into memory.
		byte[] butter = new byte[4096];
		InputStream in = new FileInputStream(file);

		int len;
		while ((len = in.read(butter)) != -1) {
			sm3Digest.update(butter, 0, len);
		}
		in.close();

		byte[] result = new byte[sm3Digest.getDigestSize()];
		sm3Digest.doFinal(result, 0);

		// SM3 produces 32 bytes, giving 64 hex characters.
		return ByteUtils.toHexString(result);
	}

	/**
	 * SM3杂凑处理
	 *
	 * @param input
	 * @return
	 */
	public static String hash(String input) {
		byte[] inputBytes = input.getBytes(StandardCharsets.UTF_8);
		SM3Digest digest = new SM3Digest();
		digest.update(inputBytes, 0, inputBytes.length);
		byte[] hashBytes = new byte[digest.getDigestSize()];
		digest.doFinal(hashBytes, 0);
		return Hex.toHexString(hashBytes);
	}

	/**
	 * Gets Digest values
	 *
	 * @param doc Data to hash
	 * @return Digest string
	 */
	public static String doDigestToBase64Str(byte[] doc) {
		// Base64 of the 32-byte SM3 digest is 44 characters.
		return Base64Util.base64encoder(doDigest(doc));
	}

	/**
	 * SM3杂凑处理
	 *
	 * @param doc Data to hash
	 * @return Digest bytes
	 */
	public static byte[] doDigest(byte[] doc) {
		MessageDigest messageDigest = createMessageDigest();
		try {
			// A null document is hashed as empty input instead of failing.
			if (null != doc) {
				messageDigest.update(doc);
			}
			return messageDigest.digest();
		} catch (Exception ex) {
			LOGGER.error(OfdErrorType.HASH_ERROR.description, ex);
			throw new VerifyException(OfdErrorType.HASH_ERROR);
		}
	}

	private static MessageDigest createMessageDigest() {
		// A new provider instance is created on each call and passed directly, without being
		// registered in Security.
		BouncyCastleProvider provider = new BouncyCastleProvider();
		try {
			return (null == provider) ? MessageDigest.getInstance(ALGORITHM_NAME) : MessageDigest.getInstance(ALGORITHM_NAME, provider);
		} catch (NoSuchAlgorithmException ex) {
			// A failed algorithm lookup is mapped to HASH_IDENTIFIES_ERROR.
			LOGGER.error(OfdErrorType.HASH_IDENTIFIES_ERROR.description, ex);
			throw new VerifyException(OfdErrorType.HASH_IDENTIFIES_ERROR);
		}
	}

}
