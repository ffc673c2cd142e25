package com.solnobex.app.comon.adapter;

/**
 * Fragment of a pager that loads when it is shown. isVisible follows the pager's user-visible hint.
 * A subclass calls initData once its view is ready (and loads there if already visible); when the
 * page is shown later, lazyLoad is called.
 */
public abstract class LazyBaseFragment extends BaseFragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Before the view exists there is nothing to fill; initData covers that case.
        if (isVisible && getView() != null) {
            lazyLoad();
        }
    }

    public abstract void initData();

    protected abstract void lazyLoad();
}
