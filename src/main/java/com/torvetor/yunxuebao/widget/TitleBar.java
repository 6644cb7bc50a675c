package com.torvetor.yunxuebao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvetor.yunxuebao.R;

/**
 * The screens' title bar: a back element on the left (text with a back arrow), the title in the
 * middle, an image and a text on the right. Set up from the app:tb_* attributes: the back element
 * shows unless tb_showBack is false; the right image and text show only when given.
 */
public class TitleBar extends RelativeLayout {

    private TextView leftBackImageTv;

    private TextView titleTv;

    private ImageView rightImageIv;

    private TextView rightTextTv;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        leftBackImageTv = findViewById(R.id.title_bar_left);
        titleTv = findViewById(R.id.title_bar_title);
        rightImageIv = findViewById(R.id.title_bar_right_image);
        rightTextTv = findViewById(R.id.title_bar_right_text);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleTv.setText(a.getString(R.styleable.TitleBar_tb_title));
        leftBackImageTv.setVisibility(a.getBoolean(R.styleable.TitleBar_tb_showBack, true) ? VISIBLE : GONE);
        leftBackImageTv.setText(a.getString(R.styleable.TitleBar_tb_leftText));
        if (a.hasValue(R.styleable.TitleBar_tb_leftImage)) {
            leftBackImageTv.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.TitleBar_tb_leftImage), null, null, null);
        }
        if (a.hasValue(R.styleable.TitleBar_tb_rightImage)) {
            rightImageIv.setImageDrawable(a.getDrawable(R.styleable.TitleBar_tb_rightImage));
            rightImageIv.setVisibility(VISIBLE);
        }
        if (a.hasValue(R.styleable.TitleBar_tb_rightText)) {
            rightTextTv.setText(a.getString(R.styleable.TitleBar_tb_rightText));
            rightTextTv.setVisibility(VISIBLE);
        }
        a.recycle();
    }

    public TextView getLeftBackImageTv() {
        return leftBackImageTv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public ImageView getRightImageIv() {
        return rightImageIv;
    }

    public TextView getRightTextTv() {
        return rightTextTv;
    }
}
