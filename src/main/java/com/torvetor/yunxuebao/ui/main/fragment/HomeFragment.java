/*
 * Builds the home screen: an ad banner, a three-column grid of columns, a strip of right and wrong
 * answer counts, and a title bar that opens category selection. initView reads the logged-in user,
 * registers with EventBus, wires the views and starts four presenter queries. The presenter
 * answers through the HomeContract.View callbacks below. Fixed columns are requested only after
 * the server column query succeeds or fails. A sticky TestEvent at position 1 sets a flag that
 * onResume consumes to refresh the statistics.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseFragment;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.Category;
import com.torvetor.yunxuebao.bean.Column;
import com.torvetor.yunxuebao.bean.Config;
import com.torvetor.yunxuebao.bean.Statis;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.event.TestEvent;
import com.torvetor.yunxuebao.ui.main.activity.CategoryActivity;
import com.torvetor.yunxuebao.ui.main.activity.ChapterActivity;
import com.torvetor.yunxuebao.ui.main.activity.ChildCategoryActivity;
import com.torvetor.yunxuebao.ui.main.activity.CollectActivity;
import com.torvetor.yunxuebao.ui.main.activity.MainActivity;
import com.torvetor.yunxuebao.ui.main.activity.MyProductActivity;
import com.torvetor.yunxuebao.ui.main.activity.ProductActivity;
import com.torvetor.yunxuebao.ui.main.activity.QuestionLogActivity;
import com.torvetor.yunxuebao.ui.main.activity.WrongQuestionActivity;
import com.torvetor.yunxuebao.ui.main.adapter.ColumnAdapter;
import com.torvetor.yunxuebao.ui.main.contract.HomeContract;
import com.torvetor.yunxuebao.ui.main.model.HomeModel;
import com.torvetor.yunxuebao.ui.main.presenter.HomePresenter;
import com.torvetor.yunxuebao.utils.BannerHelper;
import com.torvetor.yunxuebao.utils.LoginUserUtils;
import com.torvetor.yunxuebao.utils.SPUtils;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.TitleBar;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rcv_column)
    RecyclerView columnRcv;

    /**
     * Holds the server columns and the fixed columns in one list; the click handler looks items up
     * by position in it.
     */
    ColumnAdapter columnAdapter;
    /**
     * Read once in initView; the title-bar click and every statistics query use this copy, so
     * later changes to the stored user are not seen here.
     */
    private UserInfo loginUser;
    /**
     * Set to 1 by a sticky TestEvent at position 1 and reset to 0 in onResume once statistics are
     * re-queried; 0 means no refresh is pending.
     */
    int eventWhat = 0;
    @BindView(R.id.rl_order_ques_bank)
    RelativeLayout questionBankOrderRl;
    @BindView(R.id.tv_right_rate)
    TextView rightRateTv;
    @BindView(R.id.tv_error_count)
    TextView errorCountTv;
    @BindView(R.id.tv_right_count)
    TextView rightCountTv;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        loginUser = getLoginUser();
        // Paired with the unregister in onDestroy; because onEvent is sticky, an event posted
        // before this point is still delivered when registration happens.
        EventBus.getDefault().register(this);
        titleBar.getLeftBackImageTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a stored first-level category, that category's child list opens directly;
                // otherwise the full category picker opens.
                if(StringUtils.isNotEmpty(loginUser.firstCategoryId)){
                    Category category = new Category();
                    category.id = loginUser.firstCategoryId;
                    ChildCategoryActivity.startAction(getActivity(),category);
                } else {
                    CategoryActivity.startAction(getActivity());
                }


            }
        });
        // Without a category name the title keeps the text it already has.
        if(StringUtils.isNotEmpty(loginUser.categoryName)){
            titleBar.getTitleTv().setText(loginUser.categoryName);
        }

        BannerHelper.init(banner);

        columnAdapter = new ColumnAdapter(getContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Column column = columnAdapter.get(position);
                if(column.fixed){
                    // Fixed columns are routed by fixedIndex: 0 wrong questions, 1 collection, 2
                    // question log; any other index does nothing.
                    switch (column.fixedIndex){
                        case 0:
                            WrongQuestionActivity.startActoin(getActivity());
                            break;
                        case 1:
                            CollectActivity.startActoin(getActivity());
                            break;
                        case 2:
                            QuestionLogActivity.startAction(getActivity());
                            break;
                            default:
                    }
                } else {
                    // A free column opens its chapters by id; a non-free one opens the product
                    // page only when freeFlag is "1", and any other flag makes the tap do nothing.
                    if(column.isFree()){
                      ChapterActivity.startAction(getActivity(),column.id);
                    } else {
                        if("1".equals(column.freeFlag)){
                            ProductActivity.startAction(getActivity(),column);
                        }
                    }
                }
            }
        });
        columnRcv.setLayoutManager(new GridLayoutManager(getContext(),3));
        columnRcv.setItemAnimator(new DefaultItemAnimator());
        columnRcv.setAdapter(columnAdapter);

        // The four queries are independent; each answer arrives through its own callback: loadAds,
        // loadColumns or queryColumnsError, bindStatis, bindConfig.
        mPresenter.queryNetAds();
        mPresenter.queryColumns(loginUser.categoryId);
        mPresenter.queryStatis(loginUser);
        mPresenter.queryConfig();

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void loadAds(List<Ad> ads) {
        BannerHelper.bind(banner,ads);
    }

    @Override
    public void queryNetAdsError(String msg) {

    }

    @Override
    public void loadColumns(List<Column> columns) {
        columnAdapter.addAll(columns);
        // Fixed columns are requested only after the server columns are in the adapter, so they
        // are appended after them.
        mPresenter.queryFixedColumns();
    }

    @Override
    public void queryColumnsError(String msg) {
        // On failure the fixed columns are still requested, so the grid shows at least those
        // entries.
        mPresenter.queryFixedColumns();
    }

    @Override
    public void loadFixedColumns(List<Column> columns) {
        columnAdapter.addAll(columns);
    }

    @OnClick(R.id.rl_order_ques_bank)
    public void gotoQuestionBankOrder(){
        MyProductActivity.startAction(getActivity());
    }

    @Override
    public void bindStatis(Statis statis) {
        // Skipped when there are no questions, which also keeps the division below from dividing
        // by zero; the views then keep their previous text.
        if(statis != null && statis.questionCount > 0){
            int rightCount = statis.questionCount - statis.errorquestionCount;
            // Example: 40 questions with 7 wrong gives rightCount 33 and 3300/40 = 82.5, shown as
            // "82.5%"; 3 questions with 1 wrong gives 200/3, rounded half-up to 66.7.
            BigDecimal rightRate = new BigDecimal(100 * rightCount).divide(new BigDecimal(statis.questionCount),1,BigDecimal.ROUND_HALF_UP);
            rightCountTv.setText(""+rightCount);
            errorCountTv.setText(""+statis.errorquestionCount);
            rightRateTv.setText(rightRate+"%");
        }
    }

    /**
     * Runs on the main thread and only records the request; the actual refresh waits for onResume,
     * so statistics are re-queried when the page is shown again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TestEvent event){
        if(event != null){
            if(event.getPosition() == 1){
                eventWhat = 1;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(eventWhat == 1){
            mPresenter.queryStatis(loginUser);
            // Cleared after the query so each event causes exactly one refresh.
            eventWhat = 0;
        }
    }

    @Override
    public void bindConfig(Config config) {
        if(config != null){
            // MineFragment reads the "qq" value back each time its support popup opens.
            SPUtils.setSharedStringData(getContext(),"qq",config.getQq());
            SPUtils.setSharedStringData(getContext(),"version",config.getVersion());
        }
    }

    @Override
    public void loginExpired() {
        // The stored user is cleared before MainActivity starts, so the new screen does not see
        // the expired login.
        LoginUserUtils.clearLoginUser(getContext());
        MainActivity.startAction(getActivity());
    }

    @Override
    public void onStart() {
        // Auto-play is tied to onStart and onStop so the banner only rotates while the fragment is
        // started.
        super.onStart();

        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();

        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
