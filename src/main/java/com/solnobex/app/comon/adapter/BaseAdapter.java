/*
 * Builds a RecyclerView adapter that puts an optional header view before a subclass's rows and an
 * optional footer view after them. Subclasses supply the data count, the view holders and the
 * binding, all in data indices. This class turns those indices into adapter positions by adding
 * one when a header is set, both when binding and when sending change notices. Each bound row
 * carries its data index as its view tag, which the shared click handlers pass to the listeners.
 * changeAdapter merges a new page into the backing list according to the refresh state of a
 * CustomerRecyclerView and shows or hides its empty view.
 */
package com.solnobex.app.comon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnobex.app.comon.ListRefreshState;
import com.solnobex.app.comon.view.CustomerRecyclerView;

import java.util.List;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements View.OnClickListener, View.OnLongClickListener{
    /**
     * The two extreme int values serve as the footer and header view types, so subclass view types
     * must avoid both.
     */
    public static int FOOT_TYPE = Integer.MAX_VALUE;
    private int HEADER_TYPE = Integer.MIN_VALUE;
    private View headerView;
    private View footView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private boolean backgroundFlag = true;
    private CustomerRecyclerView customerRecyclerView;
    @Override
    public int getItemViewType(int position) {
        // Position 0 and the last position get these types even when no header or footer is set.
        // onCreateViewHolder then falls through to onCreateViewMyHolder with that type. Every
        // other row gets the default type from the superclass.
        if (position == 0) {
            return HEADER_TYPE;
        } else if (position == getItemCount() - 1) {
            return FOOT_TYPE;
        }
        return super.getItemViewType(position);
    }

    public void setCustomerRecyclerView(CustomerRecyclerView customerRecyclerView) {
        this.customerRecyclerView = customerRecyclerView;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            if (headerView != null) {
                // The header is stretched to the full width and wraps its height, while the footer
                // keeps its own layout params.
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return getViewHolder(headerView);
            }
        }
        if (viewType == FOOT_TYPE) {
            if (footView != null) {
                return getViewHolder(footView);
            }
        }
        return onCreateViewMyHolder(parent, viewType);
    }
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag was set in onBindViewHolder and holds the data index, already shifted past
            // the header.
            int position = (int) v.getTag();
            onItemClickListener.onItemClick(position);
        }
    }
    @Override
    public boolean onLongClick(View v) {
        if (onItemLongClickListener != null) {
            // Returning true tells the view system the long click was consumed.
            return onItemLongClickListener.onItemLongClick((int) v.getTag());
        }
        return false;
    }
    public void setBackgroundFlag(boolean backgroundFlag){
        this.backgroundFlag = backgroundFlag;
    }
    public abstract T onCreateViewMyHolder(ViewGroup parent, int viewType);

    public abstract T getViewHolder(View view);

    public abstract int getItemMyCount();

    public abstract void onBindViewMyHolder(T holder, int position);

    @Override
    public void onBindViewHolder(T holder, int position) {
        // Header and footer rows are never bound, because their content comes from the views
        // passed to the setters.
        if (position == 0 && headerView != null) {
            return;
        }
        if (position == getItemCount() - 1 && footView != null) {
            return;
        }
        // 只有 header 时
        if (headerView != null) {
            // With a header, adapter position 3 becomes data index 2.
            position -= 1;
        }
        holder.itemView.setTag(position);
        // Listeners are attached only if they are set at bind time, so a listener set later
        // reaches only rows bound after that.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(this);
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(this);
        }
        onBindViewMyHolder(holder, position);
    }


    @Override
    public int getItemCount() {
        int itemCount = getItemMyCount();
        // With no data the adapter reports nothing, so the header and footer are hidden too. Four
        // data rows with both views give 6.
        if (itemCount == 0) {
            return 0;
        }
        if (footView != null) {
            itemCount += 1;
        }
        if (headerView != null) {
            itemCount += 1;
        }
        return itemCount;
    }



    public <T> void insertItem(List<T> list, T t, int position) {
        list.add(position, t);
        // The list index is turned into an adapter position after the insert, so the notice points
        // at the new row.
        position = headerView != null ? position + 1 : position;
        notifyItemInserted(position);
    }

    public <T> void insertItem(List<T> list, List<T> newItems) {
        int listSize = newItems.size();
        // The new items are appended, so the range starts after the header and the old rows. Four
        // rows under a header plus three new ones gives notifyItemRangeInserted(5, 3).
        int insertPosition = headerView != null ? list.size() + 1 : list.size();
        // This is checked before addAll, since getItemCount reads the data count that addAll
        // changes.
        boolean wasEmpty = getItemCount() == 0;
        list.addAll(newItems);
        if (wasEmpty) {
            // An empty list showed no header or footer either: they come in with the first rows.
            notifyItemRangeInserted(0, getItemCount());
        } else {
            notifyItemRangeInserted(insertPosition, listSize);
        }
    }

    public void changedItem(int position) {
        // Callers pass data indices, and both overloads shift them past the header before
        // notifying.
        position = headerView != null ? position + 1 : position;
        notifyItemChanged(position);
    }

    public void changedItem(int position, Object payload) {
        position = headerView != null ? position + 1 : position;
        notifyItemChanged(position, payload);
    }

    public <T> void moveChangedItem(List<T> list, T t, int position) {
        // The element is replaced in place, and the new item is passed as the payload of the
        // change notice.
        list.remove(position);
        list.add(position, t);
        position = headerView != null ? position + 1 : position;
        notifyItemChanged(position, t);
    }

    /**
     * This only sends the move notice, so the caller must already have reordered the backing data.
     */
    public void moveDate(int fromPosition, int toPosition) {
        if (headerView != null) {
            fromPosition += 1;
            toPosition += 1;
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    public <T> void removeData(List<T> list, int position) {
        int removePosition = headerView != null ? position + 1 : position;
        // Removing the last item drops the count to 0, which also removes the header and footer,
        // so a full refresh is used. Otherwise, with a header and five items, removing index 1
        // removes position 2 and rebinds 3 rows from there.
        if (list.size() == 1) {
            list.remove(position);
            notifyDataSetChanged();
        } else {
            list.remove(position);
            notifyItemRemoved(removePosition);
            // The rows below move up one: binding them again gives them their new data indices.
            notifyItemRangeChanged(removePosition, list.size() - position);
        }
    }

    public void setFootView(View footView) {
        // Neither setter sends a notice, so the change shows only on the next count or bind.
        this.footView = footView;
    }

    public View getFootView() {
        return footView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public View getHeaderView() {
        return headerView;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void changeAdapter(CustomerRecyclerView  customerRecyclerView, List<T> baseList, List<T> newList){
        // If both lists are empty, or a refresh brings no rows, the empty view is shown.
        if (newList.size() > 0 || baseList.size() > 0){
            customerRecyclerView.setEmptyDataViewVisibility(View.GONE);
            // On an initial load or a drag refresh, the old rows are cleared first, so the new
            // page replaces them; in other states it is appended.
            if (customerRecyclerView.getCurrentState() == ListRefreshState.INIT_DATA || customerRecyclerView.getCurrentState() == ListRefreshState.DRAG_REFRESH){
                baseList.clear();
                // After the clear, insertItem sees an empty adapter and inserts everything from
                // position 0, header and footer included.
                notifyDataSetChanged();
            }
            insertItem(baseList,newList);
            // A refresh that clears old rows and brings no new ones leaves the list empty, so the
            // empty view comes back.
            if (baseList.size() == 0) {
                customerRecyclerView.setEmptyDataViewVisibility(View.VISIBLE);
            }
        }else {
            customerRecyclerView.setEmptyDataViewVisibility(View.VISIBLE);
            notifyDataSetChanged();
        }
    }


    public interface OnItemClickListener{
        /**
         * The position is the data index, not the adapter position.
         */
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener{
        boolean onItemLongClick(int position);
    }
}
