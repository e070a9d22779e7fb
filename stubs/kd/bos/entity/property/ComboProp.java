// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.property.ComboProp.
package kd.bos.entity.property;

import java.util.List;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.ValueMapItem;

/** A drop-down field; its items come from the metadata file. */
public class ComboProp extends DynamicProperty {
    private static final long serialVersionUID = 1L;
    private final List<ValueMapItem> comboItems;

    public ComboProp(String name, List<ValueMapItem> comboItems) {
        super(name);
        this.comboItems = comboItems;
    }

    public List<ValueMapItem> getComboItems() {
        return comboItems;
    }
}
