/*
 * Declares the HTTP endpoints as a Retrofit interface, which Api.apiService() turns into an
 * implementation that sends requests to the configured base URL and delivers callbacks on the main
 * thread. Each method returns a Call that has not run yet; the caller must enqueue or execute it,
 * and Gson maps the JSON body into ApiResult with the typed payload. Endpoints that need a session
 * take token as an ordinary query or form parameter, because no header annotation appears here.
 * Retrofit leaves a null String argument out of the query or form, while int pageNo is always
 * sent.
 */
package com.torvetor.yunxuebao.api;

import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Article;
import com.torvetor.yunxuebao.bean.ArticleColumn;
import com.torvetor.yunxuebao.bean.Category;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.Column;
import com.torvetor.yunxuebao.bean.Config;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.LoginInfo;
import com.torvetor.yunxuebao.bean.Member;
import com.torvetor.yunxuebao.bean.OrderPayInfo;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.ProductDetail;
import com.torvetor.yunxuebao.bean.QuestionCollect;
import com.torvetor.yunxuebao.bean.QuestionInfo;
import com.torvetor.yunxuebao.bean.QuestionLog;
import com.torvetor.yunxuebao.bean.QuestionWrong;
import com.torvetor.yunxuebao.bean.Statis;
import com.torvetor.yunxuebao.bean.Sts;
import com.torvetor.yunxuebao.bean.Test;
import com.torvetor.yunxuebao.bean.TestTime;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.bean.WxpayInfo;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 接口定义。每个请求的应答都是 {code, message, object}，code 0 为成功。
 * 查询用 GET + 查询参数，修改用 POST 表单；路径即方法名（同名的分页子章节重载除外）。
 * 分页 pageNo 从 1 开始，每页 10 条。
 */
public interface ApiService {

    // ---------- 用户 ----------

    @FormUrlEncoded
    @POST("login")
    Call<ApiResult<LoginInfo>> login(@Field("userMobile") String userMobile,
                                     @Field("userPassword") String userPassword);

    /**
     * Sends mobile, password and SMS code as form fields and answers with the same LoginInfo
     * payload type as login. The code is the one requested through sendCode with type 0.
     */
    @FormUrlEncoded
    @POST("register")
    Call<ApiResult<LoginInfo>> register(@Field("userMobile") String userMobile,
                                        @Field("userPassword") String userPassword,
                                        @Field("smsCode") String smsCode);

    /**
     * type 0 注册，1 找回密码
     */
    @FormUrlEncoded
    @POST("sendCode")
    Call<ApiResult<Void>> sendCode(@Field("userMobile") String userMobile,
                                   @Field("type") int type);

    /**
     * Resets the password by mobile plus an SMS code from sendCode with type 1. Unlike login and
     * register, the payload is Member.User rather than LoginInfo.
     */
    @FormUrlEncoded
    @POST("forgetPassword")
    Call<ApiResult<Member.User>> forgetPassword(@Field("userMobile") String userMobile,
                                                @Field("userPassword") String userPassword,
                                                @Field("smsCode") String smsCode);

    /**
     * A form post with token and both passwords. ApiResult<Void> means only code and message carry
     * information.
     */
    @FormUrlEncoded
    @POST("updatePassword")
    Call<ApiResult<Void>> updatePassword(@Field("token") String token,
                                         @Field("oldPassword") String oldPassword,
                                         @Field("newPassword") String newPassword);

    /**
     * The token travels as a query parameter, so it becomes part of the request URL. The payload
     * is the UserInfo bound to that token.
     */
    @GET("getUserByToken")
    Call<ApiResult<UserInfo>> getUserByToken(@Query("token") String token);

    /**
     * 上传头像，文件放在名为 file 的表单段里；返回头像路径（以 / 开头）
     */
    @Multipart
    @POST("uploadAvatar")
    Call<ApiResult<String>> uploadAvatar(@Part MultipartBody.Part file,
                                         @Query("userId") String userId,
                                         @Query("token") String token);

    // ---------- 分类 ----------

    @GET("queryTopCategories")
    Call<ApiResult<List<Category>>> queryTopCategories();

