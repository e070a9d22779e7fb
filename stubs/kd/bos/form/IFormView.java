// Stand-in for the Kingdee Cosmic platform's interface kd.bos.form.IFormView.
package kd.bos.form;

/** An open form as its plug-ins see it. */
public interface IFormView {

    FormShowParameter getFormShowParameter();
}
