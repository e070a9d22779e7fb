// Stand-in for the Kingdee Cosmic platform's class kd.bos.filter.FilterControlHelper.
package kd.bos.filter;

/** The filter panel's helper, the source of a search click (the project only casts to it). */
public class FilterControlHelper {
}
