/*
 * Receives debounced input text and restarts the search from page 1; empty text clears the shown
 * results instead of querying.
 */
package com.pelvario.ttb.index.ui;

import io.reactivex.functions.Consumer;

class SearchTextConsumer implements Consumer<CharSequence> {

    final SearchActivity activity;

    SearchTextConsumer(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CharSequence keyword) throws Exception {
        onTextChanged(keyword);
    }

    public void onTextChanged(CharSequence keyword) throws Exception {
        activity.currentPage = 1;
        if (keyword.toString().length() > 0) {
            SearchActivity.startSearch(activity, keyword.toString());
        } else {
            // No request is sent for empty text; clearing the shared list and notifying the
            // adapter empties the screen.
            activity.deviceList.clear();
            activity.resultAdapter.notifyDataSetChanged();
        }
    }
}
