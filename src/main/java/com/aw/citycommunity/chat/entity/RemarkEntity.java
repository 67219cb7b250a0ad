package com.aw.citycommunity.chat.entity;

import java.io.Serializable;

public class RemarkEntity implements Serializable {
}
