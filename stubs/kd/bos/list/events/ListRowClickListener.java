// Stand-in for the Kingdee Cosmic platform's interface kd.bos.list.events.ListRowClickListener.
package kd.bos.list.events;

/** Hears list rows being clicked (the project implements it without using a method of it). */
public interface ListRowClickListener {
}
