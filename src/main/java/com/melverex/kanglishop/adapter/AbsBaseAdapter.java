/*
 * Generic list adapter base: it owns the row data and reuses inflated rows, and subclasses only
 * fill one row's views. getView inflates the layout once per new row, attaches a ViewHolder as the
 * view's tag, and passes the holder, item and position to onFillComponentData. ViewHolder caches
 * each looked-up child view by id, so scrolling does not repeat findViewById.
 */
package com.melverex.kanglishop.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类只需填充一行的控件
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    private Context mContext;
    private int mLayoutId;
    /**
     * Starts empty rather than null, so getCount is 0 before any data is set.
     */
    private ArrayList<T> mListData = new ArrayList<>();

    public AbsBaseAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Replaces the list with a fresh copy; null gives an empty list, and later changes to the
     * caller's list do not reach the adapter.
     */
    public void setListData(List<T> listData) {
        mListData = new ArrayList<>();
        if (listData != null) {
            mListData.addAll(listData);
        }
    }

    /**
     * Returns the live list, so callers that add to it (such as TradeJoinActivity) must call
     * notifyDataSetChanged themselves.
     */
    public ArrayList<T> getListData() {
        return mListData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only new rows are inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        onFillComponentData(holder, getItem(position), position);
        return convertView;
    }

    protected abstract void onFillComponentData(ViewHolder holder, T data, int position);

    public static class ViewHolder {
        private View mConvertView;
        private SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        /**
         * The first lookup of an id searches the row and caches the view; later calls for that id
         * return the cached view.
         */
        public View getComponentById(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            return view;
        }
    }
}
