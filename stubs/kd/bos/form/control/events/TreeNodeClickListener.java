// Stand-in for the Kingdee Cosmic platform's interface kd.bos.form.control.events.TreeNodeClickListener.
package kd.bos.form.control.events;

/** Hears tree nodes being clicked (the project implements it without using a method of it). */
public interface TreeNodeClickListener {
}
