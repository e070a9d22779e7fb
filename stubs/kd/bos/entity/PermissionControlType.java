// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.PermissionControlType.
package kd.bos.entity;

import java.io.Serializable;

/** How an entity's permission is checked: the org dimension, and whether functions are controlled. */
public class PermissionControlType implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String dimension;
    private final boolean controlFunction;

    public PermissionControlType(String dimension, boolean controlFunction) {
        this.dimension = dimension;
        this.controlFunction = controlFunction;
    }

    public String getDimension() {
        return dimension;
    }

    public boolean isControlFunction() {
        return controlFunction;
    }
}
