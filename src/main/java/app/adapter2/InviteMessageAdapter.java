/*
 * Shows each friend invitation in an em_row_invite_msg row, inflated once and reused through
 * convertView. The invitation's reason is read as NewFriendParam JSON: when it parses, the row
 * takes nickname, validation text and avatar from it; when it is null or fails to parse, the row
 * shows the sender id, an empty reason and the default avatar. statusText turns the invitation
 * status into the label at the right.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.entity.InviteMessage;
import com.aw.citycommunity.chat.entity.param.NewFriendParam;
import com.aw.citycommunity.util.ImageLoader;

import java.util.List;

import app.util.GsonUtil;

/**
 * Rows of the 新的朋友 list: the requester's avatar and nickname (from the request's
 * NewFriendParam JSON, else the user id), the validation text and the invitation's status.
 */
public class InviteMessageAdapter extends ArrayAdapter<InviteMessage> {

    public InviteMessageAdapter(Context context, int textViewResourceId, List<InviteMessage> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.em_row_invite_msg, parent, false);
        }
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.invite_avatar_img);
        TextView nameView = (TextView) convertView.findViewById(R.id.invite_name_tv);
        TextView reasonView = (TextView) convertView.findViewById(R.id.invite_reason_tv);
        TextView statusView = (TextView) convertView.findViewById(R.id.invite_status_tv);

        InviteMessage message = getItem(position);
        // Every view is set in both branches below, so a reused row keeps nothing from the
        // invitation it showed before.
        NewFriendParam param = null;
        if (message.getReason() != null) {
            // Any parse error is caught, so a reason that is plain text and not JSON just takes
            // the fallback branch.
            try {
                param = GsonUtil.fromJson(message.getReason(), NewFriendParam.class);
            } catch (Exception e) {
                param = null;
            }
        }
        if (param != null) {
            // A request with no nickname still shows who sent it.
            nameView.setText(param.getNickName() != null ? param.getNickName() : message.getFrom());
            reasonView.setText(param.getValidation());
            ImageLoader.loadUserAvatar(getContext(), avatarView, param.getImage());
        } else {
            nameView.setText(message.getFrom());
            reasonView.setText("");
            avatarView.setImageResource(R.mipmap.default_user_img_icon);
        }
        statusView.setText(statusText(message.getStatus()));
        return convertView;
    }

    /**
     * Both agreed states share 已添加 and both refused states share 已拒绝; null, or any state not
     * listed, gives an empty label.
     */
    private String statusText(InviteMessage.InviteMesageStatus status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case BEINVITEED:
                return "查看";
            case BEAGREED:
            case AGREED:
                return "已添加";
            case BEREFUSED:
            case REFUSED:
                return "已拒绝";
            case WAIT:
                return "等待验证";
            default:
                return "";
        }
    }
}
