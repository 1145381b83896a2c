// Stand-in for com.github.jdsjlzx.interfaces.OnLoadMoreListener of the LRecyclerView library
// (small replacement with only the member the app uses).
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {

    void onLoadMore();
}
