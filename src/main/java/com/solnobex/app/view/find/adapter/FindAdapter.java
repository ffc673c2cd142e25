/*
 * Feeds a RecyclerView with a list of posts, optionally preceded by a header row that shows the
 * user's avatar over a background image. onCreateViewMyHolder picks the header or post layout from
 * the type given by getItemViewType. onBindViewMyHolder fills a post row from the ResultBeans
 * entry at the same position, building the like and comment rows as new views at bind time. Taps
 * go to inner listener classes, which either open dialogs and activities themselves or forward to
 * the ClickLabel host set through setClickLabel. The adapter-wide showMessagePosition and
 * otherLinearMessage remember which row's option panel is open, so opening one panel closes the
 * previous one, and liking or commenting closes it.
 */
package com.solnobex.app.view.find.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.AutoScrollHeadView;
import com.solnobex.app.comon.CornerTransform;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DateUtil;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.adapter.HeadAdapterItem;
import com.solnobex.app.comon.dialog.ChangeBgDialog;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.FindBean;
import com.solnobex.app.enity.FindNewBean;
import com.solnobex.app.enity.UserInfoBean;
import com.solnobex.app.view.campaign.CampaignDetailActivity;
import com.solnobex.app.view.find.SearchFindActivity;
import com.solnobex.app.view.me.phtoto.deatil.PhotoDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Header mode is the default, and setSearchFind(true) drops the header so that position 0 becomes
 * a post. Row positions index dataBeans directly, so in header mode entry 0 of dataBeans sits
 * under the header and is not drawn as a post.
 */
public class FindAdapter extends BaseAdapter<CustomerRecyclerView.MyViewHolder> {

    /**
     * Host callbacks. DeleteMessageClick and DeleteItemComment do nothing while this is null, and
     * ItemClickCommentMessage only skips the callback. ZanClick calls it directly, so a host must
     * be set before a like is tapped.
     */
    private ClickLabel clickLabel;
    /**
     * Held by reference and also handed out by getDataBeans, so edits made by the host appear on
     * the next bind; its size is the item count.
     */
    private List<FindNewBean.ResultBeans> dataBeans;
    private AutoScrollHeadView autoScrollHeadView;
    private Activity activity;
    private int imgWidth;
    private int rightDix;
    /**
     * 5dp converted to pixels, used for the margins around the like row and the comment lines.
     */
    private int dip5px;
    /**
     * Adapter position whose option panel (ll_message_option) is open, or -1 for none. onBind
     * shows the panel only on the matching row, so a recycled row never keeps another row's open
     * panel.
     */
    private int showMessagePosition = -1;
    /**
     * Panel opened most recently by ClickShowMessage, kept so it can be hidden when a different
     * row's panel is opened.
     */
    private LinearLayout otherLinearMessage;
    private String userId;

    /**
     * When true there is no header row, and every position except the one equal to
     * dataBeans.size() is a post.
     */
    private boolean SEARCH_FIND = false;

    /**
     * Converts the fixed dp sizes to pixels once and caches the current user's solnobex id in
     * uxid. The like check and the comment ownership test compare against that cached id, so a
     * later change in prefs is not seen by them. The delete button, by contrast, reads the user id
     * from prefs on every bind.
     */
    public FindAdapter(List<FindNewBean.ResultBeans> dataBeans, Activity activity) {
        this.dataBeans = dataBeans;
        this.activity = activity;
        this.imgWidth = DensityUtils.dp2px(80);
        this.rightDix = DensityUtils.dp2px(7);
        this.dip5px = DensityUtils.dp2px(5);
        this.userId = UserPrefs.get(activity).getUserId();
        this.uxid = UserPrefs.get(activity).getSolnobexId();
    }

    //背景大图
    private String bigImg;

    /**
     * Supplies the user shown in the header, which stays unbound until this is non-null. Rebinding
     * position 0 refreshes the header.
     */
    public void setDataBean(UserInfoBean.ResultBean dataBean) {
        this.dataBean = dataBean;
        notifyItemChanged(0);
    }

