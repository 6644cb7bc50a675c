package com.torvetor.yunxuebao.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.torvetor.yunxuebao.app.AppManager;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.utils.LoginUserUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base screen. onCreate sets the layout, binds the views, makes mPresenter and mModel from the
 * subclass's type arguments (a raw subclass gets neither), reads the login user and then calls
 * initPresenter and initView, in that order.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {

    protected T mPresenter;

    protected E mModel;

    protected UserInfo loginUser;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed before initView, so finishActivity() called from initView finishes this screen.
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        createPresenterAndModel();
        loginUser = getLoginUser();
        initPresenter();
        initView();
    }

    @SuppressWarnings("unchecked")
    private void createPresenterAndModel() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            return;
        }
        Type[] args = ((ParameterizedType) superclass).getActualTypeArguments();
        try {
            mPresenter = ((Class<T>) args[0]).newInstance();
            mModel = ((Class<E>) args[1]).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    /**
     * Read again on every call, so a user saved by another screen is seen. Null when logged out.
     */
    public UserInfo getLoginUser() {
        return LoginUserUtils.getLoginUser(this);
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void startProgressDialog() {
        startProgressDialog("");
    }

    /**
     * One dialog per screen: a second call while it shows only changes its message.
     */
    public void startProgressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when no dialog is showing.
     */
    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The title bar's back element closes this screen.
     */
    public void initDefTitleBarLeftImage(TitleBar titleBar) {
        titleBar.getLeftBackImageTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    /**
     * color is a colour value, not a resource id. Has no effect below API 21.
     */
    public void SetStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
    }

    @Override
    protected void onDestroy() {
        // Views stay bound: late callbacks (timers, responses) may still touch them.
        stopProgressDialog();
        progressDialog = null;
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
