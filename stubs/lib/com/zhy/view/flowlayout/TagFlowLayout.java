// Stand-in for TagFlowLayout (com.zhy.view.flowlayout), not served here: a FlowLayout of tags, one selectable at a time.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> {
                boolean select = !v.isSelected();
                // Clearing every tag before selecting this one allows at most one selected tag,
                // while the library's TagFlowLayout by default (max_select of -1) allows any
                // number.
                for (int j = 0; j < getChildCount(); j++) {
                    getChildAt(j).setSelected(false);
                }
                v.setSelected(select);
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            addView(tag);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
