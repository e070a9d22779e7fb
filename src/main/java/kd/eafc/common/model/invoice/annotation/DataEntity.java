/*
 * Runtime-kept type annotation whose single value names the data entity a class maps to, e.g.
 * eafc_inv_air.
 */
package kd.eafc.common.model.invoice.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DataEntity {
    String value();
}
