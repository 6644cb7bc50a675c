/*
 * Supplies user-center data: a server lookup of the user by token, the locally stored logged-in
 * user from LoginUserUtils, and a fixed list of four navigation entries with their icons.
 */
package com.torvetor.yunxuebao.ui.ucenter.model;

import android.content.Context;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.MineNavItem;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.ucenter.contarct.MineContract;
import com.torvetor.yunxuebao.utils.LoginUserUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户中心model层
 */

public class MineModel implements MineContract.Model {

    public MineModel() {
    }

    @Override
    public ApiResult<UserInfo> getUserByToken(String userToken) {
        try {
            // execute() runs the request synchronously on the calling thread, so it must stay off
            // the Android main thread. body() is null for a non-success HTTP response, and a
            // network failure also returns null.
            return Api.apiService().getUserByToken(userToken).execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public UserInfo getLocalUser(Context context) {
        return LoginUserUtils.getLoginUser(context);
    }

    @Override
    public List<MineNavItem> loadMineNav() {
        String[] names = {"我的购买", "切换考试科目", "联系客服", "设置"};
        int[] iconResIds = {
                R.mipmap.ic_mine_nav_order,
                R.mipmap.ic_mine_nav_switch,
                R.mipmap.ic_mine_nav_contact,
                R.mipmap.ic_mine_nav_setting
        };

        List<MineNavItem> mineNavItems = new ArrayList<>();
        // names and iconResIds are parallel arrays, so entry i pairs names[i] with iconResIds[i].
        // A new name needs an icon at the same index.
        for (int i = 0; i < names.length; i++) {
            MineNavItem item = new MineNavItem();
            item.name = names[i];
            item.resId = iconResIds[i];
            mineNavItems.add(item);
        }
        return mineNavItems;
    }
}
