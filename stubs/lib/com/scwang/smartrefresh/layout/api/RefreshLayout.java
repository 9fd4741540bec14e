// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout), not served here: ends a refresh.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();
}
