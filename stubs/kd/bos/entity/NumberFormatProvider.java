// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.NumberFormatProvider (a parameter type only).
package kd.bos.entity;

public class NumberFormatProvider {
}
