package kd.eafc.common.interfaces.function;

/**
 * 带返回结果的Runnable
 *
 * @param <T> 结果类型
 * @see Runnable
 */
@FunctionalInterface
public interface RunnableWithResult<T> {

    /**
     * 执行
     *
     * @return 执行结果
     */
    T run();

}
