/*
 * Lists the articles of one column for the user's last category, page by page, and opens the
 * detail screen when an item is tapped. initView fetches page 1, and each load-more raises pageNo
 * and asks the presenter for that page. Results come back through bindArticles and failures
 * through showErrorTip; both hand pageNo and the list to RefreshHelper, and showErrorTip keeps the
 * page number the helper returns. The column comes from the fragment arguments and the user from
 * getLoginUser, both read in initView before any request.
 */
package com.torvetor.yunxuebao.ui.strategy.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseFragment;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Article;
import com.torvetor.yunxuebao.bean.ArticleColumn;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.strategy.activity.ArticleDetailActivity;
import com.torvetor.yunxuebao.ui.strategy.adapter.ArticleAdapter;
import com.torvetor.yunxuebao.ui.strategy.contract.ArticleContract;
import com.torvetor.yunxuebao.ui.strategy.model.ArticleModel;
import com.torvetor.yunxuebao.ui.strategy.presenter.ArticlePresenter;
import com.torvetor.yunxuebao.utils.DisplayUtil;
import com.torvetor.yunxuebao.utils.RefreshHelper;
import com.torvetor.yunxuebao.widget.RecyclerSpace;

import java.util.List;

public class ArticleFragment extends BaseFragment<ArticlePresenter, ArticleModel> implements ArticleContract.View {

  /**
   * Page last requested; shared by the load listeners, bindArticles and showErrorTip.
   */
  int pageNo = 1;//每次默认加载第一页

  @BindView(R.id.rcv_article)
  XRecyclerView articleRcv;

  ArticleAdapter articleAdapter;

  ArticleColumn articleColumn;

  UserInfo userInfo;

  /**
   * The caller also puts the column into the arguments as "article_column" (see
   * StrategyFragment.createListFragments); initView reads it from there.
   */
  public static ArticleFragment newInstance(ArticleColumn articleColumn) {//newInstance构造法
    ArticleFragment fragment = new ArticleFragment();
    fragment.articleColumn = articleColumn;
    return fragment;
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_article;
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  protected void initView() {
    userInfo = getLoginUser();
    // Set again from the arguments, which a page re-created by the FragmentManager still has.
    articleColumn = getArguments().getParcelable("article_column");

    //点击列表项进入文章详情
    articleAdapter = new ArticleAdapter(getContext(), new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        ArticleDetailActivity.startAction(getActivity(), articleAdapter.get(position));
      }
    });

    //下拉刷新和上拉加载更多的监听
    articleRcv.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        pageNo = 1;
        mPresenter.queryArticles(userInfo.getLastCategoryId(), articleColumn.id, pageNo);
      }

      @Override
      public void onLoadMore() {
        // Raised before the request, so bindArticles and showErrorTip see the number of the page
        // being loaded.
        pageNo++;
        mPresenter.queryArticles(userInfo.getLastCategoryId(), articleColumn.id, pageNo);
      }
    });

    //实例化一个线性管理器的对象layoutManager，把他分配给文章的recyclerView视图
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    articleRcv.setLayoutManager(layoutManager);
    //颜色通过RecyclerSpace，间隙6，
    articleRcv.addItemDecoration(new RecyclerSpace(DisplayUtil.dip2px(6), ContextCompat.getColor(getContext(), R.color.colorMinorBackground)));
    articleRcv.setAdapter(articleAdapter);
    // Pull-to-refresh is off, so the first page is fetched by the direct query below rather than
    // through onRefresh.
    articleRcv.setPullRefreshEnabled(false);
    pageNo = 1;
    // The category id is read from the user object cached at the start of initView.
    mPresenter.queryArticles(userInfo.getLastCategoryId(), articleColumn.id, pageNo);
  }

  /**
   * Left empty: this list shows no separate loading indicator.
   */
  @Override
  public void showLoading(String title) {

  }

  @Override
  public void stopLoading() {

  }

  @Override
  public void showErrorTip(String msg) {
    showShortToast(msg);
    // A further page that failed is asked for again on the next load-more.
    pageNo = RefreshHelper.handleError(articleRcv, pageNo);
  }

  @Override
  public void bindArticles(List<Article> articles) {
    // The page number sent with the request goes to RefreshHelper together with its results.
    RefreshHelper.handle(articleRcv, articleAdapter, articles, pageNo);
  }
}