    /**
     * Returns the direct sub-categories of categoryId. Together with queryTopCategories, this
     * walks the category tree one level per call.
     */
    @GET("queryChildren")
    Call<ApiResult<List<Category>>> queryChildren(@Query("categoryId") String categoryId);

    // ---------- 首页 ----------

    @GET("queryAds")
    Call<ApiResult<List<Ad>>> queryAds();

    /**
     * Home columns for one categoryId. It takes no user or token.
     */
    @GET("queryColumns")
    Call<ApiResult<List<Column>>> queryColumns(@Query("categoryId") String categoryId);

    /**
     * token 失效时 code 为 403
     */
    @GET("queryStatis")
    Call<ApiResult<Statis>> queryStatis(@Query("categoryId") String categoryId,
                                        @Query("userId") String userId,
                                        @Query("token") String token);

    /**
     * Takes no parameters and returns a single Config payload.
     */
    @GET("queryConfig")
    Call<ApiResult<Config>> queryConfig();

    /**
     * Top-level chapters of one column within a category. This call identifies the user as
     * loginId, whereas the collect, wrong and log chapter calls use userId.
     */
    @GET("queryChapters")
    Call<ApiResult<List<Chapter>>> queryChapters(@Query("columnId") String columnId,
                                                 @Query("categoryId") String categoryId,
                                                 @Query("loginId") String loginId,
                                                 @Query("token") String token);

    /**
     * Children of chapter fatherId, one page per call selected by pageNo. Like queryChapters, it
     * sends the user as loginId.
     */
    @GET("queryChaptersByFatherId")
    Call<ApiResult<List<Chapter>>> queryChaptersByFatherId(@Query("fatherId") String fatherId,
                                                           @Query("loginId") String loginId,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("token") String token);

    // ---------- 收藏 / 错题 / 做题记录 的章节 ----------

    @GET("queryCollectChapters")
    Call<ApiResult<List<Chapter>>> queryCollectChapters(@Query("categoryId") String categoryId,
                                                        @Query("userId") String userId,
                                                        @Query("token") String token);

    /**
     * Overload of queryCollectChapters that targets the path queryCollectChildChapters. Java
     * chooses it by the signature (String, int, String, String), so the first String here is sent
     * as fatherId, not categoryId.
     */
    @GET("queryCollectChildChapters")
    Call<ApiResult<List<Chapter>>> queryCollectChapters(@Query("fatherId") String fatherId,
                                                        @Query("pageNo") int pageNo,
                                                        @Query("userId") String userId,
                                                        @Query("token") String token);

    /**
     * Top-level chapters for categoryId and user, sent as query parameters, with the same payload
     * type as the collect variant.
     */
    @GET("queryWrongChapters")
    Call<ApiResult<List<Chapter>>> queryWrongChapters(@Query("categoryId") String categoryId,
                                                      @Query("userId") String userId,
                                                      @Query("token") String token);

    /**
     * Child overload on path queryWrongChildChapters. Java picks it when an int pageNo is passed,
     * and then the first String is sent as fatherId.
     */
    @GET("queryWrongChildChapters")
    Call<ApiResult<List<Chapter>>> queryWrongChapters(@Query("fatherId") String fatherId,
                                                      @Query("pageNo") int pageNo,
                                                      @Query("userId") String userId,
                                                      @Query("token") String token);

    /**
     * Top-level chapters for categoryId and user; the child overload below pages one level down.
     */
    @GET("queryLogChapters")
    Call<ApiResult<List<Chapter>>> queryLogChapters(@Query("categoryId") String categoryId,
                                                    @Query("userId") String userId,
                                                    @Query("token") String token);

    /**
     * Child overload on path queryLogChildChapters. Unlike the collect and wrong child calls, its
     * parent id goes out under the name chapterId rather than fatherId.
     */
    @GET("queryLogChildChapters")
    Call<ApiResult<List<Chapter>>> queryLogChapters(@Query("chapterId") String chapterId,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("userId") String userId,
                                                    @Query("token") String token);

    // ---------- 题目 ----------

    @GET("queryQuestionsByChapterId")
    Call<ApiResult<QuestionInfo>> queryQuestionsByChapterId(@Query("userId") String userId,
                                                            @Query("chapterId") String chapterId,
                                                            @Query("token") String token);

