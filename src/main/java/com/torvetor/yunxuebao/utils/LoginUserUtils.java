/*
 * Keeps the logged-in user in shared preferences through SPUtils, one key per UserInfo field.
 * setLoginUser writes those keys, getLoginUser rebuilds a UserInfo from them, and clearLoginUser
 * removes them. A stored token is what counts as being logged in: without one, getLoginUser
 * returns null no matter which other keys remain.
 */
package com.torvetor.yunxuebao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torvetor.yunxuebao.bean.UserInfo;

/**
 * 登陆用户辅助类，专门用来获取登录用户信息
 */
public class LoginUserUtils {
	private LoginUserUtils(){}

	/**
	 * This is the key whose value decides whether getLoginUser returns a user at all.
	 */
	private static final String LOGIN_USER_TOKEN_KEY = "loginUserToken";

	private static final String LOGIN_USER_EXAM_TYPE_KEY = "loginUserExamType";
	private static final String LOGIN_USER_ID_KEY = "loginUserId";
	private static final String LOGIN_USER_NICKNAME_KEY = "loginUserNickname";
	private static final String LOGIN_USER_AVATAR_KEY = "loginUserAvatar";
	private static final String LOGIN_USER_MOBILE_KEY = "loginUserMobile";
	/**
	 * The category, count and gold keys are public, unlike the identity keys, so other code can
	 * read or write them directly through SPUtils.
	 */
	public static final String LOGIN_USER_CATEGORY_NAME_KEY = "loginUserCategoryName";
	public static final String LOGIN_USER_CATEGORY_ID_KEY = "loginUserCategoryId";
	public static final String LOGIN_USER_CATEGORY_TYPE_KEY = "loginUserCategoryType";
	public static final String LOGIN_USER_FIRST_CATEGORY_ID = "loginUserFirstCategoryId";
	public static final String LOGIN_USER_SECOND_CATEGORY_ID = "loginUserSecondCategoryId";
	public static final String LOGIN_USER_PRACTICE_QUESTIONS_COUNT_KEY = "loginUserPracticeQuestionsCount";
	public static final String LOGIN_USER_GOLD_AMOUNT_KEY = "loginUserGoldAmount";

    public static UserInfo getLoginUser(Context context) {
        UserInfo user = null;
		String token = SPUtils.getSharedStringData(context, LOGIN_USER_TOKEN_KEY);
		String userId = SPUtils.getSharedStringData(context, LOGIN_USER_ID_KEY);
		// A user is built only for a non-empty token; the id read above is used only in that case.
		// After clearLoginUser, for example, the token reads as empty and the method returns null.
		if(StringUtils.isNotEmpty(token)) {
            user = new UserInfo();
            user.id = userId;
            user.token = token;
			user.headImg = SPUtils.getSharedStringData(context, LOGIN_USER_AVATAR_KEY);
			user.name = SPUtils.getSharedStringData(context, LOGIN_USER_NICKNAME_KEY);
			user.type = SPUtils.getSharedStringData(context, LOGIN_USER_EXAM_TYPE_KEY);
			user.mobile = SPUtils.getSharedStringData(context, LOGIN_USER_MOBILE_KEY);
			// The counts are read as ints; a count that was never stored takes whatever SPUtils
			// returns for a missing key.
			user.goldAmount = SPUtils.getSharedIntData(context, LOGIN_USER_GOLD_AMOUNT_KEY);
			user.practiceQuestionsCount = SPUtils.getSharedIntData(context, LOGIN_USER_PRACTICE_QUESTIONS_COUNT_KEY);
			user.firstCategoryId = SPUtils.getSharedStringData(context, LOGIN_USER_FIRST_CATEGORY_ID);
			user.secondCategoryId = SPUtils.getSharedStringData(context, LOGIN_USER_SECOND_CATEGORY_ID);
			user.categoryId = SPUtils.getSharedStringData(context, LOGIN_USER_CATEGORY_ID_KEY);
			user.categoryName = SPUtils.getSharedStringData(context, LOGIN_USER_CATEGORY_NAME_KEY);
			user.categoryType = SPUtils.getSharedStringData(context, LOGIN_USER_CATEGORY_TYPE_KEY);
        }
		return user;
	}
    
