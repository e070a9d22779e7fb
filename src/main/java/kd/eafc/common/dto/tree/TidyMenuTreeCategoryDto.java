/*
 * Holds the settings of one tab in a tidy or archive menu tree: tab key, business code, query
 * filters, bill entity and display flags. It also works out which form control keys to show and
 * which to hide for that tab and business code. Each of the three control methods reads only the
 * tab key and business code through the getters, and returns a map with the fixed keys "retShow"
 * and "retHide". Two methods also read the system flag "eafc_open_sign", and one of them reads the
 * paper management mode for the business code.
 */
package kd.eafc.common.dto.tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.orm.query.QFilter;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.helper.ConfigHelper;

public class TidyMenuTreeCategoryDto {

	private String tabKey;
	private String busNum;
	private QFilter[] qfilter;
	private Integer stanType;
	private String billEntityId;
	private String filterTab;
	private String name;
	private boolean isVisible;
	private boolean isReport;

	public TidyMenuTreeCategoryDto() {
	}

	/**
	 * Unlike the no-argument constructor, this one makes the node visible; stanType, filterTab and
	 * isReport keep their defaults (null, null and false).
	 */
	public TidyMenuTreeCategoryDto(String name, String tabKey,
			String busNum, String billEntityId, QFilter[] qfilter) {
		this.tabKey = tabKey;
		this.busNum = busNum;
		this.qfilter = qfilter;
		this.billEntityId = billEntityId;
		this.name = name;
		this.isVisible = true;
	}

	public String getTabKey() {
		return tabKey;
	}

	public void setTabKey(String tabKey) {
		this.tabKey = tabKey;
	}

	public String getBusNum() {
		return busNum;
	}

	public void setBusNum(String busNum) {
		this.busNum = busNum;
	}

	public QFilter[] getQfilter() {
		return qfilter;
	}

	public void setQfilter(QFilter[] qfilter) {
		this.qfilter = qfilter;
	}

	public Integer getStanType() {
		return stanType;
	}

	public void setStanType(Integer stanType) {
		this.stanType = stanType;
	}

	public String getBillEntityId() {
		return billEntityId;
	}

	public void setBillEntityId(String billEntityId) {
		this.billEntityId = billEntityId;
	}

	public String getFilterTab() {
		return filterTab;
	}

	public void setFilterTab(String filterTab) {
		this.filterTab = filterTab;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean visible) {
		isVisible = visible;
	}

	public boolean isReport() {
		return isReport;
	}

	public void setReport(boolean report) {
		isReport = report;
	}

	// 预归档分录控件显示与隐藏
	public Map<String, Set<String>> currentPreArchiveTipControlShow() {
		// Nothing is ever shown here, so retShow stays empty; every tab starts with eafc_sign and
		// eafc_on_box hidden.
		Map<String, Set<String>> retMap = new HashMap<>();
		Set<String> retShow = new HashSet<>(); // 显示的控件
		String businessNum = this.getBusNum(); // 业务编码
		Set<String> retHide = new HashSet<>(Arrays.asList("eafc_sign","eafc_on_box"));// 隐藏的控件

		if ("eafc_tabpageap1".equals(this.getTabKey())) {
			// On tab 1 the hide set grows to four keys.
			retHide.addAll(Arrays.asList("eafc_batch_view","eafc_bar_paper"));
		}else if ("eafc_tabpageap2".equals(this.getTabKey())){
			// The paper mode and the sign flag are looked up only on tab 2, so other tabs make no
			// config calls.
			String paperMode = CategoryManagerHelper.getPaperManageMode(businessNum);
			boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
			if ("1".equals(paperMode) &&  openSign){
				// The set is replaced rather than shrunk so that eafc_sign becomes visible. For
				// example, on tab 2 with mode "1" and the flag on, retHide is {eafc_on_box}; with
				// mode "2" it stays {eafc_sign, eafc_on_box}.
				retHide = new HashSet<>(Arrays.asList("eafc_on_box"));//上架功能开关
			}
		}

		List<String> showBatchViewList = Arrays.asList("PZ", "DY", "HD","FP");
		if (!showBatchViewList.contains(businessNum)) {
		}
		// Callers read the result by these exact key names.
		retMap.put("retShow", retShow);
		retMap.put("retHide", retHide);
		return retMap;
	}

