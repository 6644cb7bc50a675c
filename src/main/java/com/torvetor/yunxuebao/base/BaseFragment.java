/*
 * Gives every page a common setup and its own progress dialog. onCreateView runs the subclass
 * hooks, and the dialog is built on first use and discarded together with the view. Unlike
 * BaseActivity, nothing here registers with AppManager.
 */
package com.torvetor.yunxuebao.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.utils.LoginUserUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base page. onCreateView inflates the layout, binds the views, makes mPresenter and mModel from
 * the subclass's type arguments (a raw subclass gets neither), reads the login user and then calls
 * initPresenter and initView, in that order.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    protected T mPresenter;

    protected E mModel;

    protected UserInfo loginUser;

    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself; attaching it
        // here as well would add it twice.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        // Runs on every onCreateView, so a page whose view is rebuilt, for example when returning
        // from the back stack, gets a new presenter and model.
        createPresenterAndModel();
        loginUser = getLoginUser();
        initPresenter();
        initView();
        return rootView;
    }

    @SuppressWarnings("unchecked")
    private void createPresenterAndModel() {
        // Only the direct superclass is inspected. A subclass of a concrete page class sees a
        // plain class here and gets neither object. Each type argument must be a concrete class
        // with an accessible no-argument constructor, or the exception is rethrown and view
        // creation fails.
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            return;
        }
        Type[] args = ((ParameterizedType) superclass).getActualTypeArguments();
        try {
            mPresenter = ((Class<T>) args[0]).newInstance();
            mModel = ((Class<E>) args[1]).newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    /**
     * Read again on every call. Null when logged out.
     */
    public UserInfo getLoginUser() {
        return LoginUserUtils.getLoginUser(getContext());
    }

    public void showShortToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startProgressDialog() {
        startProgressDialog("");
    }

    public void startProgressDialog(String msg) {
        // A dialog needs the host activity's window, so nothing is shown while the page is
        // detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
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

    @Override
    public void onDestroyView() {
        stopProgressDialog();
        // Cleared so the next view builds a fresh dialog bound to the activity that is current
        // then.
        progressDialog = null;
        super.onDestroyView();
    }
}