	public static void setLoginUser(Context context, UserInfo user) {
		// The token and id are written without any check, unlike the fields below, so the token
		// saved here decides what getLoginUser sees next.
		SPUtils.setSharedStringData(context, LOGIN_USER_TOKEN_KEY, user.token);
		SPUtils.setSharedStringData(context, LOGIN_USER_ID_KEY, user.id);
		// Optional strings are written only when non-empty, so saving a partial UserInfo, for
		// example one with no name, keeps the previously stored value instead of erasing it.
		if (!TextUtils.isEmpty(user.headImg)) {
			SPUtils.setSharedStringData(context, LOGIN_USER_AVATAR_KEY, user.headImg);
		}
		if (!TextUtils.isEmpty(user.name)) {
			SPUtils.setSharedStringData(context, LOGIN_USER_NICKNAME_KEY, user.name);
		}
		if (!TextUtils.isEmpty(user.type)) {
			SPUtils.setSharedStringData(context, LOGIN_USER_EXAM_TYPE_KEY, user.type);
		}
		if (!TextUtils.isEmpty(user.mobile)) {
			SPUtils.setSharedStringData(context, LOGIN_USER_MOBILE_KEY, user.mobile);
		}
		if (StringUtils.isNotEmpty(user.firstCategoryId)) {
			SPUtils.setSharedStringData(context, LOGIN_USER_FIRST_CATEGORY_ID, user.firstCategoryId);
		}
		// Counts are written only when positive, so a new value of 0 leaves the older count in
		// place. For example, with 50 stored, saving goldAmount 0 still reads back 50.
		if(user.goldAmount > 0) {
			SPUtils.setSharedIntData(context, LOGIN_USER_GOLD_AMOUNT_KEY, user.goldAmount);
		}
		if(user.practiceQuestionsCount > 0) {
			SPUtils.setSharedIntData(context, LOGIN_USER_PRACTICE_QUESTIONS_COUNT_KEY, user.practiceQuestionsCount);
		}

		if (StringUtils.isNotEmpty(user.secondCategoryId)) {
			SPUtils.setSharedStringData(context, LOGIN_USER_SECOND_CATEGORY_ID, user.secondCategoryId);
		}
		if (StringUtils.isNotEmpty(user.categoryId)) {
			SPUtils.setSharedStringData(context, LOGIN_USER_CATEGORY_ID_KEY, user.categoryId);
		}
		if (StringUtils.isNotEmpty(user.categoryName)) {
			SPUtils.setSharedStringData(context, LOGIN_USER_CATEGORY_NAME_KEY, user.categoryName);
		}
		if (StringUtils.isNotEmpty(user.categoryType)) {
			SPUtils.setSharedStringData(context, LOGIN_USER_CATEGORY_TYPE_KEY, user.categoryType);
		}
	}
	
	public static void clearLoginUser(Context context) {
		// This removes every key that setLoginUser can write, all 13, so getLoginUser returns null
		// afterwards and no field of the previous user leaks into the next user's partial save.
		SPUtils.clear(context, LOGIN_USER_TOKEN_KEY);
		SPUtils.clear(context, LOGIN_USER_ID_KEY);
		SPUtils.clear(context, LOGIN_USER_AVATAR_KEY);
		SPUtils.clear(context, LOGIN_USER_NICKNAME_KEY);
		SPUtils.clear(context, LOGIN_USER_EXAM_TYPE_KEY);
		SPUtils.clear(context, LOGIN_USER_MOBILE_KEY);
        SPUtils.clear(context, LOGIN_USER_CATEGORY_ID_KEY);
        SPUtils.clear(context, LOGIN_USER_PRACTICE_QUESTIONS_COUNT_KEY);
		SPUtils.clear(context, LOGIN_USER_GOLD_AMOUNT_KEY);
        SPUtils.clear(context, LOGIN_USER_FIRST_CATEGORY_ID);
        SPUtils.clear(context, LOGIN_USER_SECOND_CATEGORY_ID);
        SPUtils.clear(context, LOGIN_USER_CATEGORY_NAME_KEY);
        SPUtils.clear(context, LOGIN_USER_CATEGORY_TYPE_KEY);
	}
}
