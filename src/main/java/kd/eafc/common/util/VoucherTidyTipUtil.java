/*
 * Searches a tree of TidyMenuTreeMenuDto nodes depth-first in child-list order, either for the
 * node with a given ID or for the first leaf reached by always following the first child.
 */
package kd.eafc.common.util;

import java.util.List;

import kd.bos.dataentity.utils.StringUtils;
import kd.eafc.common.dto.tree.TidyMenuTreeMenuDto;

/**
 * 
 * @description 预凭证整理提示中的树工具类
 */
public class VoucherTidyTipUtil {

	/**
	 * Finds the node with currentId in pre-order and returns the first leaf below it, or currentId
	 * when that node has no children; returns null if no node matches.
	 */
	public static String getTreeFirstMenuId(List<TidyMenuTreeMenuDto> tidyMenuTreeMenuDtos, String currentId) {
		String firstId = "0";
		for (TidyMenuTreeMenuDto menuDto : tidyMenuTreeMenuDtos) {
			List<TidyMenuTreeMenuDto> children = menuDto.getChildren();
			if(StringUtils.equals(menuDto.getId(), currentId)) {
				if(children!=null && !children.isEmpty()) {
					return getTreeFirstMenuId(children);
				}
				return currentId;
			}else {
				if(children!=null && !children.isEmpty()) {
					String treeFirstMenuId = getTreeFirstMenuId(children, currentId);
					if(treeFirstMenuId!=null) {
						return treeFirstMenuId;
					}
				}
				continue;
			}
		}
		return null;
	}

	/**
	 * Descends through the first child at every level; returns null for a null or empty list.
	 */
	public static String getTreeFirstMenuId(List<TidyMenuTreeMenuDto> tidyMenuTreeMenuDtos) {
		if (tidyMenuTreeMenuDtos != null && !tidyMenuTreeMenuDtos.isEmpty()) {
			TidyMenuTreeMenuDto treeMenuDto = tidyMenuTreeMenuDtos.get(0);
			List<TidyMenuTreeMenuDto> children = treeMenuDto.getChildren();
			if (children != null && !children.isEmpty()) {
				return getTreeFirstMenuId(children);
			} else {
				return treeMenuDto.getId();
			}
		}
		return null;
	}

	/**
	 * Returns the first node in pre-order whose ID equals selectId, or null when none matches; the
	 * top-level list must not be null.
	 */
	public static TidyMenuTreeMenuDto getTreeMenuById(List<TidyMenuTreeMenuDto> tidyMenuTreeMenuDtos, String selectId) {
		for (TidyMenuTreeMenuDto menuDto : tidyMenuTreeMenuDtos) {
			List<TidyMenuTreeMenuDto> children = menuDto.getChildren();
			if (StringUtils.equals(menuDto.getId(), selectId)) {
				return menuDto;
			} else {
				if (children != null && !children.isEmpty()) {
					TidyMenuTreeMenuDto treeMenuById = getTreeMenuById(children,selectId);
					if(treeMenuById!=null) {
						return treeMenuById;
					}
				}
				continue;
			}
		}
		return null;
	}
}
