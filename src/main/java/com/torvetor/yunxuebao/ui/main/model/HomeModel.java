/*
 * Gathers the data for the HomeContract model: remote ads, the columns of a category, per-user
 * statistics and configuration come from the server through CallHelper, while three fixed columns
 * are built locally with no request. The calls share no state and can run in any order;
 * queryStatis is the only one that goes through dispatchOfCode instead of dispatch.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Column;
import com.torvetor.yunxuebao.bean.Config;
import com.torvetor.yunxuebao.bean.Statis;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.HomeContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomeModel implements HomeContract.Model {

    @Override
    public void queryNetAds(BizCallback<List<Ad>> cb) {
        Call<ApiResult<List<Ad>>> call = Api.apiService().queryAds();
        CallHelper.dispatch(call, cb);
    }

    @Override
    public List<Ad> queryLocalAds() {
        return null;
    }

    @Override
    public void queryColumns(String categoryId, BizCallback<List<Column>> cb) {
        Call<ApiResult<List<Column>>> call = Api.apiService().queryColumns(categoryId);
        CallHelper.dispatch(call, cb);
    }

    @Override
    public List<Column> queryFixedColumns() {
        // Builds the three local columns from two parallel arrays; names[i] pairs with iconIds[i],
        // so both arrays must keep the same length, or the loop, bounded by names.length, overruns
        // iconIds.
        List<Column> data = new ArrayList<Column>();
        String[] names = new String[]{"错题集", "收藏夹", "练习历史"};
        int[] iconIds = new int[]{R.mipmap.ic_wrong_question,
                R.mipmap.ic_collection, R.mipmap.ic_history};
        for (int i = 0; i < names.length; i++) {
            Column column = new Column();
            column.name = names[i];
            column.fixed = true;
            // fixedIndex records the position in the list: the second column gets fixedIndex 1 and
            // the icon R.mipmap.ic_collection.
            column.fixedIndex = i;
            column.iconId = iconIds[i];
            data.add(column);
        }
        return data;
    }

    @Override
    public void queryStatis(UserInfo userInfo, BizCallback<Statis> cb) {
        Call<ApiResult<Statis>> call = Api.apiService().queryStatis(userInfo.getLastCategoryId(),
                userInfo.id, userInfo.token);
        CallHelper.dispatchOfCode(call, cb);
    }

    @Override
    public void queryConfig(BizCallback<Config> cb) {
        Call<ApiResult<Config>> call = Api.apiService().queryConfig();
        CallHelper.dispatch(call, cb);
    }
}
