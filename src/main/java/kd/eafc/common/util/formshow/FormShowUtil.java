/*
 * Opens platform forms from a calling view: modal previews of attachment images, new-tab voucher
 * views, an inspection-detail popup and a shelf-location form. Every preview overload puts its
 * inputs into a custom-parameter map and passes it to showSingleFile, which opens
 * "eafc_single_preview" modally. The voucher and invoice openers call getUnifiedAccessSwitch on
 * each call and pick one of two voucher form ids from the stored value. The methods hold no state
 * of their own, and all data comes from the arguments or from platform queries.
 */
package kd.eafc.common.util.formshow;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.service.OpenCommonFormService;
import kd.eafc.common.service.impl.OpenCommonFormServiceImpl;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.lang.StringUtils;

public class FormShowUtil {

	/**
	 * Only builds the parameter and never shows it, so the caller must pass the result to showForm
	 * itself. It fixes a view-only modal preview sized 1000 wide by 800 high, with the row id as
	 * the only custom parameter.
	 */
	public static FormShowParameter formShowUtils(String rowId) {
		FormShowParameter billShowParameter = new FormShowParameter();
		// 设置弹出页面的标识
		billShowParameter.setFormId("eafc_single_preview");
		billShowParameter.getOpenStyle().setShowType(ShowType.Modal);
		billShowParameter.setStatus(OperationStatus.VIEW);
		billShowParameter.setCustomParam("rowId", rowId);
		StyleCss styleCss = new StyleCss();
		styleCss.setHeight("800");
		styleCss.setWidth("1000");
		billShowParameter.getOpenStyle().setInlineStyleCss(styleCss);
		return billShowParameter;
	}

	/**
	 * 显示单张图片
	 */
	public static void showSingleFile(Map<String, Object> params, IFormView view) {
		// The whole map becomes the preview's custom parameters, so every key a caller adds
		// reaches the form unchanged.
		FormShowParameter fsp = new FormShowParameter();
		fsp.setFormId("eafc_single_preview");
		fsp.getOpenStyle().setShowType(ShowType.Modal);
		fsp.setCustomParams(params);
		// "title" is cast to String, so a non-String title throws ClassCastException. A null or
		// missing title leaves the default caption.
		if (params.get("title") != null) {
			fsp.setCaption((String) params.get("title"));
		}
		view.showForm(fsp);
	}

	/**
	 * 根据eafc_base_bill的主键id显示附件影像
	 *
	 * @param title       标题
	 * @param baseBillId  eafc_base_bill主键Id
	 * @param view        当前页面
	 */
	public static void showSingleFileOfBaseBillId(String title, Long baseBillId, IFormView view) {
		showSingleFileOfBaseBillId(title, baseBillId, view, null);
	}

	/**
	 * 根据eafc_base_bill的主键id显示附件影像
	 *
	 * @param title       标题
	 * @param baseBillId  eafc_base_bill主键Id
	 * @param view        当前页面
	 * @param extParams   扩展参数（同名的rowId、title会被覆盖）
	 */
	public static void showSingleFileOfBaseBillId(String title, Long baseBillId, IFormView view, Map<String, Object> extParams) {
		// extParams is copied into a new map, so the caller's map is never modified.
		Map<String, Object> params = Maps.newHashMapWithExpectedSize(1);
		if (extParams != null) {
			params.putAll(extParams);
		}
		// These puts come after the copy, so they override same-named keys. For example, extParams
		// {"rowId":5,"zoom":2} with baseBillId 9 gives {"rowId":9,"zoom":2,"title":title}.
		params.put("rowId", baseBillId);
		params.put("title", title);
		FormShowUtil.showSingleFile(params, view);
	}

	/**
	 * 根据主键显示附件影像
	 *
	 * @param title       标题
	 * @param invoiceId   eafc_invoice主键Id
	 * @param view        当前页面
	 */
	public static boolean showSingleFileOfInvoiceId(String title, Long invoiceId, IFormView view) {
		return showSingleFileOfInvoiceId(title, invoiceId, view, null);
	}