	// 获取不同分录界面下控件
	public Map<String, List<String>> getTidyMenuTreeTipCurrentControlShow() {
		// Both lists stay empty ArrayLists when the business code is FP or the tab key matches
		// none of tabs 1 to 5. Otherwise they are replaced by fixed-size Arrays.asList views,
		// which a caller cannot add to or remove from.
		Map<String, List<String>> retMap = new HashMap<>();
		List<String> retShow = new ArrayList<>();// 显示的控件
		List<String> retHide = new ArrayList<>();// 隐藏的控件
		// Skipping FP here means an FP node returns two empty lists for every tab.
		if (!"FP".equals(this.getBusNum())) {
			if ("eafc_tabpageap1".equals(this.getTabKey())) {
				retShow = Arrays.asList("eafc_bar_volume", "eafc_bar_remove", "eafc_switch",
						"eafc_show_item", "eafc_bar_refresh", "eafc_bar_close");
				retHide = Arrays.asList("eafc_bar_match", "eafc_bar_edit", "eafc_bar_paper",
						"eafc_identify_paper","eafc_bar_archive","eafc_bar_re_archive");
			} else if ("eafc_tabpageap2".equals(this.getTabKey())) {
				retShow = Arrays.asList("eafc_volume", "eafc_delete", "eafc_refresh", "eafc_close","eafc_confirm_delete");
				retHide = Arrays.asList("eafc_add", "eafc_load_new_box", "eafc_archive", "eafc_print_box_cover","eafc_bar_reverse_archive","fpy_print_volume");
			} else if ("eafc_tabpageap3".equals(this.getTabKey())) {
				retShow = Arrays.asList("eafc_load_new_box", "eafc_print_box_cover", "eafc_refresh", "eafc_close","fpy_print_volume");
				retHide = Arrays.asList("eafc_quick_archive", "eafc_add", "eafc_archive", "eafc_delete","eafc_quick_archive_qes","eafc_confirm_delete","eafc_volume_stauts");
			} else if ("eafc_tabpageap4".equals(this.getTabKey())) {
				// Tab 4 shows the same toolbar as tab 1 except for eafc_bar_volume, which it
				// hides.
				retShow = Arrays.asList("eafc_bar_remove", "eafc_switch",
						"eafc_show_item", "eafc_bar_refresh", "eafc_bar_close");
				//发票和回单时不显示归档按钮
				if ("FP".equals(this.getBusNum()) || "HD".equals(this.getBusNum())){
					// For HD, eafc_bar_archive is added to the hidden keys; other business codes
					// keep it visible on tab 4.
					retHide = Arrays.asList("eafc_bar_volume", "eafc_bar_match",
							"eafc_bar_edit","eafc_bar_paper","eafc_identify_paper","eafc_bar_archive","eafc_bar_re_archive");
				}else {
					retHide = Arrays.asList("eafc_bar_volume", "eafc_bar_match",
							"eafc_bar_edit","eafc_bar_paper","eafc_identify_paper","eafc_bar_re_archive");
				}
			} else if ("eafc_tabpageap5".equals(this.getTabKey())) {
				// Tab 5 hides eafc_bar_remove as well and shows only the switch, item, refresh and
				// close controls.
				retShow = Arrays.asList("eafc_switch",
						"eafc_show_item", "eafc_bar_refresh", "eafc_bar_close");
				retHide = Arrays.asList("eafc_bar_volume", "eafc_bar_match",
						"eafc_bar_edit","eafc_bar_paper","eafc_bar_remove","eafc_identify_paper","eafc_bar_archive");
			}
		}
		retMap.put("retShow", retShow);
		retMap.put("retHide", retHide);
		return retMap;
	}

	// 获取不同分录界面下控件
	public Map<String, Set<String>> currentControlShow() {
		// As in the pre-archive variant, retShow is always empty; the hide set is empty for any
		// tab other than 1, 2 or 3.
		Map<String, Set<String>> retMap = new HashMap<>();
		Set<String> retShow = new HashSet<>(); // 显示的控件
		String businessNum = this.getBusNum();
		Set<String> retHide = new HashSet<>(); // 隐藏的控件
		if ("eafc_tabpageap1".equals(this.getTabKey())) {
			retHide.addAll(Arrays.asList("eafc_switch", "eafc_batch_view", "eafc_del", "eafc_add",
					"eafc_bar_match", "bar_submit", "bar_check", "eafc_show_item", "eafc_bar_others",
					"eafc_batch_add","eafc_re_collect","fpy_auto_relation"));// 整理分录隐藏的控件

			// On tab 1 the sign control is hidden whenever the system flag "eafc_open_sign" is
			// off, whatever the business code.
			boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
			if ( !openSign){
				retHide.add("eafc_sign");
			}
		}else if ("eafc_tabpageap2".equals(this.getTabKey())){
			// Tabs 2 and 3 hide opposite shelf controls: tab 2 hides the off-shelf pair and tab 3
			// hides the on-shelf pair plus the box controls.
			retHide.addAll(Arrays.asList("eafc_offshelf","eafc_scan_off","tbldel"));
		}else if ("eafc_tabpageap3".equals(this.getTabKey())){
			retHide.addAll(Arrays.asList("eafc_onshelf","eafc_scan_on","tbldel","eafc_load_new_box","eafc_print_box_cover","eafc_unbind_box","eafc_print_box"));
		}

		List<String> showBatchViewList = Arrays.asList("PZ", "DY", "HD","FP");
		if (!showBatchViewList.contains(this.getBusNum())) {
		}
		retMap.put("retShow", retShow);
		retMap.put("retHide", retHide);
		return retMap;
	}
}