    /**
     * A null or empty path makes the header show the grey fill and the tap hint instead of an
     * image.
     */
    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
        notifyItemChanged(0);
    }

    private String uxid;

    /**
     * User info for the header. It is separate from the per-row local variable of the same name in
     * onBindViewMyHolder.
     */
    private UserInfoBean.ResultBean dataBean;

    @Override
    public CustomerRecyclerView.MyViewHolder onCreateViewMyHolder(ViewGroup parent, int viewType) {
        // The NORMAL type gets the header layout; every other type, including any type the base
        // class returns, gets the post layout. Views are registered on the holder by id so that
        // binding can fetch them with getView.
        if (viewType == HeadAdapterItem.NORMAL.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_find_head, parent, false);
            CustomerRecyclerView.MyViewHolder holder = new CustomerRecyclerView.MyViewHolder(view);
            holder.addView(R.id.iv_head);
            holder.addView(R.id.iv_avatar);
            holder.addView(R.id.rl_avatar);
            holder.addView(R.id.tv_click_bg_note);
            holder.addView(R.id.txt_name);
            return holder;
        } else {
            // Inflated with no parent, so the inflater does not apply the layout_ attributes of
            // the root element.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_find_item, null);
            CustomerRecyclerView.MyViewHolder holder = new CustomerRecyclerView.MyViewHolder(convertView);
            holder.addView(R.id.tv_user_name);
            holder.addView(R.id.tv_content);
            holder.addView(R.id.iv_user_head);
            holder.addView(R.id.ll_content);
            holder.addView(R.id.ll_zan);
            holder.addView(R.id.view_line);
            holder.addView(R.id.iv_zan);
            holder.addView(R.id.ll_message);
            holder.addView(R.id.ll_comment);
            holder.addView(R.id.ll_comment_item);
            holder.addView(R.id.ll_campaign);
            holder.addView(R.id.iv_campaign);
            holder.addView(R.id.tv_campaign_name);
            holder.addView(R.id.tv_date);
            holder.addView(R.id.tv_delete);
            holder.addView(R.id.ll_item_message);
            holder.addView(R.id.ll_message_option);
            return holder;
        }
    }

    @Override
    public int getItemMyCount() {
        // Equal to the data size. In header mode the header occupies position 0 within this count,
        // so the last entry is at position size - 1.
        return dataBeans.size();
    }

    @Override
    public void onBindViewMyHolder(CustomerRecyclerView.MyViewHolder holder, int position) {
        // The header is drawn only in header mode; in search mode, position 0 falls through to the
        // post branch.
        if (position == 0 && !SEARCH_FIND) {
            try {
                // Nothing in the header is bound until setDataBean has supplied the user.
                if (dataBean != null) {
                    ImageView imgHead = (ImageView) holder.getView(R.id.iv_avatar);
                    RelativeLayout rlImageHead = (RelativeLayout) holder.getView(R.id.rl_avatar);
                    ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                    // An empty fuid is passed because tapping the background only opens the
                    // change-background dialog.
                    iv_head.setOnClickListener(new DeleteMessageClick("", position));
                    if (!TextUtils.isEmpty(bigImg)) {
                        holder.getView(R.id.tv_click_bg_note).setVisibility(View.GONE);
                        BitmapUtil.loadImage(iv_head.getContext(), bigImg, iv_head);
                    } else {
                        holder.getView(R.id.tv_click_bg_note).setVisibility(View.VISIBLE);
                        // With no background yet, a grey fill (XKColorBlack9) replaces any earlier
                        // image, and the hint asking the user to tap is shown.
                        CustomerGradientDrawable grade = new CustomerGradientDrawable();
                        grade.setColor(ContextCompat.getColor(iv_head.getContext(), R.color.XKColorBlack9));
                        iv_head.setImageDrawable(grade);
                    }

                    // A missing avatar falls back to the launcher icon. Otherwise the avatar is
                    // loaded with a 5dp corner transform and the default user image as
                    // placeholder.
                    if (TextUtils.isEmpty(dataBean.getAvatar())) {
                        imgHead.setImageResource(R.mipmap.ic_launcher);
                    } else {
                        CornerTransform transformation = new CornerTransform(imgHead.getContext(), DensityUtils.dp2px(5));
                        BitmapUtil.asTransformationImage(imgHead.getContext(), dataBean.getAvatar(), imgHead, transformation, R.mipmap.icon_user_default_bg);
                    }
                    // Raises the avatar block above its siblings in the z-order, so the background
                    // image does not cover it.
                    rlImageHead.bringToFront();
                }
            } catch (Exception e) {
                // Any failure is printed, and the header keeps whatever it showed before.
                e.printStackTrace();
            }
        } else {
            try {
                holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                // Hides the divider above the first post: position 1 on the home page, where the
                // header comes first, and position 0 in search, where there is none. Class names
                // are compared, so any other hosting activity keeps every divider.
                if ((position == 1 && TextUtils.equals(activity.getClass().getName(), HomePageActivity.class.getName())) || (position == 0 && TextUtils.equals(activity.getClass().getName(), SearchFindActivity.class.getName()))) {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                }
                FindNewBean.ResultBeans dataBean = dataBeans.get(position);

                ImageView userHead = (ImageView) holder.getView(R.id.iv_user_head);
                CornerTransform transformation = new CornerTransform(userHead.getContext(), DensityUtils.dp2px(4));
                // When the author has no avatar, the pending load on the recycled view is cleared
                // before the placeholder is set, so a late image cannot replace it.
                if (!TextUtils.isEmpty(dataBean.getUser().getAvatar())) {
                    BitmapUtil.asTransformationImage(userHead.getContext(), dataBean.getUser().getAvatar(), userHead, transformation, R.mipmap.icon_user_default_bg);
                } else {
                    BitmapUtil.clear(userHead.getContext(), userHead);
                    userHead.setImageResource(R.mipmap.icon_user_default_bg);
                }

                TextView userName = (TextView) holder.getView(R.id.tv_user_name);
                userName.setText(dataBean.getUser().getNick_name());

                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                // Empty text hides the content view, so blank posts take no space.
                if (TextUtils.isEmpty(dataBean.getContent())) {
                    tvContent.setVisibility(View.GONE);
                } else {
                    tvContent.setText(dataBean.getContent());
                    tvContent.setVisibility(View.VISIBLE);
                }

                LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
                // Cleared on every bind and hidden further down, so nothing appended to it on an
                // earlier bind survives recycling.
                llContent.removeAllViews();

                TextView tvDate = (TextView) holder.getView(R.id.tv_date);
                // Replaces the 'T' separator of the timestamp with a space before DateUtil turns
                // it into a relative time. A null created_at throws here, and the bind stops at
                // the catch.
                String date = dataBean.getCreated_at().replace("T", " ");
                userHead.setOnClickListener(new DeleteMessageClick(String.valueOf(dataBean.getId()), position));


                LinearLayout llZan = (LinearLayout) holder.getView(R.id.ll_zan);
                // Tag 1 means the current user has not liked the post. The loop below switches it
                // to 2, and ZanClick reads the tag to choose between like and unlike. It is reset
                // on every bind because the view is recycled.
                llZan.setTag(1);
                ImageView ivZan = (ImageView) holder.getView(R.id.iv_zan);

                FindNewBean.PostActivityBean activityBean = dataBean.getPost_activity();
                ImageView iv_campaign = (ImageView) holder.getView(R.id.iv_campaign);
                List<FindNewBean.PicturesBean> pictures = activityBean == null ? null : activityBean.getPictures();
                TextView tv_campaign_name = (TextView) holder.getView(R.id.tv_campaign_name);
                // Only the first picture of the campaign is shown; with none, the recycled row's
                // pending load is cancelled and the placeholder is set, so no earlier image remains.
                if (pictures != null && pictures.size() > 0) {
                    FindNewBean.PicturesBean bean = pictures.get(0);
                    BitmapUtil.asTransformationImage(iv_campaign.getContext(), bean.getCarousel_img(), iv_campaign, transformation, R.mipmap.icon_user_default_bg);
                } else {
                    BitmapUtil.clear(iv_campaign.getContext(), iv_campaign);
                    iv_campaign.setImageResource(R.mipmap.icon_user_default_bg);
                }
                // A post with no activity gets an empty name, so a recycled row does not keep the
                // previous name.
                tv_campaign_name.setText(activityBean == null ? "" : activityBean.getDescription());

                List<FindNewBean.LikesBean> likeBeans = dataBean.getLikes();
                // Any like whose solnobex id equals the current uxid marks the post as liked; the
                // loop does not stop at the first match.
                if (likeBeans != null && likeBeans.size() > 0) {
                    for (FindNewBean.LikesBean likesBean : likeBeans) {
                        if (TextUtils.equals(likesBean.getSolnobex_id(), uxid)) {
                            llZan.setTag(2);
                        }
                    }
                }

                tvDate.setText(DateUtil.getCountdown(date));
                TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
                // The delete button appears only on the user's own posts. The author id, turned
                // into a string, is compared with the user id stored in prefs.
                if (TextUtils.equals(String.valueOf(dataBean.getUser().getId()), UserPrefs.get(activity).getUserId())) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }
                tvDelete.setOnClickListener(new DeleteMessageClick(String.valueOf(dataBean.getId()), position));
                LinearLayout ll_campaign = (LinearLayout) holder.getView(R.id.ll_campaign);
                FindNewBean.PostActivityBean bean = dataBean.getPost_activity();
                // The campaign block gets a listener carrying the activity id, or no listener when
                // the post has no activity. DeleteMessageClick then opens CampaignDetailActivity
                // with that id.
                ll_campaign.setOnClickListener(bean == null ? null : new DeleteMessageClick(String.valueOf(bean.getId()), position));

                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_item_message);
                LinearLayout messageLinearLayout = (LinearLayout) holder.getView(R.id.ll_message_option);
                // Only the row recorded in showMessagePosition shows its option panel; every other
                // row hides it.
                if (position == showMessagePosition) {
                    messageLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    messageLinearLayout.setVisibility(View.GONE);
                }
                // ClickShowMessage captures this row's position and panel so it can toggle them
                // later.
                linearLayout.setOnClickListener(new ClickShowMessage(position, messageLinearLayout));

                llContent.setVisibility(View.GONE);
                LinearLayout llComment = (LinearLayout) holder.getView(R.id.ll_comment);
                LinearLayout ll_comment_item = (LinearLayout) holder.getView(R.id.ll_comment_item);
                Print.e("likeBeans size", "" + (likeBeans == null ? 0 : likeBeans.size()));
                // When there are likes, a row with a 15dp icon and the nicknames joined by ", " is
                // built; for example, likes from a, b and c give "a, b, c". ll_comment_item is
                // cleared in both branches, so this block must run before the comments are
                // appended.
                if (likeBeans != null && likeBeans.size() > 0) {
                    llComment.setVisibility(View.VISIBLE);
                    LinearLayout likeLayout = new LinearLayout(llComment.getContext());
                    likeLayout.setOrientation(LinearLayout.HORIZONTAL);
                    likeLayout.setGravity(Gravity.CENTER_VERTICAL);
                    ImageView iv_zanLi = new ImageView(llComment.getContext());
                    iv_zanLi.setImageResource(R.mipmap.zan_black);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(15), DensityUtils.dp2px(15));
                    params.gravity = Gravity.CENTER_VERTICAL;
                    params.topMargin = dip5px;
                    params.bottomMargin = dip5px;
                    iv_zanLi.setLayoutParams(params);
                    TextView tv_name = new TextView(llComment.getContext());
                    tv_name.setTextColor(Color.parseColor("#333333"));
                    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv_name.setGravity(Gravity.CENTER_VERTICAL);
                    nameParams.leftMargin = dip5px * 2;
                    nameParams.gravity = Gravity.CENTER_VERTICAL;
                    nameParams.topMargin = dip5px;
                    nameParams.bottomMargin = dip5px;
                    tv_name.setLayoutParams(nameParams);
                    String name = "";
                    for (int i = 0; i < likeBeans.size(); i++) {
                        FindNewBean.LikesBean likesBean = likeBeans.get(i);
                        name += likesBean.getNick_name();
                        if (i != likeBeans.size() - 1) {
                            name += ", ";
                        }
                    }
                    tv_name.setText(name);
                    likeLayout.addView(iv_zanLi);
                    likeLayout.addView(tv_name);
                    ll_comment_item.removeAllViews();
                    ll_comment_item.addView(likeLayout);
                } else {
                    ll_comment_item.removeAllViews();
                    llComment.setVisibility(View.GONE);
                }

                List<FindNewBean.CommentsBean> commentsBeans = dataBean.getComments();
                // Comments make the section visible even when there are no likes, and they are
                // added below the like row.
                if (commentsBeans != null && commentsBeans.size() > 0) {
                    llComment.setVisibility(View.VISIBLE);
                    for (int i = 0; i < commentsBeans.size(); i++) {
                        TextView textView = new TextView(llComment.getContext());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.topMargin = dip5px;
                        // Only the last comment gets a bottom margin; with 3 comments, that is the
                        // one at i = 2.
                        if (commentsBeans.size() == i + 1) {
                            params.bottomMargin = dip5px;
                        }
                        textView.setLayoutParams(params);
                        FindNewBean.CommentsBean commentsBean = commentsBeans.get(i);
                        FindNewBean.ReplierBean replierBean = commentsBean.getReplier();
                        FindNewBean.ParentBean parentBean = commentsBean.getParent();
                        String senderName = replierBean.getNick_name();
                        String reName = "";
                        // A parent with id 0 is treated as no parent, so the comment is shown as a
                        // top-level one.
                        if (parentBean != null && parentBean.getId() != 0) {
                            reName = parentBean.getReplier().getNick_name();
                            senderName += " 回复 " + reName;
                        }
                        String comment_content = senderName + ":" + commentsBean.getContent();
                        SpannableString spannableString = new SpannableString(comment_content);
                        // Only the name part is coloured. For "x 回复 y:hi", senderName is "x 回复 y"
                        // with length 6, so characters 0 to 5 are blue and ":hi" keeps the default
                        // colour.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#052b86")), 0, senderName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableString);
                        ll_comment_item.addView(textView);
                        // A comment whose solnobex id equals uxid opens the delete dialog. Any
                        // other comment starts a reply carrying the post id, the comment id as
                        // to_uid and the replier's nickname.
                        if (TextUtils.equals(uxid, replierBean.getSolnobex_id())) {
                            textView.setOnClickListener(new DeleteItemComment(commentsBean.getId(), commentsBean.getContent()));
                        } else {
                            ItemClickCommentMessage clickCommentMessage = new ItemClickCommentMessage(dataBean.getId(), commentsBean.getId(), commentsBean.getReplier().getNick_name(), messageLinearLayout);
                            textView.setOnClickListener(clickCommentMessage);
                        }
                    }
                }
                // Attached after the tag has reached its final value for this bind, since ZanClick
                // reads the tag only when tapped.
                llZan.setOnClickListener(new ZanClick(String.valueOf(dataBean.getId()), position, messageLinearLayout));
                LinearLayout ll_message = (LinearLayout) holder.getView(R.id.ll_message);
                // A comment on the post itself passes 0 and an empty name in place of a comment id
                // and a replier's name.
                ll_message.setOnClickListener(new ItemClickCommentMessage(dataBean.getId(), 0, "", messageLinearLayout));
            } catch (Exception e) {
                // Any failure while binding, such as a null user or replier, is printed, and the
                // rest of the row keeps its earlier state.
                e.printStackTrace();
            }
        }
    }


    @Override
    public CustomerRecyclerView.MyViewHolder getViewHolder(View view) {
        // Returns a plain holder with no ids registered through addView.
        return new CustomerRecyclerView.MyViewHolder(view);
    }

    public void setClickLabel(ClickLabel clickLabel) {
        this.clickLabel = clickLabel;
    }


    /**
     * Host callbacks. fuid values are post ids passed as strings, and position is the adapter
     * position. clickMessage receives the post id, either a comment id or 0, and a name.
     */
    public interface ClickLabel {
        void zanMessage(String fuid, int position);

        void cancelMessage(String fuid, int position);

        void deleteMessage(String fuid, int position);

        void changeHeadImg();

        void clickMessage(int fid, int toUid, String replayName);

        void delContent(int relId);
    }


    /**
     * One listener that dispatches by the id of the tapped view. Depending on the view it is
     * attached to, fuid is a post id, an activity id or empty. While clickLabel is null nothing
     * happens, not even the campaign navigation.
     */
    public class DeleteMessageClick implements View.OnClickListener {

        private String fuid;
        private int position;

        public DeleteMessageClick(String fuid, int position) {
            this.fuid = fuid;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (clickLabel != null) {
                if (v.getId() == R.id.ll_campaign) {
                    Intent intent = new Intent(activity, CampaignDetailActivity.class);
                    intent.putExtra(CampaignDetailActivity.CAMPAIGN_ID, fuid);
                    activity.startActivity(intent);
                } else if (v.getId() == R.id.iv_user_head) {
                    //点击头像不做处理
                } else if (v.getId() == R.id.ll_zan) {
                    // The cast requires an Integer tag on the view, such as the one onBind sets on
                    // ll_zan.
                    int type = (int) v.getTag();
                    if (type == 1) {
                        clickLabel.zanMessage(fuid, position);
                    } else {
                        clickLabel.cancelMessage(fuid, position);
                    }
                } else if (v.getId() == R.id.tv_delete) {
                    // Deleting a post goes through a confirmation dialog, and only its
                    // deleteCommon callback forwards the post to the host.
                    ChangeBgDialog dialog = new ChangeBgDialog(activity);
                    dialog.show();
                    dialog.deletContent();
                    dialog.setSelectImgCallBack(new ChangeBgDialog.SelectImg() {
                        @Override
                        public void selectImgBack() {
                        }

                        @Override
                        public void deleteCommon() {
                            clickLabel.deleteMessage(fuid, position);
                        }
                    });

                } else if (v.getId() == R.id.iv_head) {
                    // Tapping the background reuses the same dialog in change-image mode, where
                    // deleteCommon is the confirm path that calls changeHeadImg.
                    ChangeBgDialog dialog = new ChangeBgDialog(activity);
                    dialog.show();
                    dialog.changeHeadImg();
                    dialog.setSelectImgCallBack(new ChangeBgDialog.SelectImg() {
                        @Override
                        public void selectImgBack() {
                        }

                        @Override
                        public void deleteCommon() {
                            clickLabel.changeHeadImg();
                        }
                    });
                }
            }
        }
    }

    /**
     * Opens the photo viewer at the given index within a list of image paths. The list is cast to
     * Serializable for the extra; the ArrayList returned by getPic satisfies that cast.
     */
    public class ClickImage implements View.OnClickListener {
        private List<String> imgs;
        private int position;

        public ClickImage(List<String> imgs, int position) {
            this.imgs = imgs;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, PhotoDetailActivity.class);
            intent.putExtra("EXTRA_PHOTO_LIST", (Serializable) imgs);
            intent.putExtra("EXTRA_CURRENT_INDEX", position);
            activity.startActivity(intent);
        }
    }


    /**
     * Likes or unlikes according to the tag that onBind set on ll_zan. It then closes the row's
     * option panel and clears showMessagePosition, so no row shows an open panel on the next bind.
     */
    public class ZanClick implements View.OnClickListener {
        private String fuid;
        private int position;
        private LinearLayout llMessageOption;

        public ZanClick(String fuid, int position, LinearLayout llMessageOption) {
            this.fuid = fuid;
            this.position = position;
            this.llMessageOption = llMessageOption;
        }


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_zan) {
                int type = (int) v.getTag();
                if (type == 1) {
                    clickLabel.zanMessage(fuid, position);
                } else {
                    clickLabel.cancelMessage(fuid, position);
                }
                llMessageOption.setVisibility(View.GONE);
                showMessagePosition = -1;
            }
        }
    }

    /**
     * If this row's panel is the one on record, the tap toggles it. Otherwise the tap hides the
     * panel opened last, records this position and shows this panel. For example, with row 3 open,
     * tapping row 5 hides row 3's panel and sets showMessagePosition to 5.
     */
    public class ClickShowMessage implements View.OnClickListener {

        private LinearLayout linearLayout;
        /**
         * Position of the row this listener was created for, compared against the adapter-wide
         * showMessagePosition.
         */
        private int clickShowPosition = -1;

        public ClickShowMessage(int clickShowPosition, LinearLayout linearLayout) {
            this.linearLayout = linearLayout;
            this.clickShowPosition = clickShowPosition;
        }

        @Override
        public void onClick(View v) {
            if (showMessagePosition == clickShowPosition) {
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (otherLinearMessage != null) {
                    otherLinearMessage.setVisibility(View.GONE);
                }
                showMessagePosition = clickShowPosition;
                linearLayout.setVisibility(View.VISIBLE);
                otherLinearMessage = linearLayout;
            }
        }
    }


    /**
     * Starts a reply by forwarding the post id, the target id and the name to the host when one is
     * set. Whether or not a host is set, it then closes the option panel and clears
     * showMessagePosition.
     */
    public class ItemClickCommentMessage implements View.OnClickListener {

        private int fid;
        private int to_uid;
        private String replayName;
        private LinearLayout llMessageOption;

        public ItemClickCommentMessage(int fid, int to_uid, String replayName, LinearLayout llMessageOption) {
            this.fid = fid;
            this.to_uid = to_uid;
            this.replayName = replayName;
            this.llMessageOption = llMessageOption;
        }

        @Override
        public void onClick(View v) {
            if (clickLabel != null) {
                clickLabel.clickMessage(fid, to_uid, replayName);
            }
            showMessagePosition = -1;
            llMessageOption.setVisibility(View.GONE);
        }
    }

    /**
     * Both dialog callbacks call delContent, so either confirm path removes the comment with id
     * rel_id.
     */
    public class DeleteItemComment implements View.OnClickListener {

        private String reComment;
        private int rel_id;

        public DeleteItemComment(int rel_id, String reComment) {
            this.rel_id = rel_id;
            this.reComment = reComment;
        }

        @Override
        public void onClick(View v) {
            if (clickLabel != null) {
                ChangeBgDialog dialog = new ChangeBgDialog(activity);
                dialog.show();
                dialog.setDeletCommon();
                dialog.setSelectImgCallBack(new ChangeBgDialog.SelectImg() {
                    @Override
                    public void selectImgBack() {
                        clickLabel.delContent(rel_id);
                    }

                    @Override
                    public void deleteCommon() {
                        clickLabel.delContent(rel_id);
                    }
                });
            }
        }
    }

    /**
     * Collects the non-empty values of pic1 to pic9 in order and skips blanks, so indices shift:
     * with only pic1 and pic3 set, the list is [pic1, pic3] and pic3 sits at index 1. Returns an
     * empty list when no picture is set.
     */
    public List<String> getPic(FindBean.DataBean dataBean) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(dataBean.getPic1())) {
            list.add(dataBean.getPic1());
        }
        if (!TextUtils.isEmpty(dataBean.getPic2())) {
            list.add(dataBean.getPic2());
        }
        if (!TextUtils.isEmpty(dataBean.getPic3())) {
            list.add(dataBean.getPic3());
        }
        if (!TextUtils.isEmpty(dataBean.getPic4())) {
            list.add(dataBean.getPic4());
        }
        if (!TextUtils.isEmpty(dataBean.getPic5())) {
            list.add(dataBean.getPic5());
        }
        if (!TextUtils.isEmpty(dataBean.getPic6())) {
            list.add(dataBean.getPic6());
        }
        if (!TextUtils.isEmpty(dataBean.getPic7())) {
            list.add(dataBean.getPic7());
        }
        if (!TextUtils.isEmpty(dataBean.getPic8())) {
            list.add(dataBean.getPic8());
        }
        if (!TextUtils.isEmpty(dataBean.getPic9())) {
            list.add(dataBean.getPic9());
        }
        return list;
    }

    /**
     * No notify is sent here, so the change in view types and binding only applies to rows that
     * are bound after the call.
     */
    public void setSearchFind(boolean searchFind) {
        this.SEARCH_FIND = searchFind;
    }

    /**
     * The position equal to dataBeans.size() always defers to the base class. In header mode,
     * position 0 is NORMAL, and once a foot view exists every other position also defers to the
     * base class; otherwise a post row is THREEITEM.
     */
    @Override
    public int getItemViewType(int position) {
        if (SEARCH_FIND) {
            if (position == dataBeans.size()) {
                return super.getItemViewType(position);
            } else {
                return HeadAdapterItem.THREEITEM.ordinal();
            }
        } else {
            if (position == 0) {
                return HeadAdapterItem.NORMAL.ordinal();
            }
            if (position == dataBeans.size()) {
                return super.getItemViewType(position);
            }
            if (getFootView() != null) {
                return super.getItemViewType(position);
            }
            return HeadAdapterItem.THREEITEM.ordinal();
        }
    }

    /**
     * Returns the same list the adapter renders, so a host that edits it must notify the adapter
     * afterwards.
     */
    public List<FindNewBean.ResultBeans> getDataBeans() {
        return dataBeans;
    }
}