    /**
     * Same QuestionInfo payload as queryQuestionsByChapterId, but it also sends productId
     * alongside chapterId.
     */
    @GET("queryQuestionsByProductId")
    Call<ApiResult<QuestionInfo>> queryQuestionsByProductId(@Query("userId") String userId,
                                                            @Query("productId") String productId,
                                                            @Query("chapterId") String chapterId,
                                                            @Query("token") String token);

    /**
     * Each of the three list calls that follow takes chapterId, userId and token. They differ only
     * in path and element type: QuestionCollect here, QuestionLog and QuestionWrong below.
     */
    @GET("queryCollectQuestions")
    Call<ApiResult<List<QuestionCollect>>> queryCollectQuestions(@Query("chapterId") String chapterId,
                                                                 @Query("userId") String userId,
                                                                 @Query("token") String token);

    /**
     * Same parameters as queryCollectQuestions; the elements are QuestionLog.
     */
    @GET("queryLogQuestions")
    Call<ApiResult<List<QuestionLog>>> queryLogQuestions(@Query("chapterId") String chapterId,
                                                         @Query("userId") String userId,
                                                         @Query("token") String token);

    /**
     * Same parameters again; the elements are QuestionWrong.
     */
    @GET("queryWrongQuestions")
    Call<ApiResult<List<QuestionWrong>>> queryWrongQuestions(@Query("chapterId") String chapterId,
                                                             @Query("userId") String userId,
                                                             @Query("token") String token);

    /**
     * collectType "1" 收藏，"0" 取消收藏
     */
    @FormUrlEncoded
    @POST("questionCollect")
    Call<ApiResult<Void>> questionCollect(@Field("questionId") String questionId,
                                          @Field("userId") String userId,
                                          @Field("categoryId") String categoryId,
                                          @Field("collectType") String collectType,
                                          @Field("chapterId") String chapterId,
                                          @Field("token") String token);

    /**
     * isRight "1" 答对，"0" 答错
     */
    @FormUrlEncoded
    @POST("addDoQuestionRecord")
    Call<ApiResult<Void>> addDoQuestionRecord(@Field("testPageId") String testPageId,
                                              @Field("questionId") String questionId,
                                              @Field("userId") String userId,
                                              @Field("chapterId") String chapterId,
                                              @Field("isRight") String isRight,
                                              @Field("categoryId") String categoryId,
                                              @Field("userAnswer") String userAnswer,
                                              @Field("token") String token);

    /**
     * A form post keyed by questionId and sourceId for the user. delHistoreyRecord below takes the
     * same three ids in a different parameter order.
     */
    @FormUrlEncoded
    @POST("addHistoryRecord")
    Call<ApiResult<Void>> addHistoryRecord(@Field("questionId") String questionId,
                                           @Field("sourceId") String sourceId,
                                           @Field("userId") String userId,
                                           @Field("token") String token);

    @FormUrlEncoded
    @POST("delHistoreyRecord")
    Call<ApiResult<Void>> delHistoreyRecord(@Field("questionId") String questionId,
                                            @Field("userId") String userId,
                                            @Field("sourceId") String sourceId,
                                            @Field("token") String token);

    /**
     * Sends the testPageId that also accompanies each addDoQuestionRecord, together with user and
     * token.
     */
    @FormUrlEncoded
    @POST("questionSubmit")
    Call<ApiResult<Void>> questionSubmit(@Field("testPageId") String testPageId,
                                         @Field("userId") String userId,
                                         @Field("token") String token);

    /**
     * Returns the Test for productId. Only the token identifies the caller; no userId is sent.
     */
    @GET("queryTestDetail")
    Call<ApiResult<Test>> queryTestDetail(@Query("productId") String productId,
                                          @Query("token") String token);

    /**
     * A paged product list filtered by both categoryId and sourceId.
     */
    @GET("queryProducts")
    Call<ApiResult<List<Product>>> queryProducts(@Query("categoryId") String categoryId,
                                                 @Query("sourceId") String sourceId,
                                                 @Query("userId") String userId,
                                                 @Query("pageNo") int pageNo,
                                                 @Query("token") String token);

    // ---------- 课程 / 视频 ----------

