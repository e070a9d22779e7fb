// Stand-in for the Kingdee Cosmic platform's class kd.bos.fileservice.enums.PreviewParams.
package kd.bos.fileservice.enums;

/**
 * Keys and values of an excel preview answer: {result={status=success, url=...}}.
 */
public enum PreviewParams {
    RESULT, STATUS, SUCCESS;

    public String getEnumName() {
        return name().toLowerCase();
    }
}
