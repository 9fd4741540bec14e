/*
 * ListView subclass that adds no behaviour; each of its three constructors forwards to ListView,
 * so it inflates from XML like any ListView.
 */
package com.melverex.kanglishop.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 购物车列表；删除按钮在条目布局里
 */
public class SwipeListView extends ListView {

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
