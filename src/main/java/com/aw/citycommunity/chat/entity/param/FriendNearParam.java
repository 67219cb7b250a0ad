package com.aw.citycommunity.chat.entity.param;

import java.io.Serializable;

public class FriendNearParam implements Serializable {
}
