/*
 * Collects string keys for money and red packet messages: a refresh action for group money, and
 * attribute names for sender and receiver ids and names, the sponsor, the greeting, the source
 * group, special-type data, members and packet type.
 */
package app.keys;

public class MoneyKeys {

    public static final String REFRESH_GROUP_MONEY_ACTION = "refresh_group_money_action";
    public static final String MONEY_SENDER_ID = "money_sender_id";
    public static final String MONEY_RECEIVER_ID = "money_receiver_id";
    public static final String IS_OPEN_MONEY_MSG = "is_open_money_msg";
    public static final String IS_MONEY_MSG = "is_money_msg";
    public static final String MONEY_SENDER = "money_sender";
    public static final String MONEY_RECEIVER = "money_receiver";
    public static final String MONEY_SPONSOR_NAME = "money_sponsor_name";
    public static final String MONEY_GREETING = "money_greeting";
    /**
     * Unlike the other keys, this one is upper case, and writers and readers must use this exact
     * spelling.
     */
    public static final String ID = "ID";
    public static final String MONEY_FROM_GROUP_ID = "money_from_group_id";
    public static final String MONEY_TYPE_SPECIAL = "money_type_special";
    public static final String MEMBER = "member";
    public static final String SPECIAL_MONEY_RECEIVER_ID = "special_money_receiver_id";
    public static final String RED_PACKET_TYPE = "red_packet_type";

}
