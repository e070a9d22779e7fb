/*
 * Encodes bytes as standard Base64 text, with any CR-LF or LF removed from the output.
 */
package kd.eafc.common.util.file;

import java.util.Base64;

public class Base64Util {
    /**
     * base64编码，去掉换行符
     * @param binaryData
     * @return
     */
    public static String base64encoder(byte[] binaryData){
    	
        return Base64.getEncoder().encodeToString(binaryData).replaceAll("\r\n","").replaceAll("\n","");
 }
    
}
