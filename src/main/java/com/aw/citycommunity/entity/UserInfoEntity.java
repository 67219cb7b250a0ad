/*
 * A Serializable type with no fields; Gson writes it as an empty JSON object.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class UserInfoEntity implements Serializable {


}
