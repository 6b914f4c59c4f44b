/*
 * Base for sections added to a parent container. build inflates the subclass layout, appends it to
 * the parent and looks up the shared list, more-link and header views. It then fills or hides the
 * header and calls onCreate and loadData. build must run before findViewById, because linContent
 * is set there.
 */
package com.garrario.onegametrade.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.onegametrade.R;

public abstract class BaseHelp {
    protected Context mContext;
    protected ViewGroup linContent;
    protected RecyclerView mRecyclerView;
    protected TextView mTvMore;
    private final ViewGroup parent;

    public BaseHelp(ViewGroup parent) {
        this.parent = parent;
    }

    protected abstract int setContentView();

    protected abstract void onCreate();

    protected abstract void loadData();

    public abstract String setTitle();

    public abstract String setTitle2();

    public void build() {
        mContext = parent.getContext();
        // Inflating with attachToRoot false takes layout params from parent, and the view is then
        // added to parent explicitly.
        linContent = (ViewGroup) LayoutInflater.from(mContext).inflate(setContentView(), parent, false);
        parent.addView(linContent);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvMore = findViewById(R.id.tv_more);
        View header = findViewById(R.id.lin_header);
        String title = setTitle();
        // A null title hides the header; the header lookup is null when the layout has no header.
        if (title == null) {
            if (header != null) header.setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
            ((TextView) findViewById(R.id.tv_title2)).setText(setTitle2());
        }
        // Runs after the lookups so subclasses can use mRecyclerView and mTvMore, which are null
        // if the layout lacks those ids.
        onCreate();
        loadData();
    }

    public <T extends View> T findViewById(int id) {
        return linContent.findViewById(id);
    }
}
