/*
 * Holds shared keys for chat and call messages: attribute names for call and expression flags, the
 * mention list and its "ALL" value, three numeric chat types, and extra names for chat type and
 * user details.
 */
package app.keys;

public class CommonKeys {

    public static final String IS_VOICE_CALL = "is_voice_call";
    public static final String IS_VIDEO_CALL = "is_video_call";
    public static final String IS_BIG_EXPRESSION = "em_is_big_expression";
    public static final String EXPRESSION_ID = "em_expression_id";
    public static final String AT_LIST = "em_at_list";
    public static final String AT_ALL = "ALL";

    public static final int CHAT_TYPE_SINGLE = 1;
    public static final int CHAT_TYPE_GROUP = 2;
    public static final int CHAT_TYPE_CHAT_ROOM = 3;

    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_REAL_USER_ID = "realUserId";
    public static final String EXTRA_USER_NICK_NAME = "userNickName";
    public static final String EXTRA_USER_AVATAR = "userAvatar";

}
