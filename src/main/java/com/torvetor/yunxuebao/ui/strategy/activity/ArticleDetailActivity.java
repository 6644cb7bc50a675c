/*
 * Displays one article handed over in the launching intent: its title, a banner image when the
 * article says to show one, and its HTML body in a WebView. When the screen opens, it also asks
 * the presenter to mark the article read for the logged-in user. The presenter drops the outcome,
 * so the page looks the same whatever the server answers. startAction stores the article under the
 * key "article" and initView reads it back under that key, so the two must stay in step.
 */
package com.torvetor.yunxuebao.ui.strategy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.bean.Article;
import com.torvetor.yunxuebao.ui.strategy.contract.ArticleDetailContract;
import com.torvetor.yunxuebao.ui.strategy.model.ArticleDetailModel;
import com.torvetor.yunxuebao.ui.strategy.presenter.ArticleDetailPresenter;
import com.torvetor.yunxuebao.utils.ImageLoaderUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter, ArticleDetailModel> implements ArticleDetailContract.View {

  @BindView(R.id.title_bar)
  TitleBar titleBar;

  @BindView(R.id.tv_title)
  TextView titleTv;

  @BindView(R.id.iv_banner)
  ImageView bannerIv;

  @BindView(R.id.wv_content)
  WebView contentWv;

  Article article;

  @Override
  public int getLayoutId() {
    return R.layout.activity_article_detail;
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void initView() {
    article = getIntent().getParcelableExtra("article");
    initDefTitleBarLeftImage(titleBar);
    mPresenter.read(article.id, getLoginUser().id);
    bindArticle(article);
  }

  @Override
  public void showLoading(String title) {
    startProgressDialog(title);
  }

  @Override
  public void stopLoading() {
    stopProgressDialog();
  }

  @Override
  public void showErrorTip(String msg) {
    showShortToast(msg);
  }

  public void bindArticle(Article article) {
    if (article != null) {
      titleTv.setText(article.title);
      if (article.isBannerShow()) {
        // bannerPath is appended to a fixed host, so it has to be a path on that host; a full URL
        // here would give a broken address.
        ImageLoaderUtils.display(this, bannerIv, "http://image.example" + article.bannerPath);
      } else {
        // GONE rather than INVISIBLE, so the title and body move up into the banner's space.
        bannerIv.setVisibility(View.GONE);
      }
      // UTF-8 is set both here and as the data's encoding so non-ASCII text in the HTML is decoded
      // the same way. The HTML is not read as a URL, so a # or % in it stays text.
      contentWv.getSettings().setDefaultTextEncodingName("UTF-8");
      contentWv.loadDataWithBaseURL(null, article.content, "text/html", "UTF-8", null);
    }

  }

  public static void startAction(Activity activity, Article article) {
    Intent intent = new Intent(activity, ArticleDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("article", article);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
