/*
 * Builds the profile page: a header with the user's name, category and round avatar, plus a list
 * of navigation rows. initView asks the presenter for the rows. If a user is stored, initView
 * shows that user at once and requests a fresh copy with its token. The presenter replies through
 * bindMineNavs and bindUser. The support row opens a bottom popup with the QQ number that
 * HomeFragment stored in shared preferences and dims the window; dismissing the popup restores
 * full opacity in onDismiss.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseFragment;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Category;
import com.torvetor.yunxuebao.bean.MineNavItem;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.activity.CategoryActivity;
import com.torvetor.yunxuebao.ui.main.activity.ChildCategoryActivity;
import com.torvetor.yunxuebao.ui.main.activity.MyProductActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.LoginActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.SettingActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.UserInfoActivity;
import com.torvetor.yunxuebao.ui.ucenter.adapter.MineNavAdapter;
import com.torvetor.yunxuebao.ui.ucenter.contarct.MineContract;
import com.torvetor.yunxuebao.ui.ucenter.model.MineModel;
import com.torvetor.yunxuebao.ui.ucenter.presenter.MinePresenter;
import com.torvetor.yunxuebao.utils.ImageLoaderUtils;
import com.torvetor.yunxuebao.utils.QQUtils;
import com.torvetor.yunxuebao.utils.SPUtils;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.RecycleViewDivider;

import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements MineContract.View, PopupWindow.OnDismissListener {
    @BindView(R.id.iv_avatar)
    ImageView avatarIv;
    @BindView(R.id.rcv_nav)
    RecyclerView navRcv;
    @BindView(R.id.tv_nickname)
    TextView nicknameTv;
    @BindView(R.id.tv_not_login)
    TextView notLoginTv;
    @BindView(R.id.tv_exam_type)
    TextView examTypeTv;
    private MineNavAdapter mineNavAdapter;
    private UserInfo loginUser;
    /**
     * Recreated on each opening; a popup that is still showing blocks a second one.
     */
    PopupWindow popupWindow = null;

    /**
     * Set when the popup opens; the open-QQ button builds its chat link from it, so it can be null
     * or empty when nothing was stored.
     */
    String qq = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Rows load whether or not anyone is logged in; the header only changes when a stored user
        // exists, otherwise it keeps the not-logged-in text.
        mPresenter.loadMineNavs();
        loginUser = getLoginUser();
        if (loginUser != null) {
            bindUser(loginUser);
            mPresenter.lodeUserRequest(loginUser.token);
        }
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
    public void bindMineNavs(List<MineNavItem> mineNavItems) {
        mineNavAdapter = new MineNavAdapter(getContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows are routed by position alone, so the item order from the presenter must
                // match these cases; positions past 3 do nothing.
                switch (position) {
                    // 我的课程
                    case 0:
                        MyProductActivity.startAction(getActivity());
                        break;
                    // 切换分类
                    case 1:
                        // With no one logged in, the login screen opens first.
                        if (loginUser == null) {
                            LoginActivity.startAction(getActivity());
                        } else if(StringUtils.isNotEmpty(loginUser.firstCategoryId)){
                            Category category = new Category();
                            category.id = loginUser.firstCategoryId;
                            ChildCategoryActivity.startAction(getActivity(),category);
                        } else {
                            CategoryActivity.startAction(getActivity());
                        }
                        break;
                    // 在线客服
                    case 2:
                        openQqPopupWindow(view);
                        break;
                    // 设置
                    case 3:
                        SettingActivity.startAction(getActivity());
                        break;
                }
            }
        });
        navRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        navRcv.setItemAnimator(new DefaultItemAnimator());
        navRcv.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayout.HORIZONTAL, 20, ContextCompat.getColor(getContext(), R.color.colorMinorBackground)));
        // A null or empty list leaves the adapter without data, but it is still attached below.
        if (mineNavItems != null && mineNavItems.size() > 0) {
            mineNavAdapter.setData(mineNavItems);
        }
        navRcv.setAdapter(mineNavAdapter);
    }

    @Override
    public void bindUser(UserInfo user) {
        // A null user changes nothing, so the not-logged-in view stays; otherwise the header swaps
        // that text for name and category, and the avatar path is appended to a fixed image host
        // prefix.
        if (user != null) {
            nicknameTv.setText(user.name);
            examTypeTv.setText(user.categoryName);
            ImageLoaderUtils.displayRound(getContext(), avatarIv,"http://img.example" + user.headImg);
            notLoginTv.setVisibility(View.GONE);
            nicknameTv.setVisibility(View.VISIBLE);
            examTypeTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the header always opens the user-info page, whether or not a user is stored.
     */
    @Override
    @OnClick(R.id.rl_info_container)
    public void gotoLogin() {
        UserInfoActivity.startAction(getActivity());
    }

    /**
     * 客服弹框
     */
    private void openQqPopupWindow(View v) {
        // A tap while the popup is showing does nothing; after dismissal a new popup is built from
        // scratch.
        if (popupWindow == null || !popupWindow.isShowing()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_qq, null);
            TextView qqTv = view.findViewById(R.id.tv_qq);
            // Read on every opening so that a number stored later by HomeFragment's config
            // callback shows up.
            qq = SPUtils.getSharedStringData(getContext(),"qq");
            if(StringUtils.isNotEmpty(qq)){
                qqTv.setText(qq);
            }
            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 这里必须与透明背景结合,否则无法点击空白消失
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Focusable and outside-touchable together let a tap outside or the back key dismiss
            // the popup, which then runs onDismiss.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupWindow);
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            popupWindow.setOnDismissListener(this);

            setOnPopupViewClick(view);
            // The dimming lasts only while the popup is up, because onDismiss sets the alpha back
            // to 1.
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, not just this fragment; 0.5 makes it
        // half transparent.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void setOnPopupViewClick(View view) {
        Button openQqBtn = view.findViewById(R.id.btn_open_qq);
        openQqBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShortToast("打开QQ");

                // An activity starts only when a QQ client is installed and the chat intent
                // resolves; if the client is installed but the intent does not resolve, nothing
                // further happens.
                if (QQUtils.isQQClientAvailable(getContext())) {
                    final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                    if (QQUtils.isValidIntent(getContext(),intent)) {
                        startActivity(intent);
                    }
                } else {
                    showShortToast("您的手机还未安装QQ哦~");
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming applied when the popup opened.
        setBackgroundAlpha(1f);
    }
}
