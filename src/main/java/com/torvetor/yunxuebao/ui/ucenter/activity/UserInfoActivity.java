/*
 * Shows the stored login user's nickname and round avatar, and replaces the avatar with a picture
 * chosen in the system picker. A tap on the avatar row starts an ACTION_GET_CONTENT request.
 * onActivityResult copies the chosen content into a cache file and hands it, with the login user,
 * to the presenter. The outcome comes back through the UserInfoContract.View methods below as a
 * loading dialog, an error toast or uploadAvatarSuccess. On success the returned path is written
 * into the stored user and then shown, so a profile opened later shows the same avatar.
 */
package com.torvetor.yunxuebao.ui.ucenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.ucenter.contarct.UserInfoContract;
import com.torvetor.yunxuebao.ui.ucenter.model.UserInfoModel;
import com.torvetor.yunxuebao.ui.ucenter.presenter.UserInfoPresenter;
import com.torvetor.yunxuebao.utils.ImageLoaderUtils;
import com.torvetor.yunxuebao.utils.LoginUserUtils;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The profile: the stored avatar and nickname. Tapping the avatar row opens the system's picture
 * picker; the picked picture is uploaded and the returned path becomes the user's avatar.
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter, UserInfoModel> implements UserInfoContract.View {

    /**
     * Matched in onActivityResult, so that only the result of this picker request is handled.
     */
    private static final int REQUEST_PICK_AVATAR = 1;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.rl_avatar)
    RelativeLayout avatarRl;

    @BindView(R.id.et_nickname)
    EditText nicknameEt;

    @BindView(R.id.iv_avatar)
    ImageView avatarIv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initDefTitleBarLeftImage(titleBar);
        // With no login user, the nickname and avatar keep their layout defaults.
        if (loginUser != null) {
            nicknameEt.setText(loginUser.name);
            showAvatar(loginUser.headImg);
        }
    }

    /**
     * A path starting with "/" is on the API server.
     */
    private void showAvatar(String headImg) {
        // A null or empty path loads nothing and leaves the image view as it is.
        if (StringUtils.isNotEmpty(headImg)) {
            ImageLoaderUtils.displayRound(this, avatarIv, headImg.startsWith("/") ? Api.imageUrl(headImg) : headImg);
        }
    }

    @OnClick(R.id.rl_avatar)
    public void showPicPicker(View view) {
        // Any app offering pictures may answer this request. The chosen picture arrives as a
        // content Uri in the result's data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, does nothing: no copy, no request and no
        // loading dialog.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picker gives a content Uri; its bytes are copied to a file for the upload.
            File avatarFile = new File(getCacheDir(), "avatar.jpg");
            // try-with-resources closes both streams even when the copy fails. The fixed file name
            // means each pick overwrites the previous copy.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(avatarFile)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end and may fill less than the 8192-byte buffer, so only
                // the n bytes read are written each time.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A read or write failure shows a toast and returns before any upload starts.
                showShortToast("图片读取失败");
                return;
            }
            // The login user supplies the id and token that the upload request carries.
            mPresenter.updateAvatar(avatarFile, getLoginUser());
        }
    }

    @Override
    public void showLoading(String title) {
        // Shows the progress dialog; the title argument is not passed on.
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void uploadAvatarSuccess(String avatarUrl) {
        // The path is saved into the stored user before it is shown, so the new avatar survives
        // reopening the screen. showAvatar then applies its "/" rule to it.
        UserInfo user = getLoginUser();
        user.headImg = avatarUrl;
        LoginUserUtils.setLoginUser(this, user);
        showAvatar(avatarUrl);
        showShortToast("头像修改成功");
    }

    /**
     * Starts this screen from the given activity, with no extras.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }
}
