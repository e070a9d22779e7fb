// Stand-in for the Kingdee Cosmic platform's interface kd.bos.entity.operate.result.IOperateInfo.
package kd.bos.entity.operate.result;

public interface IOperateInfo {
    String getMessage();
}
