package kd.eafc.common.util;

public class MathUtil {

    /**
     * 判断__确认浮点数是否相等
     * @return true 相等
     *          false 不相等
     */
    public static boolean isEqual(double num1, double num2) {
        double difference = Math.abs(num1 - num2);
        // 1E-6f is a float literal widened to double, about 9.99999997E-7. The comparison is
        // strict, so isEqual(0.1 + 0.2, 0.3) is true.
        return difference < 1E-6f;
    }
}
