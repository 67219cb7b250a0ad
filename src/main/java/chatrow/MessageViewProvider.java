package chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Supplies custom chat rows. getViewType returns 1..getViewTypeCount() for a message it draws
 * itself and 0 for one the default row draws; createMessageView builds the row (null = default).
 */
public interface MessageViewProvider {

    int getViewType(EMMessage message);

    int getViewTypeCount();

    BaseMessageRow createMessageView(EMMessage message, int position, BaseAdapter adapter);
}
