package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ISortModel;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.AppConfig;
import com.aw.citycommunity.util.ImageLoader;
import com.zenriren.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceUtil;

/**
 * Friend list rows sorted by initial (FriendPresenter.sortUsersByInitial sets each user's sort
 * letter): the letter heads the first row of its section, then avatar and name (remark first,
 * else nickname). As a SectionIndexer it maps a side-bar letter to the first row with it.
 */
public class BooleanTextFormatter extends BaseAdapter implements SectionIndexer {

    private final Context context;
    private List<UserEntity> users;

    /**
     * Label of a single-status code ("1", "2": 1-based into R.array.ease_single_conditions, as the
     * search form stores it); an empty code gives "" when leaveBlankOnEmpty, else "不限".
     */
    public static String format(String single, boolean leaveBlankOnEmpty) {
        return AppConfig.getOptionLabel(single, leaveBlankOnEmpty, R.array.ease_single_conditions);
    }

    /**
     * Label of an age code: the position picked in R.array.ease_age_conditions, whose item 0
     * ("不限") is also what an empty code shows.
     */
    public static String format(String age) {
        String[] labels = ResourceUtil.getResources2().getStringArray(R.array.ease_age_conditions);
        return labels[StringUtil.isEmpty(age) ? 0 : AppConfig.parseIntSafe(age)];
    }

    public BooleanTextFormatter(Context context, List<UserEntity> users) {
        this.context = context;
        this.users = users != null ? users : new ArrayList<UserEntity>();
    }

    public List<UserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<UserEntity> users) {
        this.users = users != null ? users : new ArrayList<UserEntity>();
        notifyDataSetChanged();
    }

    public void setData(List<UserEntity> users) {
        setUsers(users);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ease_row_contact, parent, false);
        }
        TextView letterView = (TextView) convertView.findViewById(R.id.contact_catalog_tv);
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.contact_avatar_img);
        TextView nameView = (TextView) convertView.findViewById(R.id.contact_name_tv);

        UserEntity user = users.get(position);
        String letter = sortLetter(user);
        if (letter != null && position == getPositionForSection(letter.charAt(0))) {
            letterView.setVisibility(View.VISIBLE);
            letterView.setText(letter);
        } else {
            letterView.setVisibility(View.GONE);
        }
        String remark = user.getRemark();
        nameView.setText(remark != null && remark.length() > 0 ? remark : user.getNickName());
        ImageLoader.loadUserAvatar(context, avatarView, user.getImage());
        return convertView;
    }

    private String sortLetter(UserEntity user) {
        if (user instanceof ISortModel) {
            String letter = ((ISortModel) user).getSortLetters();
            return letter != null && letter.length() > 0 ? letter : null;
        }
        return null;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * The first row whose sort letter starts with the given character, or -1.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < users.size(); i++) {
            String letter = sortLetter(users.get(i));
            if (letter != null && Character.toUpperCase(letter.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String letter = sortLetter(users.get(position));
        return letter != null ? letter.charAt(0) : '#';
    }
}
