// Stand-in for the Kingdee Cosmic platform's class kd.bos.dataentity.entity.OrmLocaleValue.
package kd.bos.dataentity.entity;

/** A multi-language field value as loaded from the store. */
public class OrmLocaleValue extends LocaleString {
    private static final long serialVersionUID = 1L;

    public OrmLocaleValue(String value) {
        super(value);
    }
}