	/**
	 * 根据主键显示附件影像
	 *
	 * @param title       标题
	 * @param invoiceId   eafc_invoice主键Id
	 * @param view        当前页面
	 * @param extParams   扩展参数（同名的file、title会被覆盖）
	 */
	public static boolean showSingleFileOfInvoiceId(String title, Long invoiceId, IFormView view, Map<String, Object> extParams) {
		// Only download_url is read. If no invoice matches, the method returns false and shows
		// nothing. Otherwise the URL is shown through the "file" key, not "rowId".
		QFilter filter = new QFilter("id", QCP.equals, invoiceId);
		DynamicObject mianInvoice = QueryServiceHelper.queryOne("eafc_invoice", "download_url", new QFilter[]{filter});
		if (mianInvoice != null) {
			String url = mianInvoice.getString("download_url");
			showSingleFileOfFileUrl(title, url, view, extParams);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 根据uuid显示附件影像
	 *
	 * @param title    标题
	 * @param uuid     附件uuid
	 * @param view     当前页面
	 */
	public static void showSingleFileOfUuid(String title, String uuid, IFormView view) {
		// Unlike the other overloads, this one takes no extra parameters, so the form receives
		// only uuid and title.
		Map<String, Object> params = Maps.newHashMapWithExpectedSize(1);
		params.put("uuid", uuid);
		params.put("title", title);
		FormShowUtil.showSingleFile(params, view);
	}

	/**
	 * 根据文件路径显示附件影像
	 *
	 * @param title       标题
	 * @param fileUrl     文件路径
	 * @param view        当前页面
	 * @param extParams   扩展参数（同名的file、title会被覆盖）
	 */
	public static void showSingleFileOfFileUrl(String title, String fileUrl, IFormView view, Map<String, Object> extParams) {
		Map<String, Object> params = Maps.newHashMapWithExpectedSize(1);
		if (extParams != null) {
			params.putAll(extParams);
		}
		params.put("file", fileUrl);
		params.put("title", title);
		FormShowUtil.showSingleFile(params, view);
	}

	public static void showVoucherOfId(String id, IFormView view) {
		FormShowParameter billShowParameter = new FormShowParameter();
		// A stored value of exactly "1" opens eafc_voucher_view. Any other value opens
		// eafc_voucher_details, including the fallback "2" used when no config row exists. The id
		// is wrapped in a one-element list under voucherId.
		billShowParameter.setFormId(StringUtils.equals(FormShowUtil.getUnifiedAccessSwitch(), "1") ? "eafc_voucher_view" : "eafc_voucher_details");
		billShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
		billShowParameter.setCustomParam("voucherId", Arrays.asList(id));
		view.showForm(billShowParameter);
	}

	public static void showVoucherOfUuid(String uuid, IFormView view) {
		// The bill is found by eafc_uniqueid and only its id is loaded. That id is then passed in
		// the same list form as in showVoucherOfId.
		QFilter qFilter = new QFilter("eafc_uniqueid", QCP.equals, uuid);
		DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle("eafc_base_bill", "id", qFilter.toArray());
		FormShowParameter billShowParameter = new FormShowParameter();
		billShowParameter.setFormId(StringUtils.equals(FormShowUtil.getUnifiedAccessSwitch(), "1") ? "eafc_voucher_view" : "eafc_voucher_details");
		billShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
		billShowParameter.setCustomParam("voucherId", Arrays.asList(dynamicObject.getString("id")));
		view.showForm(billShowParameter);
	}

	public static void showInvoiceOfId(String id, IFormView view) {
		FormShowParameter billShowParameter = new FormShowParameter();
		billShowParameter.setFormId(StringUtils.equals(FormShowUtil.getUnifiedAccessSwitch(), "1") ? "eafc_voucher_view" : "eafc_voucher_details");
		billShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
		billShowParameter.setCustomParam("voucherId", Arrays.asList(id));
		// The only difference from showVoucherOfId is this extra sourceType parameter, fixed at 3.
		billShowParameter.setCustomParam("sourceType", 3);
		view.showForm(billShowParameter);
	}

	/**
	 * Reads eafc_configvalue from the eafc_global_params row keyed "unified_access_switch" through
	 * the cache. It returns "2" when the row is absent and otherwise returns the stored string as
	 * it is.
	 */
	private static String	getUnifiedAccessSwitch(){
		QFilter qFilter = new QFilter("eafc_configkey", QCP.equals, "unified_access_switch");
		DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingleFromCache("eafc_global_params", qFilter.toArray());
		if(null!=dynamicObject){
			return dynamicObject.getString("eafc_configvalue");
		}
		return "2";
	}

	/**
	 * Loads from eafc_invoice only when entityId is that entity. Any other entityId loads from
	 * eafc_base_bill. The checks run in order and each one stops at its own notice: record
	 * missing, check result equal to the failure label, detail id of zero. Only when all three
	 * pass does the modal tips form open.
	 */
	public static void showInspectDetailTips(IFormView view, String entityId, Object pkValue) {
		DynamicObject baseBill;
		if ("eafc_invoice".equals(entityId)) {
			baseBill = BusinessDataServiceHelper.loadSingle(pkValue, entityId);
		} else {
			baseBill = BusinessDataServiceHelper.loadSingle(pkValue, "eafc_base_bill");
		}
		if (baseBill == null) {
			view.showTipNotification("找不到当前单据信息");
			return;
		}
		String inspectResult = baseBill.getString("eafc_check_result");
		if (StringUtil.isNotEmpty(inspectResult) && ("检测失败").equals(inspectResult)) {
			view.showTipNotification("检测失败单据无详情展示");
			return;
		}
		Long detailPkValue = baseBill.getLong("eafc_inspect_detail");
		// A detail id of 0 is taken to mean the check passed with nothing to show, so a success
		// notice is shown instead of an error.
		if (detailPkValue == 0) {
			view.showSuccessNotification("检测通过单据无详情展示");
			return;
		}
		FormShowParameter formShowParameter = new FormShowParameter();
		// 设置弹出页面的标识
		formShowParameter.setFormId("eafc_inspect_detail_tips");
		// 给参数赋值
		formShowParameter.setCustomParam("detailId", detailPkValue);
		formShowParameter.setCustomParam("rowId", pkValue);
		// The caller's page id goes to the tips form as preListPage, together with the detail id
		// and the original primary key.
		formShowParameter.setCustomParam("preListPage", view.getPageId());
		// 设置弹出页面打开方式
		formShowParameter.getOpenStyle().setShowType(ShowType.Modal);
		// 弹出页面
		view.showForm(formShowParameter);
	}

    public static void showStoreManageByBillId(AbstractFormPlugin view, String pkId) {
        // If the bill has no shelf location reference, the method shows a message and stops.
        // Otherwise it passes the loaded bill to a new OpenCommonFormServiceImpl.
        DynamicObject eafcArchiveBill = BusinessDataServiceHelper.loadSingle(pkId, "eafc_base_bill");
        DynamicObject eafcShelfLocationObj = eafcArchiveBill.getDynamicObject("eafc_shelf_location_obj");

        if (eafcShelfLocationObj == null) {
            view.getView().showMessage("数据原因,跳转失败!");
            return;
        }
        OpenCommonFormService openCommonFormService = new OpenCommonFormServiceImpl();
		openCommonFormService.openShelfLocationForm(view, eafcArchiveBill);
	}

	/**
	 * Unlike the other voucher openers, this always opens eafc_voucher_details and never consults
	 * the access switch.
	 */
	public static void showBatchViewByBillId(AbstractFormPlugin View, String pkId) {
		FormShowParameter billShowParameter = new FormShowParameter();
		billShowParameter.setFormId("eafc_voucher_details");
		billShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
		billShowParameter.setCustomParam("voucherId", Arrays.asList(pkId));
		View.getView().showForm(billShowParameter);
	}
}
