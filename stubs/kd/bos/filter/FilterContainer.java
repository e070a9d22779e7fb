// Stand-in for the Kingdee Cosmic platform's class kd.bos.filter.FilterContainer.
package kd.bos.filter;

import kd.bos.form.container.Container;

/** A filter panel; its items are its controls (a FilterGridView among them). */
public class FilterContainer extends Container {
}
