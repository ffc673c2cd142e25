/*
 * Binds a list of inbox messages to rows showing the sender's avatar and nickname, an unread
 * marker, the send time and the body. The adapter keeps the list it was given by reference and
 * reads from it on every count and bind. getMessageDataBeans returns that same instance, so
 * changes made to it show up on the next refresh.
 */
package com.solnobex.app.view.message.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnobex.app.R;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseAdapter<CustomerRecyclerView.MyViewHolder> {

    private List<MessageBean.ResultsBean> dataBeans;
    private Activity activity;



    public MessageAdapter(List<MessageBean.ResultsBean> messageList, Activity activity) {
        this.activity = activity;
        this.dataBeans = messageList;
    }

    public List<MessageBean.ResultsBean> getMessageDataBeans(){
        return dataBeans;

    }

    @Override
    public CustomerRecyclerView.MyViewHolder onCreateViewMyHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message, parent, false);
        CustomerRecyclerView.MyViewHolder holder = new CustomerRecyclerView.MyViewHolder(itemView);
        // Registers each child id on the holder so that onBindViewMyHolder can fetch the views
        // through getView.
        holder.addView(R.id.iv_icon);
        holder.addView(R.id.tv_title);
        holder.addView(R.id.tv_time);
        holder.addView(R.id.tv_content);
        holder.addView(R.id.view_un_read);
        return holder;
    }

    @Override
    public void onBindViewMyHolder(CustomerRecyclerView.MyViewHolder holder, int position) {
        MessageBean.ResultsBean data = dataBeans.get(position);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        MessageBean.SenderBean user = data.getSender();
        BitmapUtil.loadImage(imageView.getContext(), user.getAvatar(), imageView);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        title.setText(user.getNick_name());
        View viewRead = holder.getView(R.id.view_un_read);
        // A null or empty read_at means the message is unread and gets a red dot with 4dp rounded
        // corners. The else branch must hide the dot because recycled holders may still show it
        // from an earlier row.
        if (TextUtils.isEmpty(data.getRead_at())) {
            CustomerGradientDrawable drawable = new CustomerGradientDrawable();
            drawable.setColor(ContextCompat.getColor(viewRead.getContext(), R.color.XKColorRed));
            drawable.setCornerRadius(DensityUtils.dp2px(4.0F));
            viewRead.setBackground(drawable);
            viewRead.setVisibility(View.VISIBLE);
        } else {
            viewRead.setVisibility(View.GONE);
        }

        TextView textView = (TextView) holder.getView(R.id.tv_time);
        String receive_time = data.getSent_at();
        // sent_at must not be null. Values of 19 or more characters are cut to 19, so
        // yyyy-MM-ddTHH:mm:ss followed by any fraction or zone becomes yyyy-MM-dd HH:mm:ss.
        // Shorter values are shown as they are.
        if (receive_time.length() >= 19) {
            receive_time = receive_time.substring(0, 19).replace("T", " ");
        }
        textView.setText(receive_time);
        TextView textViewContent = (TextView) holder.getView(R.id.tv_content);
        textViewContent.setText(data.getBody());
    }


    @Override
    public int getItemMyCount() {
        // Follows the live size of the shared list, so removing items must be followed by a notify
        // call to keep the view in step.
        return dataBeans.size();
    }

    @Override
    public CustomerRecyclerView.MyViewHolder getViewHolder(View view) {
        // Wraps the given view without the addView registrations that onCreateViewMyHolder
        // performs.
        return new CustomerRecyclerView.MyViewHolder(view);
    }
}
