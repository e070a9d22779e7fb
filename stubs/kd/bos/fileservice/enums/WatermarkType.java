// Stand-in for the Kingdee Cosmic platform's class kd.bos.fileservice.enums.WatermarkType.
package kd.bos.fileservice.enums;

/**
 * Kinds of watermark; callers compare both the constant and its ordinal.
 */
public enum WatermarkType {
    TEXT, IMG, UP_IMG_UNDER_TEXT, LEFT_IMG_RIGHT_TEXT
}
