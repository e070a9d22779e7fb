/*
 * Helpers for OFD signature data. One picks a signature file location from a Signatures element by
 * ID. The other recomputes hashes of package entries listed under References and compares them
 * with their stored check values. Both strip a leading "/" so paths match keys of the decompressed
 * package map.
 */
package kd.eafc.common.util.ofd;

import java.util.List;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.file.SM3Util;
import kd.eafc.common.util.ofd.exception.VerifyException;

import org.dom4j.Element;

/**
 * 关于签名/签章相关操作工具类
 */
public class OfdSignUtil {

    private static Log LOGGER = LogFactory.getLog(OfdSignUtil.class);

    /**
     * 获取maxRefId对应的SignatureEle下的路径
     *
     * @param maxSignId     现存的最大签章索引ID
     * @param signaturesEle 所有签章文件的Element
     * @return 最大签章索引对应签章文件的路径
     */
    private static String getSignaturePath(String maxSignId, Element signaturesEle) {
        String signaturePath = null;
        // A blank or unmatched maxSignId falls back to the first Signature child's BaseLoc; e.g.
        // ID "2" among IDs "1" and "2" picks the second.
        if (maxSignId != null && !"".equals(maxSignId.trim())) {
            List<Element> signaturesEleList = signaturesEle.elements("Signature");
            for (Element signatureEle : signaturesEleList) {
                if (maxSignId.equals(signatureEle.attributeValue("ID"))) {
                    signaturePath = signatureEle.attributeValue("BaseLoc");
                    break;
                }
            }
        }
        if (signaturePath == null && signaturesEle != null) {
            signaturePath = signaturesEle.element("Signature").attributeValue("BaseLoc");
        }
        if (signaturePath != null && signaturePath.startsWith("/")) {
            signaturePath = signaturePath.substring(1);
        }
        return signaturePath;
    }



    /**
     * signed.xml中指定的文件Hash校验
     *
     * @param referencesEle         签名或签章Element中的References对应的Element
     * @param checkMethod           校验方式，1.2.156.10197.1.401 或 sm3 时按SM3校验
     * @param decompressFileMap     压缩文件中文件对应的map
     */
    private static void checkHashValue(Element referencesEle, String checkMethod, Map<String, byte[]> decompressFileMap) {
        List<Element> elementList = referencesEle.elements("Reference");
        for (Element referenceEle : elementList) {
            String filePath = referenceEle.attributeValue("FileRef");
            String checkValue = referenceEle.elementText("CheckValue");
            if (filePath.startsWith("/")) {
                filePath = filePath.substring(1);
            }
            byte[] fileByte = decompressFileMap.get(filePath);
            String hashValue = null;
            // Only the two SM3 method names produce a hash; for any other method hashValue stays
            // null and the reference is not compared.
            if ("1.2.156.10197.1.401".equals(checkMethod) || "sm3".equalsIgnoreCase(checkMethod)) {
                hashValue = SM3Util.doDigestToBase64Str(fileByte);
            }
            // Base64 strings are compared exactly, and the first mismatch stops the loop with
            // HASH_NOT_CORRECT.
            if (hashValue != null && !hashValue.equals(checkValue)) {
                LOGGER.error(OfdErrorType.HASH_NOT_CORRECT.toString());
                throw new VerifyException(OfdErrorType.HASH_NOT_CORRECT);
            }
        }
    }
}
