// Stand-in for the Kingdee Cosmic platform's class kd.bos.dataentity.OperateOption.
package kd.bos.dataentity;

import java.util.HashMap;
import java.util.Map;

/** Options of an operation: named variables. */
public class OperateOption {
    private final Map<String, String> variables = new HashMap<>();

    public static OperateOption create() {
        return new OperateOption();
    }

    public void setVariableValue(String name, String value) {
        variables.put(name, value);
    }
}
