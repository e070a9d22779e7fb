/*
 * Works out per-axis scale rates that map a width×height source onto a maxWidth×maxHeight target,
 * plus a vertical origin offset.
 */
package kd.eafc.common.dto.pdf;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缩放比例 src * rate = target
 * 辅助信息 缩放中心的情况 原点的偏移量
 */
public class ScaleRateDto {
    /**
     * 宽度方向的 缩放比例
     */
    private BigDecimal rateW = BigDecimal.ZERO;
    /**
     * 高度方向的 缩放比例
     */
    private BigDecimal rateH = BigDecimal.ZERO;

    /**
     * x轴上原点的偏移，Y的值越大，X轴线越靠下。
     */
    private BigDecimal offsetX = BigDecimal.ZERO;
    /**
     * y轴方向原点的偏移
     */
    private BigDecimal offsetY = BigDecimal.ZERO;
    /**
     * 基于宽度缩放 标识
     */
    public static final String SCALE_OF_WIDTH = "SCALE_OF_WIDTH";
    /**
     * 基于高度缩放 标识
     */
    public static final String SCALE_OF_HEIGHT = "SCALE_OF_HEIGHT";

    /**
     * 构造函数
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     * @param width 原宽
     * @param height 原高
     * */
    public ScaleRateDto(int maxWidth, int maxHeight, int width, int height) {
        //原宽高为0的情况
        if (width == 0 || height == 0) {
            // A zero width or height gives a rate of 1 on both axes and zero offsets, which avoids
            // dividing by zero.
            this.rateW = BigDecimal.ONE;
            this.rateH = BigDecimal.ONE;
            return;
        }

        //计算缩放比例
        BigDecimal maxW = new BigDecimal(maxWidth);
        BigDecimal maxH = new BigDecimal(maxHeight);
        BigDecimal srcW = new BigDecimal(width);
        BigDecimal srcH = new BigDecimal(height);
        // Rates are rounded half-up to 4 decimals, e.g. maxWidth 100 over width 300 gives 0.3333.
        rateW = maxW.divide(srcW, 4,RoundingMode.HALF_UP);
        rateH = maxH.divide(srcH, 4,RoundingMode.HALF_UP);

        //按照比例缩放之后，高度小于原有高度，存在Y轴方向的偏移
        BigDecimal tarH = srcH.multiply(rateW);
        if (tarH.compareTo(srcH) < 0) {
            this.offsetY = srcH.subtract(tarH);
        }
    }

    public BigDecimal getRateW() {
        return rateW;
    }

    public BigDecimal getRateH() {
        return rateH;
    }

    public BigDecimal getOffsetX() {
        return offsetX;
    }

    public BigDecimal getOffsetY() {
        return offsetY;
    }
}
