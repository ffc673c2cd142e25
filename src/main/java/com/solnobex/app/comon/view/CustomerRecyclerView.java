/*
 * Wraps a RecyclerView, a pull-down header, an empty-data view and a grid foot view, all inflated
 * from one layout, in a FrameLayout that adds pull-to-refresh and load-more paging. A scroll
 * listener keeps lastPosition, firstPosition and isFirstItem current. An item-touch listener
 * records where each gesture starts, and the OnTouchListener turns MOVE distances into header
 * padding and load-more calls, and UP into a refresh. The adapter must be set before
 * setLayoutManager, because non-grid managers hand their foot view to it. When loading ends, the
 * host calls setRefreshComplete, setMoreLoadingComplete or hideViewMoreOrRefresh, and setMoreState
 * to say whether more pages remain.
 */
package com.solnobex.app.comon.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solnobex.app.App;
import com.solnobex.app.R;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.ListRefreshState;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.adapter.HorizontalDividerItemDecoration;
import com.solnobex.app.comon.adapter.MyLinearLayoutManager;
import com.solnobex.app.comon.image.BitmapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义RecycleView
 */
public class CustomerRecyclerView extends FrameLayout {
    /**
     * Every foot view created or set here carries this tag, so it can be told apart from item
     * views.
     */
    public static String FOOT_VIEW_TAG = "footViewTag";
    // 标识，列表是否位于顶部
    private boolean isFirstItem = true;
    /**
     * Last completely visible position for linear managers, or the largest last-visible position
     * across spans for staggered ones; compared with count to detect the list end.
     */
    private int lastPosition;
    /**
     * End-of-list threshold, recomputed on each ACTION_DOWN from the manager's item count.
     */
    private int count;
    public RecyclerView myRecycleView;
    /**
     * Raw Y distance in pixels from downY during a drag; positive means the finger moved down.
     */
    private int moveHeight = 0;
    public LinearLayout headerView;
    private View view;
    public View footView;
    /**
     * Measured once in init; the header is hidden by a top padding of minus this value.
     */
    private int headerViewHeight;
    private ProgressBar progressBar;
    private ImageView headerViewImg;
    /**
     * refreshState moves from REFRESH_OFF to REFRESH_ON while the user pulls at the top, then to
     * REFRESH_ING after a release past the threshold; touches are consumed until
     * setRefreshComplete resets it.
     */
    private static int REFRESH_OFF = 3;
    private static int REFRESH_ON = 2;
    private static int REFRESH_ING = 1;
    //上拉加载
    private static int MORE_OFF = 6;
    /**
     * While moreState is MORE_ING, further load-more triggers are ignored until
     * setMoreLoadingComplete or setFootViewHeight resets it to MORE_OFF.
     */
    private static int MORE_ING = 4;
    // 按下的y坐标，移动的y坐标
    private float downY;
    /**
     * Starts at 0 and is reset to -1 after a load; a real start point is stored only by an
     * ACTION_DOWN at the list end.
     */
    private float moreDownY;
    private float moveY;
    //刷新状态，刷新的高度
    private int refreshState, refreshHeight;
    private boolean onMoreEnable = false;
    private boolean onRefreshEnable = false;
    private RefreshListener refreshListener;
    private MoreListener moreListener;
    private BaseAdapter adapter;
    // 上拉的高度
    private int moreState, moreHeight;
    /**
     * Stays -1 until the first scroll callback, so isFirstItem keeps its initial true until then.
     */
    private int firstPosition = -1;
    public int adapterNowPos;
    private TextView tvHead;
    // 尾部高度
    private int footViewHeight;
    private int scorllY = -1;
    private static final int RATIO = 2;
    /**
     * Reset to 1 on refresh and incremented just before each onLoadingMore call, so the listener
     * can read the page to fetch from getPage.
     */
    private int page_index = 1;
    private int page_size = 10;
    /*记录当前的状态*/
    private int mCurrentState = ListRefreshState.DRAG_REFRESH;//1. 下拉刷新  2. 上拉加载
    public RecyclerView.LayoutManager layoutManager;
    public int tabPosition;
    private EmptyDataView emptyDataView;
    TextView bottomView;
    private final int SHOW_NOT_MORE = 1000;
    /**
     * showNotMoreValue posts SHOW_NOT_MORE with a delay; this handler then runs setNotHaveMore.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == SHOW_NOT_MORE) {
                setNotHaveMore();
            }
        }
    };

    public CustomerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Steps run in order: the header must be measured before its height can hide it, and the
     * inflated view is added only after all listeners are attached.
     */
    public void init(AttributeSet attrs) {
        view = View.inflate(getContext(), R.layout.my_recycler_view, null);
        myRecycleView = view.findViewById(R.id.myRecyclerView);
        headerView = view.findViewById(R.id.headerView);
        headerViewImg = view.findViewById(R.id.headerViewImg);
        progressBar = view.findViewById(R.id.progressBar);
        emptyDataView = view.findViewById(R.id.empty_data_view);
        // Tag 1 marks the arrow in its pull orientation and 2 in its flipped release orientation;
        // onTouch compares it to animate only when the state changes.
        headerViewImg.setTag(1);
        tvHead = view.findViewById(R.id.tv_head);
        measureView(headerView);
        headerViewHeight = headerView.getMeasuredHeight();
        refreshHeight = -1 * headerViewHeight;
        headerView.setPadding(0, refreshHeight, 0, 0);
        moreState = MORE_OFF;
        refreshState = REFRESH_OFF;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomerRecyclerView);
            // -1 is the default, so a divider is added only when the attribute is given; an
            // attribute whose color value equals -1 adds none either.
            int color = a.getColor(R.styleable.CustomerRecyclerView_xkDividerColor, -1);
            if (color != -1)
                myRecycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(color).margin(1).build());
            a.recycle();
        }
        myRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 获取第一项显示的position
                if (layoutManager instanceof LinearLayoutManager) {
                    lastPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    firstPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    adapterNowPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    lastPosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    firstPosition = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    adapterNowPos = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // Staggered managers report one position per span; the smallest first position
                    // and the largest last position stand for the whole list. adapterNowPos is not
                    // updated for them.
                    int[] into = ((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(null);
                    firstPosition = findMin(into);
                    int lastItems[] = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                    ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastItems);
                    lastPosition = findMax(lastItems);
                }
                if (null != scrollStateListener) {
                    scrollStateListener.onScrolled(recyclerView, dx, dy);
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image requests are paused while the finger drags the list and resumed when it
                // comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    BitmapUtil.resumeRequests(App.instance);
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    BitmapUtil.pauseRequests(App.instance);
                }
                // isFirstItem is recomputed only when the scroll state changes, so a pull uses the
                // value from the last scroll.
                if (firstPosition == 0) {
                    isFirstItem = true;
                } else {
                    isFirstItem = false;
                }
                // For MyLinearLayoutManager the scroll offset overrides the position check: an
                // offset of 0 means the list is at its top.
                if (layoutManager instanceof MyLinearLayoutManager) {
                    scorllY = ((MyLinearLayoutManager) layoutManager).getScrollY();
                    if (scorllY == 0) {
                        isFirstItem = true;
                    } else {
                        isFirstItem = false;
                    }
                }
                if (null != scrollStateListener) {
                    scrollStateListener.onScrollState(newState);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        myRecycleView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                // 按下的坐标
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                    // The down position is recorded here because item touch listeners receive the
                    // event before the list handles it. The OnTouchListener then uses downY for
                    // MOVE distances.
                    downY = event.getRawY();
                    // Each gesture starts with the arrow marked as in pull orientation.
                    headerViewImg.setTag(1);
                    // GridLayoutManager is tested first because it is also a LinearLayoutManager.
                    // Linear managers subtract 2, leaving room for the foot view the adapter
                    // holds; grid and staggered managers subtract 1.
                    if (layoutManager instanceof GridLayoutManager) {
                        count = layoutManager.getItemCount() - 1;
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        count = layoutManager.getItemCount() - 2;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        count = layoutManager.getItemCount() - 1;
                    }
                    // moreDownY is stored only when the list end is visible, loading is enabled
                    // and no load is running; otherwise it keeps its old value.
                    if (lastPosition >= count && onMoreEnable && moreState != MORE_ING) {
                        moreDownY = event.getRawY();
                    }
                    // A new gesture shows the arrow instead of the spinner.
                    progressBar.setVisibility(GONE);
                    headerViewImg.setVisibility(VISIBLE);
                }
                // Returning false lets the RecyclerView keep handling the gesture itself.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        myRecycleView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // During a refresh every touch is consumed, so the list cannot scroll or start
                // another pull.
                if (refreshState == REFRESH_ING) {
                    return true;
                }
                headerView.setVisibility(VISIBLE);
                // Tag and rotation are read before the switch so MOVE and UP compare against the
                // arrow's state from before this event.
                int num = (int) headerViewImg.getTag();
                int rotation = (int) headerViewImg.getRotation();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        tvHead.setText("下拉可以刷新");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveY = event.getRawY();
                        // downY comes from the item-touch listener, which sees ACTION_DOWN before
                        // this listener.
                        moveHeight = (int) (moveY - downY);

                        // 刷新--必须在第一条位置显示
                        if (onRefreshEnable) {
                            // The header moves only if isFirstItem is true; otherwise
                            // refreshHeight keeps its last value.
                            setHeaderViewHeight();
                            // Since refreshHeight is -headerViewHeight plus half the drag, release
                            // arms only after a drag over four header heights. Example: header 60
                            // px, drag 250 px gives -60 + 125 = 65, above 60, so the arrow flips;
                            // drag 200 px gives 40 and it stays in pull state.
                            if (refreshHeight > headerViewHeight) {
                                if (num == 1) {
                                    startViewRotation(headerViewImg, rotation, rotation + 180);
                                }
                                headerViewImg.setTag(2);
                                tvHead.setText("松开立即刷新");
                            } else {
                                if (num == 2) {
                                    startViewRotation(headerViewImg, rotation, rotation + 180);
                                }
                                headerViewImg.setTag(1);
                                tvHead.setText("下拉可以刷新");
                            }
                            // 下拉过程中消费事件，列表不随之滚动
                            if (refreshState == REFRESH_ON) {
                                return true;
                            }
                        }
                        // The drag must go more than 100 px upward from moreDownY. After a load
                        // finishes, moreDownY is -1, so this only passes again once a new
                        // ACTION_DOWN at the list end records a fresh start point.
                        if (lastPosition >= count && moveY - moreDownY < -100) {
                            Print.e("onMoreEnable", "" + onMoreEnable);
                            Print.e("moreState", "" + moreState);
                            Print.e("MORE_ING", "" + MORE_ING);
                            if (onMoreEnable && moreState != MORE_ING && moreListener != null) {
                                // The foot gets 10 dp padding top and bottom so its loading text
                                // shows; moreState is set to MORE_ING so later MOVE events do not
                                // trigger another load.
                                int value = DensityUtils.dp2px(10);
                                footView.setPadding(0, value, 0, value);
                                moreHeight = 0;
                                mCurrentState = ListRefreshState.LOAD_MORE;
                                page_index++;
                                moreListener.onLoadingMore();
                                moreState = MORE_ING;
                            }
                        }
                        // Grid only: a downward drag during a load pushes the grid foot's padding
                        // by the drag distance.
                        if (layoutManager instanceof GridLayoutManager && moreHeight > -footViewHeight && moveHeight > 0) {
                            if (moreState == MORE_ING) {
                                setFootViewHeight();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release in the flipped state, the arrow turns another 180 degrees
                        // without animation, back to its pull orientation for the next gesture.
                        if (num == 2) {
                            headerViewImg.setRotation(rotation + 180);
                        }
                        if (onRefreshEnable) {
                            // Same threshold as in MOVE: a release past it starts a refresh, and
                            // returning true keeps the UP from the list.
                            if (refreshHeight > headerViewHeight) {
                                refreshing(true);
                                return true;
                            }
                            // A short pull hides the header again with no refresh.
                            setRefreshComplete();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A parent took the gesture: the pulled header goes back with no refresh.
                        if (onRefreshEnable) {
                            setRefreshComplete();
                        }
                        break;
                }
                return false;
            }
        });
        addView(view);
    }

    /**
     * The pull header is hidden together with any change to the empty view.
     */
    public void setEmptyDataViewVisibility(int visibility) {
        headerView.setVisibility(GONE);
        emptyDataView.setVisibility(visibility);
    }

    /**
     * Reads last[0] first, so the array must hold at least one entry; staggered managers give one
     * per span.
     */
    private int findMax(int[] last) {
        int max = last[0];
        for (int value : last) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private ScrollStateListener scrollStateListener;

    public void setOnScrollStateListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public interface ScrollStateListener {
        void onScrollState(int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    private int findMin(int[] last) {
        int min = last[0];
        for (int value : last) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    /**
     * 箭头旋转
     */
    public void startViewRotation(final View view, int start, int stop) {
        // ofInt yields a plain ValueAnimator; the update listener applies each integer value as
        // degrees, turning the arrow over 200 ms.
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(start, stop);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int num = (int) valueAnimator.getAnimatedValue();
                view.setRotation(num);
            }
        });
        valueAnimator.start();
    }

    /**
     * If the foot was already hidden by a negative padding of its full height, the load state is
     * cleared. Then the top padding is set to minus the drag, so pulling down further hides more
     * of the foot.
     */
    private void setFootViewHeight() {
        if (moreHeight <= -footViewHeight) {
            moreState = MORE_OFF;
            moreDownY = -1;
        }
        moreHeight = -moveHeight;
        footView.setPadding(0, moreHeight, 0, 0);
    }

    /**
     * Only moves the header when the list is at its top; the state becomes REFRESH_ON only for a
     * downward drag.
     */
    private void setHeaderViewHeight() {
        if (isFirstItem) {
            if (moveHeight > 0) {
                refreshState = REFRESH_ON;
            }
            // 下拉距离折半作为头部偏移
            refreshHeight = -1 * headerViewHeight + moveHeight / 2;
            headerView.setPadding(0, refreshHeight, 0, 0);
        }
    }

    /**
     * Resets the foot through setMoreLoadingComplete when the adapter holds one. On enabling, it
     * shows the grid foot (found by its layout id) and restores the loading text that
     * setNotHaveMore may have replaced.
     */
    public void setOnMoreEnable(boolean onMoreEnable) {
        this.onMoreEnable = onMoreEnable;
        if (adapter != null && adapter.getFootView() != null) {
            setMoreLoadingComplete();
        }
        if (onMoreEnable) {
            if (footView != null && footView.getId() == R.id.footView) {
                footView.setVisibility(VISIBLE);
            }
            if (bottomView != null) {
                try {
                    bottomView.setGravity(Gravity.CENTER);
                    bottomView.setText("正在加载更多数据");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    /**
     * The 500 ms delay lets the current load's foot reset run before the end text is shown.
     */
    public void showNotMoreValue() {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(SHOW_NOT_MORE, 500);
        }
    }

    /**
     * Acts only when both the foot and its text view exist, and it disables load-more so the end
     * text stays until setOnMoreEnable(true).
     */
    private void setNotHaveMore() {
        int value = DensityUtils.dp2px(10);
        if (footView != null && bottomView != null) {
            footView.setPadding(0, value, 0, value);
            bottomView.setText("我也是有底线的");
            this.onMoreEnable = false;
        }
    }

    public void setOnRefreshEnable(boolean onRefreshEnable) {
        this.onRefreshEnable = onRefreshEnable;
    }

    public void setHeaderView(View view) {
        if (adapter != null) {
            adapter.setHeaderView(view);
        }
    }

    public View getHeaderView() {
        if (adapter != null) {
            return adapter.getHeaderView();
        }
        return null;
    }

    /**
     * Needs an adapter, since it reads its item count to choose between the list and the
     * empty-data view.
     */
    public void hideViewMoreOrRefresh() {
        setRefreshComplete();
        setMoreLoadingComplete();
        if (adapter.getItemCount() == 0) {
            setEmptyDataViewVisibility(VISIBLE);
        } else {
            setEmptyDataViewVisibility(GONE);
        }
    }

    public View findChildAt(int position) {
        return myRecycleView.getChildAt(position);
    }

    /**
     * Called with true on release or by a caller for a refresh started in code: it shows the
     * spinner and the full header (padding 0) and sets REFRESH_ING. With false the header is left
     * as is, but the page is still reset and the listener still called.
     */
    public void refreshing(boolean b) {
        if (b) {
            progressBar.setVisibility(VISIBLE);
            headerViewImg.setVisibility(GONE);
            moveHeight = 0;
            refreshState = REFRESH_ING;
            refreshHeight = headerViewHeight;
            headerView.setPadding(0, 0, 0, 0);
        }
        if (refreshListener != null) {
            tvHead.setText("引擎发动中");
            // Paging restarts at page 1 before onRefreshed, so the listener reads page 1 from
            // getPage.
            mCurrentState = ListRefreshState.DRAG_REFRESH;
            page_index = 1;
            refreshListener.onRefreshed();
            BitmapUtil.resumeRequests(App.instance);
        }
    }

    /**
     * The adapter gets a reference back to this view before it is attached to the list.
     */
    public void setRecyclerViewAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        adapter.setCustomerRecyclerView(this);
        myRecycleView.setAdapter(adapter);
    }

    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return myRecycleView.getAdapter();
    }

    public void setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
        myRecycleView.setItemAnimator(itemAnimator);
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return myRecycleView.getItemAnimator();
    }

    /**
     * Also ends the REFRESH_ING state, so onTouch stops consuming touches.
     */
    public void setRefreshComplete() {
        moveHeight = 0;
        refreshState = REFRESH_OFF;
        refreshHeight = -1 * headerViewHeight;
        headerView.setPadding(0, refreshHeight, 0, 0);
    }

    /**
     * Does nothing before a foot view exists, that is before setLayoutManager or setFootView.
     */
    public void setMoreLoadingComplete() {
        if (footView != null) {
            footView.setPadding(0, -1 * footViewHeight, 0, 0);
            moreState = MORE_OFF;
            moreDownY = -1;
        }
    }

    /**
     * Grid managers use the foot view from this view's own layout, shown below the list. Other
     * managers get a newly inflated foot handed to the adapter, so setRecyclerViewAdapter must
     * already have been called.
     */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        this.layoutManager = manager;
        myRecycleView.setLayoutManager(manager);
        if (manager instanceof GridLayoutManager) {
            footView = view.findViewById(R.id.footView);
            bottomView = view.findViewById(R.id.footTextView);
            footView.setVisibility(VISIBLE);
            measureView(footView);
            footViewHeight = footView.getMeasuredHeight();
            // The grid foot is measured while visible, then hidden by both a negative bottom
            // padding and GONE.
            footView.setPadding(0, 0, 0, -1 * footViewHeight);
            footView.setVisibility(GONE);
        } else {
            footView = LayoutInflater.from(getContext()).inflate(R.layout.foot_view_layout, null, true);
            bottomView = footView.findViewById(R.id.bottom_view);
            measureView(footView);
            footViewHeight = footView.getMeasuredHeight();
            // The non-grid foot starts hidden by a negative top padding of its own height, the
            // state setMoreLoadingComplete restores.
            footView.setPadding(0, -1 * footViewHeight, 0, 0);
            adapter.setFootView(footView);
        }
        footView.setTag(FOOT_VIEW_TAG);
    }

    public void setFootView(View footView) {
        this.footView = footView;
        // The given view must be a TextView, since it also serves as the text view for loading and
        // end messages.
        bottomView = (TextView) footView;
        measureView(footView);
        footViewHeight = footView.getMeasuredHeight();
        footView.setTag(FOOT_VIEW_TAG);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        myRecycleView.setHasFixedSize(hasFixedSize);
    }

    /**
     * 测量View的高度
     */
    private void measureView(View view) {
        // Measures a view with no parent limits so its natural height is known before layout; only
        // a positive fixed height from its layout params is used exactly.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }

    public RecyclerView getmyRecycleView() {
        return myRecycleView;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration dividerDecoration) {
        myRecycleView.addItemDecoration(dividerDecoration);
    }

    public void setOnRefreshedListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(int curentState) {
        this.mCurrentState = curentState;
    }

    public int getPage() {
        return page_index;
    }

    public int getPageSize() {
        return page_size;
    }

    public void setPageSize(int page_size) {
        this.page_size = page_size;
    }

    public void setPage(int page_index) {
        this.page_index = page_index;
    }

    public void setOnMoreListener(MoreListener onMoreListener) {
        this.moreListener = onMoreListener;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * With a manager, the item is placed at the top of the list with offset 0; without one, the
     * list only scrolls until the item is visible.
     */
    public void scrollToPosition(int position, LinearLayoutManager layoutManager) {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            myRecycleView.scrollToPosition(position);
        }
    }

    /**
     * A page shorter than page_size is taken as the last one. Example: page_size 10 and 7 items
     * disables load-more and shows the end text after 500 ms; 10 items keeps it enabled.
     */
    public void setMoreState(List<?> data) {
        if (data.size() < page_size) {
            setOnMoreEnable(false);
            showNotMoreValue();
        } else {
            setOnMoreEnable(true);
        }
    }

    /**
     * Caches child views by id; getView returns null for any id not first passed to addView.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        private Map<Integer, View> map = new HashMap<>();

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public IconFontView addView(int viewId) {
            View view = itemView.findViewById(viewId);
            map.put(viewId, view);
            return null;
        }

        public View getView(int viewId) {
            return map.get(viewId);
        }
    }

    /**
     * onRefreshed is called from refreshing after the page index is reset to 1.
     */
    public interface RefreshListener {
        void onRefreshed();
    }

    /**
     * onLoadingMore is called from a MOVE event after the page index has been incremented.
     */
    public interface MoreListener {
        void onLoadingMore();
    }
}
