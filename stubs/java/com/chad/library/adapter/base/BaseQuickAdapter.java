package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: rows of layoutResId bound by
 * convert, an optional header row (all header views stacked), an empty view shown as the only row
 * while the data is empty, and load-more asked for when the last item is bound.
 * <p>
 * Clicks: every item view gets a click and a long-click listener, every addOnClickListener child a
 * click listener; they call the OnItemClickListener / OnItemLongClickListener objects added to the
 * RecyclerView with addOnItemTouchListener (read from the RecyclerView), with position = layout
 * position minus the header row. An item of a RecyclerView that has no such listener passes the
 * click on to the item of an enclosing RecyclerView (nested lists).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x10000111;
    private static final int EMPTY_VIEW = 0x10000555;
    private static Field touchListenersField;

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoading;
    private boolean mLoadEnd;
    private int mLoadSize;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        List<T> newData = data == null ? new ArrayList<T>() : data;
        // Unlike the library, whose setNewData always resets the load-more state, these flags
        // survive when the same list object comes back with the size it had at the last load
        // request. For example, with mLoadSize 20, setNewData(mData) on a list still holding 20
        // items leaves mLoading and mLoadEnd as they were.
        if (newData != mData || newData.size() != mLoadSize) {
            mLoading = false;
            mLoadEnd = false;
        }
        mData = newData;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        FrameLayout layout = emptyLayout(viewGroup.getContext());
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, layout, false));
    }

    public void setEmptyView(View emptyView) {
        FrameLayout layout = emptyLayout(emptyView.getContext());
        layout.removeAllViews();
        layout.addView(emptyView);
        notifyDataSetChanged();
    }

    private FrameLayout emptyLayout(Context context) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(context);
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mEmptyLayout;
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        mRequestLoadMoreListener = requestLoadMoreListener;
    }

    /**
     * The RecyclerView argument is ignored here, unlike the library, which takes it as the
     * adapter's RecyclerView. mRecyclerView comes only from onAttachedToRecyclerView.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        setOnLoadMoreListener(requestLoadMoreListener);
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    /**
     * Only sets a flag that stops further requests; no end-of-list footer is shown, unlike the
     * library's load-more view.
     */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadEnd = true;
    }

    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        return holder == null ? null : ((BaseViewHolder) holder).getView(viewId);
    }

    @Override
    public int getItemCount() {
        // No footer or load-more row is counted, while the library adds a row for its loading view
        // when load-more is on.
        return isEmptyShown() ? 1 : getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW) {
            holder = createBaseViewHolder(detached(mHeaderLayout));
        } else if (viewType == EMPTY_VIEW) {
            holder = createBaseViewHolder(detached(mEmptyLayout));
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindItemListeners(holder);
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    private static View detached(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = holderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    Constructor<?> constructor = holderClass.getDeclaredConstructor(getClass(), View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                }
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    /** The class argument given for K somewhere up the adapter's class chain. */
    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) {
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
        // Load-more is asked for when the last data row is bound, and no loading row is shown,
        // unlike the library, which binds a load-more row for that.
        if (position == getItemCount() - 1) {
            autoLoadMore();
        }
    }

    private void autoLoadMore() {
        if (mRequestLoadMoreListener == null || mLoading || mLoadEnd) {
            return;
        }
        mLoading = true;
        mLoadSize = mData.size();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
    }

    private void bindItemListeners(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(holder, v, false);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return dispatchLongClick(holder, v);
            }
        });
    }

    void dispatchClick(BaseViewHolder holder, View view, boolean child) {
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        boolean handled = false;
        for (RecyclerView.OnItemTouchListener listener : touchListeners()) {
            if (listener instanceof OnItemClickListener) {
                handled = true;
                if (child) {
                    ((OnItemClickListener) listener).onItemChildClick(this, view, position);
                } else {
                    ((OnItemClickListener) listener).onSimpleItemClick(this, view, position);
                }
            }
        }
        View outerItem = handled ? null : outerItemView();
        if (outerItem != null) {
            outerItem.performClick();
        }
    }

    private boolean dispatchLongClick(BaseViewHolder holder, View view) {
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        boolean handled = false;
        for (RecyclerView.OnItemTouchListener listener : touchListeners()) {
            if (listener instanceof OnItemLongClickListener) {
                handled = true;
                ((OnItemLongClickListener) listener).onSimpleItemLongClick(this, view, position);
            }
        }
        View outerItem = handled ? null : outerItemView();
        return handled || (outerItem != null && outerItem.performLongClick());
    }

    /** The item view of an enclosing RecyclerView that holds this adapter's RecyclerView. */
    private View outerItemView() {
        View view = mRecyclerView;
        while (view != null && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof RecyclerView) {
                return view;
            }
            view = parent;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<RecyclerView.OnItemTouchListener> touchListeners() {
        if (mRecyclerView == null) {
            return new ArrayList<>();
        }
        try {
            if (touchListenersField == null) {
                touchListenersField = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
                touchListenersField.setAccessible(true);
            }
            return new ArrayList<>((List<RecyclerView.OnItemTouchListener>) touchListenersField.get(mRecyclerView));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
