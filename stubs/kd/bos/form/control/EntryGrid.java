// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.control.EntryGrid.
package kd.bos.form.control;

import kd.bos.form.container.Container;

/** An entry's grid; its items are its field controls. */
public class EntryGrid extends Container {
}
