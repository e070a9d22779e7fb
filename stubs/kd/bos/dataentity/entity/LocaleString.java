// Stand-in for the Kingdee Cosmic platform's class kd.bos.dataentity.entity.LocaleString.
package kd.bos.dataentity.entity;

import java.util.HashMap;

/** A text in the one language the stand-in knows, kept under the key "glValue". */
public class LocaleString extends HashMap<String, String> {
    private static final long serialVersionUID = 1L;

    public LocaleString(String value) {
        if (value != null) {
            put("glValue", value);
        }
    }

    public String getLocaleValue() {
        return get("glValue");
    }

    @Override
    public String toString() {
        return getLocaleValue() == null ? "" : getLocaleValue();
    }
}
