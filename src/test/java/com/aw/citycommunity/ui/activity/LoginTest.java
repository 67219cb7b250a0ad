package com.aw.citycommunity.ui.activity;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.app.ChatApplication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTestCase {

    @Test
    public void registeredPhoneAndPasswordLogIn() throws Exception {
        registerUser("13800000001", "secret1");
        login("13800000001", "secret1");
        assertEquals("13800000001", ChatApplication.getInstance().getUser().getTelephone());
    }
}
