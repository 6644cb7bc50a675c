package com.torvetor.yunxuebao.screens3tmp;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.Screen;
import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.bean.*;
import com.torvetor.yunxuebao.server.ApiServer;
import com.torvetor.yunxuebao.ui.main.activity.*;
import com.torvetor.yunxuebao.utils.LoginUserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Screens3TmpTest {

    static void click(RecyclerView rv, int pos) {
        Screen.settle(100);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        h.itemView.findViewById(R.id.container).performClick();
    }

    static int bg(RecyclerView rv, int pos) {
        Screen.settle(100);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return ((ColorDrawable) h.itemView.findViewById(R.id.tv_name).getBackground()).getColor();
    }

    @Test
    public void all() throws Exception {
        ApiServer server = new ApiServer(0).start();
        System.setProperty("yunxuebao.api", server.baseUrl());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int[] layouts = {R.layout.activity_main, R.layout.activity_category, R.layout.activity_child_category, R.layout.activity_course_list,
                R.layout.activity_my_product, R.layout.activity_my_product_detail, R.layout.activity_my_product_video, R.layout.activity_order_pay,
                R.layout.activity_pay_success, R.layout.fragment_home, R.layout.fragment_mine, R.layout.item_home_column, R.layout.item_mine_nav,
                R.layout.item_my_course, R.layout.item_category, R.layout.item_category_left, R.layout.item_category_right};
        for (int l : layouts) LayoutInflater.from(host).inflate(l, null);

        LoginInfo info = Api.apiService().login("13800138000", "123456").execute().body().object;
        UserInfo u = new UserInfo();
        u.id = "1";
        u.token = info.token;
        LoginUserUtils.setLoginUser(host, u);

        MainActivity main0 = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Screen.nextStarted(main0);
        System.out.println("main without category -> " + next.getComponent().getShortClassName());
        CategoryActivity cat = Screen.open(next);
        RecyclerView rcv = cat.findViewById(R.id.rcv_category);
        Screen.idleUntil(() -> rcv.getAdapter().getItemCount() == 3, 10000);
        Screen.settle(300);
        System.out.println("category: " + Screen.visibleTexts(cat));
        click(rcv, 1);
        System.out.println("checked bg " + Integer.toHexString(bg(rcv, 1)) + " other " + Integer.toHexString(bg(rcv, 0)));
        Screen.screenshot(cat, new File("/tmp/screens3-shots/category.png"));
        next = Screen.nextStarted(cat);
        Category c = new Category();
        c.id = "1";
        Intent in = new Intent(host, ChildCategoryActivity.class);
        in.putExtra("currCategory", c);
        ChildCategoryActivity child = Robolectric.buildActivity(ChildCategoryActivity.class, in).setup().get();
        RecyclerView left = child.findViewById(R.id.rcv_category_left);
        RecyclerView right = child.findViewById(R.id.rcv_category_right);
        Screen.idleUntil(() -> left.getAdapter().getItemCount() == 2, 10000);
        Screen.settle(200);
        System.out.println("child: " + Screen.visibleTexts(child));
        click(left, 1);
        Screen.settle(200);
        System.out.println("left1 bg " + Integer.toHexString(bg(left, 1)) + " left0 " + Integer.toHexString(bg(left, 0)) + " right count " + right.getAdapter().getItemCount());
        Screen.screenshot(child, new File("/tmp/screens3-shots/child.png"));
        click(right, 0);
        next = Screen.nextStarted(child);
        System.out.println("saved " + LoginUserUtils.getLoginUser(host).categoryId + " type " + LoginUserUtils.getLoginUser(host).categoryType);
        MainActivity main = Screen.open(next);
        Screen.settle(1500);
        System.out.println("main: " + Screen.visibleTexts(main));
        RecyclerView col = main.findViewById(R.id.rcv_column);
        System.out.println("columns " + col.getAdapter().getItemCount() + " h=" + col.getHeight() + " top=" + col.getTop() + " root h=" + main.getWindow().getDecorView().getHeight());
        Screen.screenshot(main, new File("/tmp/screens3-shots/main.png"));

        MyProductActivity mp = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        Screen.settle(800);
        System.out.println("myproduct: " + Screen.visibleTexts(mp));

        Intent cl = new Intent(host, CourseListActivity.class);
        cl.putExtra("sourceId", "103");
        CourseListActivity cla = Robolectric.buildActivity(CourseListActivity.class, cl).setup().get();
        Screen.settle(800);
        System.out.println("courselist: " + Screen.visibleTexts(cla));

        Goods g = new Goods();
        g.setProductId("301");
        g.setProductName("综合素质全程班");
        g.setDescription("desc");
        g.setPrice(new BigDecimal("199.0"));
        g.setPayChannel("1,2");
        Intent op = new Intent(host, OrderPayActivity.class);
        op.putExtra("goods", g);
        OrderPayActivity opa = Robolectric.buildActivity(OrderPayActivity.class, op).setup().get();
        opa.findViewById(R.id.iv_act_key_select).performClick();
        System.out.println("actkey edit visible " + (opa.findViewById(R.id.et_act_key).getVisibility() == View.VISIBLE));
        System.out.println("orderpay: " + Screen.visibleTexts(opa));
        Screen.screenshot(opa, new File("/tmp/screens3-shots/orderpay.png"));
        Intent ps = new Intent(host, PaySuccessActivity.class);
        ps.putExtra("goods", g);
        PaySuccessActivity psa = Robolectric.buildActivity(PaySuccessActivity.class, ps).setup().get();
        System.out.println("paysuccess: " + Screen.visibleTexts(psa));

        Course course = new Course();
        course.setProductId("301");
        course.setProductName("综合素质全程班");
        Intent md = new Intent(host, MyProductDetailActivity.class);
        md.putExtra("course", course);
        md.putExtra("source", 1);
        MyProductDetailActivity mda = Robolectric.buildActivity(MyProductDetailActivity.class, md).setup().get();
        Screen.settle(1500);
        System.out.println("detail: " + Screen.visibleTexts(mda));
        Screen.screenshot(mda, new File("/tmp/screens3-shots/detail.png"));
        server.stop();
    }
}
