// Stand-in for the Kingdee Cosmic platform's interface kd.bos.form.IPageCache.
package kd.bos.form;

/** A form page's string cache. */
public interface IPageCache {

    String get(String key);

    void put(String key, String value);

    void remove(String key);
}
