// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.property.TextProp.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class TextProp extends DynamicProperty {
    private static final long serialVersionUID = 1L;
    private final boolean multiLang;

    public TextProp(String name) {
        this(name, false);
    }

    /** A multi-language text is loaded as an OrmLocaleValue. */
    public TextProp(String name, boolean multiLang) {
        super(name);
        this.multiLang = multiLang;
    }

    public boolean isMultiLang() {
        return multiLang;
    }
}
