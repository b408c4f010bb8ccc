/*
 * A dialog shown centered and full width, with an optional title, a message and up to two buttons,
 * each text rendered as HTML. onCreate inflates the layout, resizes the window, looks up the views
 * and then fills them from the four text fields. Those fields are read only once, in onCreate, so
 * they must hold their values before the dialog is first shown.
 */
package com.jallenia.wallpaper.view.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jallenia.wallpaper.R;

/**
 * 通用弹框
 */
public class CommonDialog extends Dialog {

    /**
     * These views are null until bindViews runs in onCreate.
     */
    private TextView leftView, rightView, titleView,messageView;
    private View dividerView;
    /**
     * Null or empty text means the matching view keeps its text and visibility from the layout,
     * because TextUtils.isEmpty treats null as empty.
     */
    private String titleText, messageText, leftText, rightText;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bindViews, since findViewById only searches the
        // inflated layout.
        setContentView(R.layout.dialog_common_sg);
        applyWindowLayout();
        bindViews();
        setupContent();
    }

    // ------------------- 初始化相关 -------------------

    /**
     * 设置对话框窗口布局参数：宽度充满、高度自适应、居中显示
     */
    private void applyWindowLayout() {
        Window window = getWindow();
        // Without a window or attributes the dialog keeps the size and gravity from its style.
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) return;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);
    }

    /**
     * 绑定布局中的控件
     */
    private void bindViews() {
        messageView = findViewById(R.id.tv_message);
        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);
        titleView = findViewById(R.id.tv_title);
        dividerView = findViewById(R.id.line);
    }

    /**
     * 设置标题、消息和按钮的文本与点击事件
     * 根据传入文本情况控制控件可见性
     */
    private void setupContent() {
        // The title is made visible only when text is present. The message view's visibility is
        // never changed, only its text.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(Html.fromHtml(titleText));
        }
        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(Html.fromHtml(messageText));
        }

        if (!TextUtils.isEmpty(leftText)) {
            leftView.setText(Html.fromHtml(leftText));
            leftView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightView.setText(Html.fromHtml(rightText));
            rightView.setVisibility(View.VISIBLE);
        }

        // 控制分割线显示
        if (TextUtils.isEmpty(leftText) || TextUtils.isEmpty(rightText)) {
            // The divider shows only when both button texts are present, so a single button has no
            // separator.
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        // Either button closes the dialog after its handler method is called.
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogCallback handler = handleLeftClick();
                dismiss();
            }
        });

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogCallback  handler = handleRightClick();
                dismiss();
            }
        });

    }

    // ------------------- 按钮事件 -------------------

    /** 左侧按钮回调 */
    private DialogCallback handleLeftClick() {
        return null;
    }

    /** 右侧按钮回调 */
    private DialogCallback handleRightClick() {
        return null;
    }

    /**
     * The interface declares no methods; it is only the return type of the click handlers.
     */
    public interface DialogCallback {

    }
}
