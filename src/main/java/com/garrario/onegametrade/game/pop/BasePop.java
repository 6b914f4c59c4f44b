/*
 * Centered dialog with a title and content text. When a confirm action is given, a cancel button
 * also shows, and confirm closes the dialog before running the action. Subclasses pass fixed text
 * or change tvContent after onCreate.
 */
package com.garrario.onegametrade.game.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrario.onegametrade.R;
import com.lxj.xpopup.core.CenterPopupView;

/** 有 onConfirm 时多一个取消 */
public class BasePop extends CenterPopupView {
    private final String title;
    private final String content;
    private final Runnable onConfirm;
    /**
     * Set in onCreate, so it is null until the popup is first created.
     */
    protected TextView tvContent;

    public BasePop(Context context, String title, String content, Runnable onConfirm) {
        super(context);
        this.title = title;
        this.content = content;
        this.onConfirm = onConfirm;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_center;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        View cancel = findViewById(R.id.tv_cancel);
        // Without an action the dialog shows only confirm, which then just closes it.
        cancel.setVisibility(onConfirm == null ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dismiss());
        // dismiss runs before the action, so the action starts while the dialog is closing.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (onConfirm != null) onConfirm.run();
        });
    }
}
