/*
 * Builds a ScrollState for a LinearLayoutManager with its inherited paging counters set to a
 * first-page state, and keeps an item and a position alongside it.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import pagination.ScrollState;

public final class PaginationScrollListener extends ScrollState {
	public final Object item;
	public final int position;
	/**
	 * The inherited counters are assigned here rather than passed in, so every new instance starts
	 * with previousTotal 0, loading true and currentPage 1, whatever position is given.
	 */
	public PaginationScrollListener(Object item, LinearLayoutManager layoutManager, int position) {
		this.position = position;
		this.item = item;
		this.previousTotal = 0;
		this.loading = true;
		this.currentPage = 1;
		this.layoutManager = layoutManager;
	}
}
