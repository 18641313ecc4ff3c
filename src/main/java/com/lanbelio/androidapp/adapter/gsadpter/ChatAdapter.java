/*
 * Feeds an AdapterView with chat rows built from a list of ChatItemBeen. getView reuses recycled
 * rows through the ViewHolder kept in each row's tag. It writes the sender name and a full-width
 * colon in grey bold italic, then either shows a picture for the short answers A to D or 1 and 2,
 * or appends the message rendered with emotion images. The avatar comes through Glide from the
 * item's image URL when one is set, otherwise from one of five bundled portraits chosen by
 * getTouXiang.
 */
package com.lanbelio.androidapp.adapter.gsadpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.gsbeen.ChatItemBeen;
import com.lanbelio.androidapp.customView.EmotionKeyBoard.EmotionUtils;
import com.lanbelio.androidapp.customView.EmotionKeyBoard.SpanStringUtils;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
    /**
     * The list passed to the constructor is stored, not copied; getView reads it directly and
     * expects position to be a valid index.
     */
    List<ChatItemBeen> datas;
    private Context context;

    public ChatAdapter(List<ChatItemBeen> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so no rows are requested from getView.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise the position must be in range or
        // List.get throws.
        if (datas != null && datas.size() > 0) {
            return datas.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes whenever it moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates only when no recycled row is offered; keeping the holder in the tag avoids
        // repeating the findViewById lookups on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_gs, null);
            holder = new ViewHolder();
            holder.tvChat = convertView.findViewById(R.id.tv_chat);
            holder.ivTouxiang = convertView.findViewById(R.id.iv_touxiang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ChatItemBeen chatItemBeen = datas.get(position);
        String chatName = chatItemBeen.getChatName();
        // The name is followed by a full-width colon, so the styled prefix is one character longer
        // than the name: "Tom" gives "Tom：", spanning 0 to 4.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(chatName).append("：");
        String message = chatItemBeen.getChatMessage();
        // A switch on a String throws NullPointerException if the message is null. A message that
        // is exactly A to D in either case, or 1 or 2, is drawn as a picture to the right of the
        // text, so only the name and colon are written.
        switch (message) {
            case "A":
            case "a":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_a, 0);
                break;
            case "B":
            case "b":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_b, 0);
                break;
            case "C":
            case "c":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_c, 0);
                break;
            case "D":
            case "d":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_d, 0);
                break;
            case "1":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_one, 0);
                break;
            case "2":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_two, 0);
                break;
            // The right-hand drawable is cleared because a recycled row may still carry one from
            // an earlier answer message. The message is then turned into emotion-image spans and
            // appended after the colon.
            default:
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                spannableStringBuilder.append(SpanStringUtils.getEmotionContent
                        (context, holder.tvChat, EmotionUtils.getReceiveEmotionString(chatItemBeen.getChatMessage())));
                break;

        }

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#bbbbbb"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD_ITALIC);

        // Both spans cover only the name and colon, leaving the message in the TextView's own
        // style; exclusive bounds keep text added at either edge outside the span.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, chatName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(styleSpan, 0, chatName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvChat.setText(spannableStringBuilder);

        // A non-empty URL loads through Glide, shows the default head while loading or on error,
        // and is cropped to a circle.
        if (!TextUtils.isEmpty(chatItemBeen.getImgUrl())) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.head_portrait)
                    .error(R.drawable.head_portrait)
                    .fitCenter()
                    .circleCrop();
            Glide.with(context).load(chatItemBeen.getImgUrl()).apply(requestOptions).into(holder.ivTouxiang);

        } else {
            // Cancels any Glide load still bound to this recycled view, so an earlier URL cannot
            // overwrite the local portrait set below; getTouXiang values 0 to 4 each pick one
            // bundled portrait.
            Glide.with(context).clear(holder.ivTouxiang);
            int i = chatItemBeen.getTouXiang();
            switch (i) {
                case 0:
                    holder.ivTouxiang.setImageResource(R.drawable.portrait_chat1);
                    break;
                case 1:
                    holder.ivTouxiang.setImageResource(R.drawable.portrait_chat2);
                    break;
                case 2:
                    holder.ivTouxiang.setImageResource(R.drawable.portrait_chat3);
                    break;
                case 3:
                    holder.ivTouxiang.setImageResource(R.drawable.portrait_chat4);
                    break;
                case 4:
                    holder.ivTouxiang.setImageResource(R.drawable.portrait_chat5);
                    break;
            }
        }

        return convertView;
    }


    /**
     * Caches the two child views of a row and is stored as the row's tag when the row is inflated.
     */
    class ViewHolder {
        TextView tvChat;
        ImageView ivTouxiang;
    }
}