    @GET("queryCourses")
    Call<ApiResult<List<Course>>> queryCourses(@Query("categoryId") String categoryId,
                                               @Query("userId") String userId,
                                               @Query("pageNo") int pageNo,
                                               @Query("token") String token);

    /**
     * Takes no parameters and returns the same Ad list type as queryAds and queryStrategyAds.
     */
    @GET("queryCourseAds")
    Call<ApiResult<List<Ad>>> queryCourseAds();

    /**
     * Courses for one sourceId, returned without a pageNo parameter.
     */
    @GET("queryCoursesBySourceId")
    Call<ApiResult<List<Course>>> queryCoursesBySourceId(@Query("sourceId") String sourceId,
                                                         @Query("userId") String userId,
                                                         @Query("token") String token);

    /**
     * A paged list whose element type is Course, even though the path names products.
     */
    @GET("queryMyProducts")
    Call<ApiResult<List<Course>>> queryMyProducts(@Query("categoryId") String categoryId,
                                                  @Query("userId") String userId,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("token") String token);

    /**
     * ProductDetail for one productId, scoped to the user by userId and token.
     */
    @GET("queryMyProductDetails")
    Call<ApiResult<ProductDetail>> queryMyProductDetails(@Query("productId") String productId,
                                                         @Query("userId") String userId,
                                                         @Query("token") String token);

    /**
     * Only the token is sent, and the payload is a single Sts object.
     */
    @GET("querySTS")
    Call<ApiResult<Sts>> querySTS(@Query("token") String token);

    // ---------- 订单 / 支付 ----------

    /**
     * id 为商品 id，payType "0"；返回订单号和支付宝订单串
     */
    @FormUrlEncoded
    @POST("getAlipayInfo")
    Call<ApiResult<OrderPayInfo<String>>> getAlipayInfo(@Field("id") String id,
                                                        @Field("price") Double price,
                                                        @Field("payType") String payType,
                                                        @Field("ip") String ip,
                                                        @Field("userId") String userId,
                                                        @Field("token") String token);

    /**
     * id 为商品 id，payType "1"；返回订单号和微信支付参数
     */
    @FormUrlEncoded
    @POST("getWxpayInfo")
    Call<ApiResult<OrderPayInfo<WxpayInfo>>> getWxpayInfo(@Field("id") String id,
                                                          @Field("price") Double price,
                                                          @Field("payType") String payType,
                                                          @Field("ip") String ip,
                                                          @Field("userId") String userId,
                                                          @Field("token") String token);

    /**
     * id 为订单号；订单未支付时失败
     */
    @FormUrlEncoded
    @POST("checkOrderState")
    Call<ApiResult<Object>> checkOrderState(@Field("id") String id,
                                            @Field("token") String token);

    /**
     * id 为商品 id
     */
    @FormUrlEncoded
    @POST("actKeyPay")
    Call<ApiResult<Object>> actKeyPay(@Field("id") String id,
                                      @Field("price") Double price,
                                      @Field("actkey") String actkey,
                                      @Field("userId") String userId,
                                      @Field("token") String token);

    // ---------- 攻略 / 文章 ----------

    @GET("queryArticleColumns")
    Call<ApiResult<List<ArticleColumn>>> queryArticleColumns();

    /**
     * Takes no parameters and returns an Ad list, as queryAds does.
     */
    @GET("queryStrategyAds")
    Call<ApiResult<List<Ad>>> queryStrategyAds();

    /**
     * TestTime for one categoryId, with no user or token.
     */
    @GET("queryTestTime")
    Call<ApiResult<TestTime>> queryTestTime(@Query("categoryId") String categoryId);

    /**
     * A paged article list filtered by categoryId and columnId, with no user or token.
     */
    @GET("queryArticles")
    Call<ApiResult<List<Article>>> queryArticles(@Query("categoryId") String categoryId,
                                                 @Query("columnId") String columnId,
                                                 @Query("pageNo") int pageNo);

    /**
     * A form post with the article and user ids only; no token is sent.
     */
    @FormUrlEncoded
    @POST("articleRead")
    Call<ApiResult<Void>> articleRead(@Field("articleId") String articleId,
                                      @Field("userId") String userId);
}
