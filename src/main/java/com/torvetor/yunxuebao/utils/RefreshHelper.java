package com.torvetor.yunxuebao.utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvetor.yunxuebao.base.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 下拉刷新帮助类
 */
public class RefreshHelper {
	private RefreshHelper(){}

	/**
	 * Page size is fixed at 10. A null page or one with fewer than 10 items ends loading more.
	 * Page 1 replaces the data; later pages append.
	 */
	public static <T> void handle(final XRecyclerView recyclerView, BaseRecyclerViewAdapter<T> adapter, List<T> data, int pageNo) {
		if (pageNo == 1) {
			recyclerView.refreshComplete();
			adapter.setData(data);
			// 不足一页（10条）时不再加载更多
			if (data == null || (data != null && data.size() < 10)) {
				recyclerView.setNoMore(true);
			}
		} else {
			// For example, a second page of 7 items is appended, and no further page is requested.
			if (data != null && data.size() >= 10) {
				recyclerView.loadMoreComplete();
			} else {
				recyclerView.setNoMore(true);
			}
			adapter.addAll(data);
		}
	}

	/**
	 * For a failed request: a further page ends its load and gives back the page before it, so the
	 * next load-more asks for the failed page again. Page 1 stays 1.
	 */
	public static int handleError(XRecyclerView recyclerView, int pageNo) {
		if (pageNo > 1) {
			recyclerView.loadMoreComplete();
			return pageNo - 1;
		}
		return pageNo;
	}

}
