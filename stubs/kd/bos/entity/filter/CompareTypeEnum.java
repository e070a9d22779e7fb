// Stand-in for the Kingdee Cosmic platform's enum kd.bos.entity.filter.CompareTypeEnum.
package kd.bos.entity.filter;

/** How a filter value is compared. */
public enum CompareTypeEnum {
    IN
}
