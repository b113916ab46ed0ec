/*
 * Loads more category products as a RecyclerView scrolls. The inherited scroll handling calls
 * onLoadMore, which passes the request to the presenter stored by setPresenter. The three
 * constructors differ only in which layout manager they pass to the base class.
 */
package com.beltalix.shop.ui.main.categories;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.beltalix.shop.ui.category.CategoryContract;

import org.jetbrains.annotations.NotNull;

public class RecyclerViewScrollListener extends EndlessRecyclerViewScrollListener {
  private CategoryContract.Presenter mpresenter;

  public RecyclerViewScrollListener(LinearLayoutManager layoutManager) {
    super(layoutManager);
  }

  public RecyclerViewScrollListener(GridLayoutManager layoutManager) {
    super(layoutManager);
  }

  public RecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
    super(layoutManager);
  }

  /**
   * setPresenter must run before the first call, because the presenter field starts null. The
   * current item count is forwarded, so with 20 items loaded this calls getCategoryProducts with
   * 20, and page and view go unused.
   */
  @Override
  public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
    mpresenter.getCategoryProducts("", totalItemsCount);
  }

  public void setPresenter(@NotNull CategoryContract.Presenter presenter) {
    mpresenter = presenter;
  }
}
