// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.property.DateTimeProp.
package kd.bos.entity.property;

public class DateTimeProp extends DateProp {
    private static final long serialVersionUID = 1L;

    public DateTimeProp(String name) {
        super(name);
    }
}
